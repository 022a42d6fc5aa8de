package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PresetPresenterModules extends PresenterProvider<SelectPresetFragment> {
    @Override
    public List<PresenterBinding<SelectPresetFragment>> getPresenterBindings() {
        // There is exactly one binding, hence an initial capacity of 1.
        List<PresenterBinding<SelectPresetFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SelectPresetPresenterBinding());
        return presenters;
    }

    public class SelectPresetPresenterBinding extends PresenterBinding<SelectPresetFragment> {
        public SelectPresetPresenterBinding() {
            // Registered under the name of the field that bind writes, with local scope.
            super("selectPresetPresenter", PresenterScope.LOCAL, null, SelectPresetPresenter.class);
        }

        @Override
        public void bind(SelectPresetFragment fragment, Presenter presenter) {
            fragment.selectPresetPresenter = (SelectPresetPresenter) presenter;
        }

        @Override
        public Presenter<?> providePresenter(SelectPresetFragment fragment) {
            // The presenter is taken from the fragment itself, not created here.
            return fragment.requirePresenter();
        }
    }
}
