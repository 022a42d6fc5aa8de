/*
 * Tells the Moxy MVP library how to obtain and hand over ArtistFragment's presenter.
 * getPresenterFields returns a single LOCAL binding. The library calls providePresenter to get the
 * instance from the fragment, and calls bind to give that instance back through
 * setArtistPresenter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for ArtistFragment.
 */
public class ArtistFragmentPresentersBinder extends PresenterBinder<ArtistFragment> {

    @Override
    public List<PresenterField<ArtistFragment>> getPresenterFields() {
        List<PresenterField<ArtistFragment>> bindings = new ArrayList<>(1);
        bindings.add(new ArtistPresenterBinding());
        return bindings;
    }

    public class ArtistPresenterBinding extends PresenterField<ArtistFragment> {

        public ArtistPresenterBinding() {
            super("artistPresenter", PresenterType.LOCAL, null, ArtistPresenter.class);
        }

        @Override
        public void bind(ArtistFragment view, MvpPresenter presenter) {
            // The cast holds because this binding declares ArtistPresenter as its presenter class.
            view.setArtistPresenter((ArtistPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(ArtistFragment view) {
            return view.getPresenter();
        }

    }

}
