/*
 * Dependency-injection factory that keeps nine providers and, on each get, pulls one value from
 * each and passes them to the Uploader constructor through newInstance. create, the constructor
 * and newInstance all take their arguments in the same order: context, backend registry, event
 * store, work scheduler, executor, guard, clock, uptime clock, health metrics store. Whether each
 * dependency pulled is a shared instance or a new one is up to its provider.
 */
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
 * Injection factory that builds an Uploader from nine providers.
 */
public final class ServiceFactory implements Factory<Uploader> {
    public final Provider<Context> contextProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> backendRegistryProvider;
    public final Provider<EventStore> eventStoreProvider;
    /**
     * Passed as the first Clock in get, with uptimeClockProvider passed as the second.
     */
    public final Provider<Clock> clockProvider;
    public final Provider<Clock> uptimeClockProvider;
    public final Provider<WorkScheduler> workSchedulerProvider;
    public final Provider<SynchronizationGuard> guardProvider;
    /**
     * Last argument in every method here, matching its place in the Uploader constructor.
     */
    public final Provider<ClientHealthMetricsStore> clientHealthMetricsStoreProvider;

    /**
     * Parameter order differs from field order; both Clock providers have the same type, so swapping
     * them still compiles.
     */
    public ServiceFactory(Provider<Context> contextProvider, Provider<BackendRegistry> backendRegistryProvider, Provider<EventStore> eventStoreProvider, Provider<WorkScheduler> workSchedulerProvider, Provider<Executor> executorProvider, Provider<SynchronizationGuard> guardProvider, Provider<Clock> clockProvider, Provider<Clock> uptimeClockProvider, Provider<ClientHealthMetricsStore> clientHealthMetricsStoreProvider) {
        this.contextProvider = contextProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.clockProvider = clockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
        this.clientHealthMetricsStoreProvider = clientHealthMetricsStoreProvider;
    }

    /**
     * Forwards its arguments unchanged and in the same order to the constructor; nothing is
     * checked for null, so a null provider fails only when get calls it.
     */
    public static ServiceFactory create(Provider<Context> contextProvider, Provider<BackendRegistry> backendRegistryProvider, Provider<EventStore> eventStoreProvider, Provider<WorkScheduler> workSchedulerProvider, Provider<Executor> executorProvider, Provider<SynchronizationGuard> guardProvider, Provider<Clock> clockProvider, Provider<Clock> uptimeClockProvider, Provider<ClientHealthMetricsStore> clientHealthMetricsStoreProvider) {
        return new ServiceFactory(contextProvider, backendRegistryProvider, eventStoreProvider, workSchedulerProvider, executorProvider, guardProvider, clockProvider, uptimeClockProvider, clientHealthMetricsStoreProvider);
    }

    /**
     * Argument order must match the Uploader constructor exactly, including which Clock comes first.
     */
    public static Uploader newInstance(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler, Executor executor, SynchronizationGuard guard, Clock clock, Clock uptimeClock, ClientHealthMetricsStore clientHealthMetricsStore) {
        // Callers can use this directly with ready-made values and skip the providers entirely.
        return new Uploader(context, backendRegistry, eventStore, workScheduler, executor, guard, clock, uptimeClock, clientHealthMetricsStore);
    }

    /**
     * get calls the providers left to right in Uploader constructor order, so if one throws, the
     * later providers are not called and no Uploader is built.
     */
    @Override
    public Uploader get() {
        // Every call resolves all providers again and builds a new Uploader.
        return newInstance(this.contextProvider.get(), this.backendRegistryProvider.get(), this.eventStoreProvider.get(), this.workSchedulerProvider.get(), this.executorProvider.get(), this.guardProvider.get(), this.clockProvider.get(), this.uptimeClockProvider.get(), this.clientHealthMetricsStoreProvider.get());
    }
}
