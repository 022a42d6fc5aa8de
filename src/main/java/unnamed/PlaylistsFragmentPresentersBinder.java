/*
 * Lets the MVP library create and store PlaylistsFragment's presenter. The one binding in
 * getPresenterFields asks the fragment's getPresenter() for it and writes it straight into the
 * fragment's playlistsPresenter field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for PlaylistsFragment.
 */
public class PlaylistsFragmentPresentersBinder extends PresenterBinder<PlaylistsFragment> {

    @Override
    public List<PresenterField<PlaylistsFragment>> getPresenterFields() {
        List<PresenterField<PlaylistsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PlaylistsPresenterBinding());
        return bindings;
    }

    public class PlaylistsPresenterBinding extends PresenterField<PlaylistsFragment> {

        public PlaylistsPresenterBinding() {
            // Uses the tag playlistsPresenter, the LOCAL type and a null id, with
            // PlaylistsPresenter as the presenter class.
            super("playlistsPresenter", PresenterType.LOCAL, null, PlaylistsPresenter.class);
        }

        @Override
        public void bind(PlaylistsFragment view, MvpPresenter presenter) {
            // The cast relies on the library passing back the PlaylistsPresenter class declared
            // above.
            view.playlistsPresenter = (PlaylistsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PlaylistsFragment view) {
            return view.getPresenter();
        }

    }

}
