// Stand-in for the set-up that the AppMetrica SDK (com.yandex.android:mobmetricalib) runs in its own
// ":Metrica" process. Without the SDK there is no such process, so init does nothing.
package unnamed;

import android.content.Context;

public final class MetricaProcess {
    public static void init(Context context) {
    }
}
