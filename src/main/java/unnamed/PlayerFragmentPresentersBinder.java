/*
 * Tells Moxy how to create and attach the presenter of PlayerFragment: the fragment supplies it
 * through getPresenter and gets it back through a direct field write.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for PlayerFragment.
 */
public class PlayerFragmentPresentersBinder extends PresenterBinder<PlayerFragment> {

    @Override
    public List<PresenterField<PlayerFragment>> getPresenterFields() {
        List<PresenterField<PlayerFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PlayerQueuePresenterBinding());
        return bindings;
    }

    public class PlayerQueuePresenterBinding extends PresenterField<PlayerFragment> {

        public PlayerQueuePresenterBinding() {
            // Tag "playerPresenter", LOCAL type so the presenter is scoped to this fragment rather
            // than shared globally, no presenter id, and the presenter's class.
            super("playerPresenter", PresenterType.LOCAL, null, PlayerQueuePresenter.class);
        }

        @Override
        public void bind(PlayerFragment view, MvpPresenter presenter) {
            // The field write needs playerPresenter to be visible from this package; the cast
            // fails if getPresenter returns another presenter type.
            view.playerPresenter = (PlayerQueuePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PlayerFragment view) {
            return view.getPresenter();
        }

    }

}
