package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Same mapping as RowConstructorOne; this one serves the single-playlist query.
 */
public final class RowConstructorTwo extends FunctionReferenceImpl implements Function3 {
    public static final RowConstructorTwo INSTANCE = new RowConstructorTwo();

    public RowConstructorTwo() {
        super(3, Playlist.class, "<init>", "<init>(JLjava/lang/String;I)V", 0);
    }

    public final Playlist create(long id, String str, int i) {
        return new Playlist(id, str, i);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return create(((Number) obj).longValue(), (String) obj2, ((Number) obj3).intValue());
    }
}
