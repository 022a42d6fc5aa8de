/*
 * Tells the Moxy MVP library how to supply and attach the presenter of a GenreDetailsFragment:
 * getPresenterFields returns a single field description, which asks the fragment to create its
 * presenter and then writes the presenter the library hands back into the fragment's presenter
 * field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class GenreDetailsFragmentPresentersBinder extends PresenterBinder<GenreDetailsFragment> {

    @Override
    public List<PresenterField<GenreDetailsFragment>> getPresenterFields() {
        List<PresenterField<GenreDetailsFragment>> res = new ArrayList<>(1);
        res.add(new GenreDetailsPresenterBinding());
        return res;
    }

    public class GenreDetailsPresenterBinding extends PresenterField<GenreDetailsFragment> {
        public GenreDetailsPresenterBinding() {
            super("genreDetailsPresenter", PresenterType.LOCAL, null, GenreDetailsPresenter.class);
        }

        @Override
        public void bind(GenreDetailsFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the supplied presenter is not a
            // GenreDetailsPresenter.
            target.presenter = (GenreDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GenreDetailsFragment target) {
            return target.getPresenter();
        }
    }
}
