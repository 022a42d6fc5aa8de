package unnamed;

import android.app.Application;

/**
 * Hands the application to the root graph.
 */
public final class AppModule {
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
