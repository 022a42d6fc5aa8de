/*
 * Tells the Moxy MVP library how to get and return ArtistsFragment's presenter through its public
 * presenter field. getPresenterFields yields one LOCAL binding. providePresenter hands back the
 * presenter already in the field, and bind writes the library's instance back into that field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for ArtistsFragment.
 */
public class ArtistsFragmentPresentersBinder extends PresenterBinder<ArtistsFragment> {

    @Override
    public List<PresenterField<ArtistsFragment>> getPresenterFields() {
        List<PresenterField<ArtistsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<ArtistsFragment> {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, ArtistsPresenter.class);
        }

        @Override
        public void bind(ArtistsFragment view, MvpPresenter presenter) {
            view.presenter = (ArtistsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ArtistsFragment view) {
            // Returns whatever onCreate's injection put in the field, so injection has to happen
            // before the library asks for the presenter.
            return view.presenter;
        }

    }

}
