/*
 * Function reference that builds a Playlist from three row values; the generic invoke unboxes the
 * id and track count from any Number, casts the name, and delegates to create.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AllPlaylistsRowConstructor extends FunctionReferenceImpl implements Function3 {
    public static final AllPlaylistsRowConstructor INSTANCE = new AllPlaylistsRowConstructor();

    public AllPlaylistsRowConstructor() {
        // Arity 3 and the signature describe the referenced Playlist constructor, which takes a
        // long, a String and an int.
        super(3, Playlist.class, "<init>", "<init>(JLjava/lang/String;I)V", 0);
    }

    public final Playlist create(long id, String name, int trackCount) {
        return new Playlist(id, name, trackCount);
    }

    @Override
    public Object invoke(Object id, Object name, Object trackCount) {
        return create(((Number) id).longValue(), (String) name, ((Number) trackCount).intValue());
    }
}
