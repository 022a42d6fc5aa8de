package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Injection factory that builds an h53 from nine providers.
 */
public final class ServiceFactory implements Factory<Uploader> {
    public final Provider<Context> contextProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> jfProvider;
    public final Provider<EventStore> hgProvider;
    public final Provider<Clock> mpProvider;
    public final Provider<Clock> otherMpProvider;
    public final Provider<WorkScheduler> ocProvider;
    public final Provider<SynchronizationGuard> uvProvider;
    public final Provider<ClientHealthMetricsStore> fpProvider;

    /**
     * Parameter order differs from field order; both mp providers have the same type, so swapping
     * them still compiles.
     */
    public ServiceFactory(Provider<Context> contextProvider, Provider<BackendRegistry> jfProvider, Provider<EventStore> hgProvider, Provider<WorkScheduler> ocProvider, Provider<Executor> executorProvider, Provider<SynchronizationGuard> uvProvider, Provider<Clock> mpProvider, Provider<Clock> otherMpProvider, Provider<ClientHealthMetricsStore> fpProvider) {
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

    public static ServiceFactory create(Provider<Context> contextProvider, Provider<BackendRegistry> jfProvider, Provider<EventStore> hgProvider, Provider<WorkScheduler> ocProvider, Provider<Executor> executorProvider, Provider<SynchronizationGuard> uvProvider, Provider<Clock> mpProvider, Provider<Clock> otherMpProvider, Provider<ClientHealthMetricsStore> fpProvider) {
        return new ServiceFactory(contextProvider, jfProvider, hgProvider, ocProvider, executorProvider, uvProvider, mpProvider, otherMpProvider, fpProvider);
    }

    /**
     * Argument order must match the h53 constructor exactly, including which mp comes first.
     */
    public static Uploader newInstance(Context context, BackendRegistry jfValue, EventStore hgValue, WorkScheduler ocValue, Executor executor, SynchronizationGuard uvValue, Clock mpValue, Clock otherMpValue, ClientHealthMetricsStore fpValue) {
        return new Uploader(context, jfValue, hgValue, ocValue, executor, uvValue, mpValue, otherMpValue, fpValue);
    }

    @Override
    public Uploader get() {
        // Every call resolves all providers again and builds a new h53.
        return newInstance(this.contextProvider.get(), this.jfProvider.get(), this.hgProvider.get(), this.ocProvider.get(), this.executorProvider.get(), this.uvProvider.get(), this.mpProvider.get(), this.otherMpProvider.get(), this.fpProvider.get());
    }
}
