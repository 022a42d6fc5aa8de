/*
 * Supplies the create-playlist dialog's component through one shared no-argument function, which
 * fetches the application component and calls its create-playlist factory on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreatePlaylistComponentProvider extends Lambda<CreatePlaylistComponent> implements Function0<CreatePlaylistComponent> {

	public static final CreatePlaylistComponentProvider INSTANCE = new CreatePlaylistComponentProvider();

	public CreatePlaylistComponentProvider() {
		// Zero is the lambda's arity, matching the argument-less invoke.
		super(0);
	}

	@Override
	public final CreatePlaylistComponent invoke() {
		// Runs when componentLazy is first read.
		final AppComponent dependencies = AppComponent.getInstance();
		return dependencies.createPlaylistComponentFactory().create();
	}
}
