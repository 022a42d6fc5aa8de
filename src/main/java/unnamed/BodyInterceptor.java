/*
 * An OkHttp interceptor, shared through INSTANCE, that hands every chain straight to OkHttp's
 * internal ConnectInterceptor singleton and returns whatever response it produces.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.connection.ConnectInterceptor;

public final class BodyInterceptor implements Interceptor {
    public static final BodyInterceptor INSTANCE = new BodyInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return ConnectInterceptor.INSTANCE.intercept(chain);
    }
}
