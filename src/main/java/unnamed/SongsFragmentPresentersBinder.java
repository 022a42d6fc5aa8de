/*
 * Moxy binder that gives SongsFragment one local presenter binding. The presenter comes from the
 * fragment's getPresenter and is assigned back into its songsPresenter field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for SongsFragment.
 */
public class SongsFragmentPresentersBinder extends PresenterBinder<SongsFragment> {

    @Override
    public List<PresenterField<SongsFragment>> getPresenterFields() {
        List<PresenterField<SongsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SongsPresenterBinding());
        return bindings;
    }

    public class SongsPresenterBinding extends PresenterField<SongsFragment> {

        public SongsPresenterBinding() {
            // Registers the field name, a local presenter type, a null tag and the SongsPresenter
            // class for this binding.
            super("songsPresenter", PresenterType.LOCAL, null, SongsPresenter.class);
        }

        @Override
        public void bind(SongsFragment view, MvpPresenter presenter) {
            // The cast succeeds only while providePresenter hands back a SongsPresenter.
            view.songsPresenter = (SongsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SongsFragment view) {
            return view.getPresenter();
        }

    }

}
