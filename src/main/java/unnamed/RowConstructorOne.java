package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Builds a Playlist from a row's long, String and int columns through its constructor.
 */
public final class RowConstructorOne extends FunctionReferenceImpl implements Function3 {
    public static final RowConstructorOne INSTANCE = new RowConstructorOne();

    public RowConstructorOne() {
        super(3, Playlist.class, "<init>", "<init>(JLjava/lang/String;I)V", 0);
    }

    public final Playlist create(long id, String str, int i) {
        return new Playlist(id, str, i);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Values go through Number, so any numeric column type narrows to long and int.
        return create(((Number) obj).longValue(), (String) obj2, ((Number) obj3).intValue());
    }
}
