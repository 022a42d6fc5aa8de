/*
 * Tells the MVP library how to give AddToPlaylistFragment its presenter. The library reads the
 * list from getPresenterFields, asks the fragment to build a SongSelectionPresenter through
 * providePresenter, and then passes it to bind, which stores it on the fragment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for AddToPlaylistFragment.
 */
public class AddToPlaylistFragmentPresentersBinder extends PresenterBinder<AddToPlaylistFragment> {

    @Override
    public List<PresenterField<AddToPlaylistFragment>> getPresenterFields() {
        List<PresenterField<AddToPlaylistFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<AddToPlaylistFragment> {

        public PresenterBinding() {
            // "presenter" is the field's tag, LOCAL ties the presenter to this fragment instance,
            // and the null argument means no presenter id is given.
            super("presenter", PresenterType.LOCAL, null, SongSelectionPresenter.class);
        }

        @Override
        public void bind(AddToPlaylistFragment view, MvpPresenter presenter) {
            // The cast holds because the field was declared with SongSelectionPresenter.class.
            view.setPresenter((SongSelectionPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(AddToPlaylistFragment view) {
            // The fragment decides how the presenter is built, so it can pass its own arguments.
            return view.providePresenter();
        }

    }

}
