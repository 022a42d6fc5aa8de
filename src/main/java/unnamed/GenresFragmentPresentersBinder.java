/*
 * Tells the MVP framework how to create and inject the one presenter of GenresFragment.
 * getPresenterFields returns a single field description, which asks the fragment's
 * provideGenresPresenter for a new instance and then writes the instance the framework hands back
 * into the fragment's genresPresenter field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class GenresFragmentPresentersBinder extends PresenterBinder<GenresFragment> {

    @Override
    public List<PresenterField<GenresFragment>> getPresenterFields() {
        List<PresenterField<GenresFragment>> bindings = new ArrayList<>(1);
        bindings.add(new GenresPresenterBinding());
        return bindings;
    }

    public class GenresPresenterBinding extends PresenterField<GenresFragment> {

        public GenresPresenterBinding() {
            // Registers the field under the tag genresPresenter with LOCAL scope, so the presenter
            // belongs to this view rather than being shared globally.
            super("genresPresenter", PresenterType.LOCAL, null, GenresPresenter.class);
        }

        @Override
        public void bind(GenresFragment view, MvpPresenter presenter) {
            view.genresPresenter = (GenresPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GenresFragment view) {
            return view.provideGenresPresenter();
        }

    }

}
