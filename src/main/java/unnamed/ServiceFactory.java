package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Injection factory that builds an h53 from nine providers.
 */
public final class ServiceFactory implements Factory<h53> {
    public final Provider<Context> contextProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<jf> jfProvider;
    public final Provider<hg0> hgProvider;
    public final Provider<mp> mpProvider;
    public final Provider<mp> otherMpProvider;
    public final Provider<oc3> ocProvider;
    public final Provider<uv2> uvProvider;
    public final Provider<fp> fpProvider;

    /**
     * Parameter order differs from field order; both mp providers have the same type, so swapping
     * them still compiles.
     */
    public ServiceFactory(Provider<Context> contextProvider, Provider<jf> jfProvider, Provider<hg0> hgProvider, Provider<oc3> ocProvider, Provider<Executor> executorProvider, Provider<uv2> uvProvider, Provider<mp> mpProvider, Provider<mp> otherMpProvider, Provider<fp> fpProvider) {
        this.contextProvider = contextProvider;
        this.jfProvider = jfProvider;
        this.hgProvider = hgProvider;
        this.ocProvider = ocProvider;
        this.executorProvider = executorProvider;
        this.uvProvider = uvProvider;
        this.mpProvider = mpProvider;
        this.otherMpProvider = otherMpProvider;
        this.fpProvider = fpProvider;
    }

    public static ServiceFactory create(Provider<Context> contextProvider, Provider<jf> jfProvider, Provider<hg0> hgProvider, Provider<oc3> ocProvider, Provider<Executor> executorProvider, Provider<uv2> uvProvider, Provider<mp> mpProvider, Provider<mp> otherMpProvider, Provider<fp> fpProvider) {
        return new ServiceFactory(contextProvider, jfProvider, hgProvider, ocProvider, executorProvider, uvProvider, mpProvider, otherMpProvider, fpProvider);
    }

    /**
     * Argument order must match the h53 constructor exactly, including which mp comes first.
     */
    public static h53 newInstance(Context context, jf jfValue, hg0 hgValue, oc3 ocValue, Executor executor, uv2 uvValue, mp mpValue, mp otherMpValue, fp fpValue) {
        return new h53(context, jfValue, hgValue, ocValue, executor, uvValue, mpValue, otherMpValue, fpValue);
    }

    @Override
    public h53 get() {
        // Every call resolves all providers again and builds a new h53.
        return newInstance(this.contextProvider.get(), this.jfProvider.get(), this.hgProvider.get(), this.ocProvider.get(), this.executorProvider.get(), this.uvProvider.get(), this.mpProvider.get(), this.otherMpProvider.get(), this.fpProvider.get());
    }
}
