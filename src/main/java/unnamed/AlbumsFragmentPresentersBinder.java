/*
 * Tells the MVP library how to give AlbumsFragment its presenter. The library takes the single
 * field from getPresenterFields, asks the fragment for its AlbumsPresenter through getPresenter,
 * and writes the result straight into the fragment's albumsPresenter field when it binds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for AlbumsFragment.
 */
public class AlbumsFragmentPresentersBinder extends PresenterBinder<AlbumsFragment> {

    @Override
    public List<PresenterField<AlbumsFragment>> getPresenterFields() {
        List<PresenterField<AlbumsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new AlbumsPresenterBinding());
        return bindings;
    }

    public class AlbumsPresenterBinding extends PresenterField<AlbumsFragment> {

        public AlbumsPresenterBinding() {
            // "albumsPresenter" is the field's tag and LOCAL scopes the presenter to the fragment.
            // No id is given.
            super("albumsPresenter", PresenterType.LOCAL, null, AlbumsPresenter.class);
        }

        @Override
        public void bind(AlbumsFragment view, MvpPresenter presenter) {
            // Writes the field directly, without a setter, so that field has to stay accessible
            // from this package.
            view.albumsPresenter = (AlbumsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AlbumsFragment view) {
            return view.getPresenter();
        }

    }

}
