/*
 * Lets the MVP library create and store QueueFragment's presenter. The one binding in
 * getPresenterFields asks the fragment's getPresenter() for it and writes it straight into the
 * fragment's queuePresenter field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for QueueFragment.
 */
public class QueueFragmentPresentersBinder extends PresenterBinder<QueueFragment> {

    @Override
    public List<PresenterField<QueueFragment>> getPresenterFields() {
        List<PresenterField<QueueFragment>> bindings = new ArrayList<>(1);
        bindings.add(new QueuePresenterBinding());
        return bindings;
    }

    public class QueuePresenterBinding extends PresenterField<QueueFragment> {

        public QueuePresenterBinding() {
            // Uses the tag queuePresenter, the LOCAL type and a null id, with QueuePresenter as
            // the presenter class.
            super("queuePresenter", PresenterType.LOCAL, null, QueuePresenter.class);
        }

        @Override
        public void bind(QueueFragment view, MvpPresenter presenter) {
            // The cast relies on the library passing back the QueuePresenter class declared above.
            view.queuePresenter = (QueuePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(QueueFragment view) {
            return view.getPresenter();
        }

    }

}
