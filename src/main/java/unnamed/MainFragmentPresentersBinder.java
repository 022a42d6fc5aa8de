/*
 * Tells the MVP library how to fill MainFragment's presenter field. getPresenterFields returns a
 * one-item list. Its binding names the field mainPresenter, gets the presenter from the fragment's
 * providePresenter and writes it back into the field after a cast.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for MainFragment.
 */
public class MainFragmentPresentersBinder extends PresenterBinder<MainFragment> {

    @Override
    public List<PresenterField<MainFragment>> getPresenterFields() {
        List<PresenterField<MainFragment>> bindings = new ArrayList<>(1);
        bindings.add(new MainPresenterBinding());
        return bindings;
    }

    public class MainPresenterBinding extends PresenterField<MainFragment> {

        public MainPresenterBinding() {
            // Passes the field name, LOCAL type, a null tag and the presenter class that the cast
            // in bind relies on.
            super("mainPresenter", PresenterType.LOCAL, null, PlayerStateController.class);
        }

        @Override
        public void bind(MainFragment view, MvpPresenter presenter) {
            // Throws ClassCastException if providePresenter returned something other than a
            // PlayerStateController.
            view.mainPresenter = (PlayerStateController) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainFragment view) {
            return view.providePresenter();
        }

    }

}
