/*
 * Tells the MVP library how to give AlbumFragment its presenter. The library gets the single field
 * from getPresenterFields, asks the fragment for a new AlbumPresenter through providePresenter,
 * and stores the result on the fragment with setAlbumPresenter when it binds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.oblevik.app.album.AlbumFragment;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for AlbumFragment.
 */
public class AlbumFragmentPresentersBinder extends PresenterBinder<AlbumFragment> {

    @Override
    public List<PresenterField<AlbumFragment>> getPresenterFields() {
        List<PresenterField<AlbumFragment>> bindings = new ArrayList<>(1);
        bindings.add(new AlbumPresenterBinding());
        return bindings;
    }

    public class AlbumPresenterBinding extends PresenterField<AlbumFragment> {

        public AlbumPresenterBinding() {
            // "albumPresenter" is the field's tag and LOCAL scopes the presenter to this fragment.
            // No presenter id is given.
            super("albumPresenter", PresenterType.LOCAL, null, AlbumPresenter.class);
        }

        @Override
        public void bind(AlbumFragment view, MvpPresenter presenter) {
            view.setAlbumPresenter((AlbumPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(AlbumFragment view) {
            // The fragment builds the presenter, presumably with the album id it was opened with.
            return view.providePresenter();
        }

    }

}
