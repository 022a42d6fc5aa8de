/*
 * Reference counter for the metrics session: the first acquire resumes the session, and the
 * release that brings the count back to zero pauses it.
 */
package unnamed;

import com.yandex.metrica.YandexMetrica;

public final class MetricaSessionTracker {
    public static int activeCount = 0;
    public static final MetricaSessionTracker INSTANCE = new MetricaSessionTracker();

    public final void resumeSession() {
        YandexMetrica.resumeSession(null);
    }

    public final void pauseSession() {
        YandexMetrica.pauseSession(null);
    }

    public static final void acquire() {
        int count = activeCount;
        if (count == 0) {
            INSTANCE.resumeSession();
        }
        activeCount = count + 1;
    }

    public static final void release() {
        int count = activeCount - 1;
        activeCount = count;
        // An unmatched release clamps the count instead of pausing again. For example, count 0
        // becomes -1 on release and is reset to 0.
        if (count < 0) {
            activeCount = 0;
        } else if (count == 0) {
            INSTANCE.pauseSession();
        }
    }
}
