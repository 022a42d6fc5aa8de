package unnamed;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Simple artist factory
 */

// Lambda to create an artist
public final class ArtistFactory extends FunctionReferenceImpl implements Function4 {
    /**
     * Shared stateless instance; TrackRepository always uses this one.
     */
    public static final ArtistFactory INSTANCE = new ArtistFactory();

    public ArtistFactory() {
        // Arity 4 and the descriptor name Artist's (long, String, String, long) constructor. They
        // must change if that constructor does.
        super(4, Artist.class, "<init>", "<init>(JLjava/lang/String;Ljava/lang/String;J)V", 0);

    }

    @Override
    public Object invoke(Object artistId, Object name, Object sortName, Object dateAdded) {
        // The ids are unboxed through Number, so any boxed numeric type is accepted. A null id or
        // count throws here.
        return create(((Number) artistId).longValue(), (String) name, (String) sortName, ((Number) dateAdded).longValue());
    }

    // Create the artist
    public final Artist create(final long artistId, final String name, final String sortName, final long dateAdded) {
        return new Artist(artistId, name, sortName, dateAdded);
    }

}
