package unnamed;

public final class ViewModelFactory extends Lambda<PresetViewModel> implements Function0<PresetViewModel> {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(0);
    }

    @Override
    public final PresetViewModel invoke() {
        // Asks the app component's preset view model factory for an instance on every call.
        return AppComponent.getInstance().presetViewModelFactory().create();
    }
}
