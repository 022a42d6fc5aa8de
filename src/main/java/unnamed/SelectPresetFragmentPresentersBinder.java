/*
 * Presenter binder for SelectPresetFragment that declares a single local presenter field. The
 * binding gets its presenter from the fragment's requirePresenter and writes it into the
 * fragment's selectPresetPresenter field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class SelectPresetFragmentPresentersBinder extends PresenterBinder<SelectPresetFragment> {
    @Override
    public List<PresenterField<SelectPresetFragment>> getPresenterFields() {
        List<PresenterField<SelectPresetFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SelectPresetPresenterBinding());
        return presenters;
    }

    public class SelectPresetPresenterBinding extends PresenterField<SelectPresetFragment> {
        public SelectPresetPresenterBinding() {
            // The tag names the field, LOCAL sets the presenter's scope, and the null argument
            // gives no presenter id.
            super("selectPresetPresenter", PresenterType.LOCAL, null, SelectPresetPresenter.class);
        }

        @Override
        public void bind(SelectPresetFragment fragment, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter handed in is not a
            // SelectPresetPresenter.
            fragment.selectPresetPresenter = (SelectPresetPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectPresetFragment fragment) {
            return fragment.requirePresenter();
        }
    }
}
