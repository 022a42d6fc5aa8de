/*
 * Describes to the MVP library how EditTagsFragment gets its presenter. getPresenterFields returns
 * one binding; when the library needs a presenter for the fragment it calls providePresenter on
 * that binding, which asks the fragment to build it, then passes the instance to bind, which
 * stores it on the fragment through setPresenter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for EditTagsFragment.
 */
public class EditTagsFragmentPresentersBinder extends PresenterBinder<EditTagsFragment> {

    @Override
    public List<PresenterField<EditTagsFragment>> getPresenterFields() {
        // Builds a new list on each call, sized for its single entry.
        List<PresenterField<EditTagsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<EditTagsFragment> {

        public PresenterBinding() {
            // The binding targets the field named presenter, with LOCAL type, no tag and
            // EditTagsPresenter as the presenter class.
            super("presenter", PresenterType.LOCAL, null, EditTagsPresenter.class);
        }

        @Override
        public void bind(EditTagsFragment view, MvpPresenter presenter) {
            // Hands the presenter the library created or kept back to the fragment.
            view.setPresenter((EditTagsPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(EditTagsFragment view) {
            return view.providePresenter();
        }

    }

}
