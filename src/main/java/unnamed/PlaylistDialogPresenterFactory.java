package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistDialogPresenterFactory extends Lambda<PlaylistEditorComponent> implements Function0<PlaylistEditorComponent> {

	public static final PlaylistDialogPresenterFactory INSTANCE = new PlaylistDialogPresenterFactory();

	public PlaylistDialogPresenterFactory() {
		// Arity 0 matches Function0, since invoke takes no arguments.
		super(0);
	}

	@Override
	public final PlaylistEditorComponent invoke() {
		// Runs when componentLazy is first read.
		final AppComponent dependencies = AppComponent.getInstance();
		return dependencies.playlistEditorComponentFactory().create();
	}
}
