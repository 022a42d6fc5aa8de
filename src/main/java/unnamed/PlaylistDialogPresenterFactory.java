package unnamed;

public final class PresenterFactory extends Lambda<PlaylistDialogPresenter> implements Function0<PlaylistDialogPresenter> {

	public static final PresenterFactory INSTANCE = new PresenterFactory();

	public PresenterFactory() {
		// Arity 0 matches Function0, since invoke takes no arguments.
		super(0);
	}

	@Override
	public final PlaylistDialogPresenter invoke() {
		// Runs when presenterLazy is first read.
		final DialogComponent dependencies = AppComponent.getInstance();
		return dependencies.getDialogPresenterFactory().create();
	}
}
