/*
 * A singleton no-argument function that builds a new AlbumsComponent from the app component's
 * factory on every call. super(0) declares an arity of zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlbumsComponentProvider extends Lambda<AlbumsComponent> implements Function0<AlbumsComponent> {
    public static final AlbumsComponentProvider INSTANCE = new AlbumsComponentProvider();

    public AlbumsComponentProvider() {
        super(0);
    }

    @Override
    public final AlbumsComponent invoke() {
        return AppComponent.getInstance().albumsComponentFactory().create();
    }
}
