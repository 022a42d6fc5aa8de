package unnamed;

import java.io.IOException;

/**
 * Single shared instance; the class holds no state.
 */
public final class BodyInterceptor implements u21 {
    public static final BodyInterceptor INSTANCE = new BodyInterceptor();

    @Override
    public ca2 a(u21.a chain) throws IOException {
        n62 realChain = (n62) chain;
        return n62.c(realChain, 0, realChain.d().x(realChain), null,
                0, 0, 0, 61, null).a(realChain.i());
    }
}
