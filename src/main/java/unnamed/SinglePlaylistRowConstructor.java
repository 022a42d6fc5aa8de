/*
 * Function reference to the Playlist constructor that takes an id, a name and a track count,
 * usable wherever a three-argument row mapper is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Same mapping as AllPlaylistsRowConstructor; this one serves the single-playlist query.
 */
public final class SinglePlaylistRowConstructor extends FunctionReferenceImpl implements Function3 {
    public static final SinglePlaylistRowConstructor INSTANCE = new SinglePlaylistRowConstructor();

    public SinglePlaylistRowConstructor() {
        super(3, Playlist.class, "<init>", "<init>(JLjava/lang/String;I)V", 0);
    }

    public final Playlist create(long id, String name, int trackCount) {
        return new Playlist(id, name, trackCount);
    }

    @Override
    public Object invoke(Object id, Object name, Object trackCount) {
        // The arguments arrive boxed; id and trackCount are unboxed through Number, so any numeric
        // box works, while a null or a wrong type throws.
        return create(((Number) id).longValue(), (String) name, ((Number) trackCount).intValue());
    }
}
