// Stand-in for com.yandex.metrica.YandexMetrica of the AppMetrica SDK (com.yandex.android:mobmetricalib).
// It keeps the configuration it was activated with and whether a session is active; nothing leaves
// the device.
package com.yandex.metrica;

import android.app.Activity;
import android.content.Context;

public final class YandexMetrica {
    public static YandexMetricaConfig config;
    public static boolean sessionActive;

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void resumeSession(Activity activity) {
        sessionActive = true;
    }

    public static void pauseSession(Activity activity) {
        sessionActive = false;
    }
}
