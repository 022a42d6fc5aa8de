/*
 * Tells Moxy how to create and inject the equalizer presenter of an EqualizerFragment.
 * getPresenterFields returns a single binding: its providePresenter gets the instance from the
 * fragment, and its bind writes that instance into the fragment's equalizerPresenter field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for EqualizerFragment.
 */
public class EqualizerFragmentPresentersBinder extends PresenterBinder<EqualizerFragment> {

    @Override
    public List<PresenterField<EqualizerFragment>> getPresenterFields() {
        List<PresenterField<EqualizerFragment>> bindings = new ArrayList<>(1);
        bindings.add(new EqualizerPresenterBinding());
        return bindings;
    }

    public class EqualizerPresenterBinding extends PresenterField<EqualizerFragment> {

        public EqualizerPresenterBinding() {
            // LOCAL type scopes the presenter to this fragment's own Moxy delegate rather than
            // sharing it globally by tag.
            super("equalizerPresenter", PresenterType.LOCAL, null, EqualizerPresenter.class);
        }

        @Override
        public void bind(EqualizerFragment view, MvpPresenter presenter) {
            view.equalizerPresenter = (EqualizerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EqualizerFragment view) {
            return view.getPresenter();
        }

    }

}
