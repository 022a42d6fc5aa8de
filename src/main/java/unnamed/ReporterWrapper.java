/*
 * Sends data bundles to a metrics `EventToReporterProxy`. It can build the proxy by wrapping its
 * storage and lifecycle observer in adapters.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.rtm.service.EventToReporterProxy;

import java.util.concurrent.Executor;

public class ReporterWrapper implements DataReporter {
    public final EventToReporterProxy reporter;

    public ReporterWrapper(ReporterStorage reporterStorage, Context context, Executor executor, ReporterLifecycleObserver lifecycleObserver) {
        this(new EventToReporterProxy(new ReporterStorageAdapter(reporterStorage), context, executor, new ReporterLifecycleObserverAdapter(lifecycleObserver)));
    }

    public ReporterWrapper(EventToReporterProxy reporter) {
        this.reporter = reporter;
    }

    @Override
    public void reportData(Bundle data) {
        // Every `Throwable`, including errors, is swallowed, so a reporting failure never reaches
        // the caller.
        try {
            reporter.reportData(data);
        } catch (Throwable e) {

        }
    }
}
