/*
 * Lets the MVP library create and store PlaylistFragment's presenter. The one binding in
 * getPresenterFields asks the fragment's getPresenter() for the presenter in providePresenter, and
 * bind hands it back through setPlaylistPresenter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for PlaylistFragment.
 */
public class PlaylistFragmentPresentersBinder extends PresenterBinder<PlaylistFragment> {

    @Override
    public List<PresenterField<PlaylistFragment>> getPresenterFields() {
        List<PresenterField<PlaylistFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PlaylistPresenterBinding());
        return bindings;
    }

    public class PlaylistPresenterBinding extends PresenterField<PlaylistFragment> {

        public PlaylistPresenterBinding() {
            // Binds under the tag playlistPresenter as a LOCAL presenter, with a null id, of class
            // PlaylistPresenter.
            super("playlistPresenter", PresenterType.LOCAL, null, PlaylistPresenter.class);
        }

        @Override
        public void bind(PlaylistFragment view, MvpPresenter presenter) {
            // The cast relies on the library passing back the PlaylistPresenter class declared in
            // the constructor.
            view.setPlaylistPresenter((PlaylistPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(PlaylistFragment view) {
            return view.getPresenter();
        }

    }

}
