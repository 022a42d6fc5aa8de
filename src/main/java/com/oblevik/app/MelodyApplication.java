/*
 * Application subclass that sets up process-wide services at startup. In a process whose name ends
 * in "Metrica" it only hands off to MetricaProcess and stops. In any other process it activates
 * AppMetrica, publishes itself as the static instance, installs logging and builds the dependency
 * component. It then routes otherwise-unhandled RxJava errors to the logger and records
 * first-launch state and the launch version. The static first-launch helpers reach shared
 * preferences through the static instance, so they only work after onCreate has set it.
 */
package com.oblevik.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.LaunchVersionStore;
import unnamed.LogTree;
import unnamed.Logger;
import unnamed.MetricaProcess;
import unnamed.MusicAppComponent;
import unnamed.PreferenceUtils;
import io.reactivex.plugins.RxJavaPlugins;

public class MelodyApplication extends Application {

    public static MelodyApplication instance;

    /**
     * Captured once per process in onCreate before the stored flag is cleared, so it stays true
     * for the whole of the very first run.
     */
    public static boolean firstLaunch;

    public static boolean isFirstLaunch() {
        return PreferenceUtils.getPreferences(getInstance()).getBoolean("is_first_launch", true);
    }

    public static MelodyApplication getInstance() {
        return instance;
    }

    public static boolean getFirstLaunch() {
        return firstLaunch;
    }

    public static void markFirstLaunchDone() {
        PreferenceUtils.getPreferences(getInstance()).edit().putBoolean("is_first_launch", false).apply();
    }

    public AppComponent buildComponent() {
        return MusicAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * Finds this process's entry by pid among the running processes. Returns false when no
     * ActivityManager is available or no entry matches.
     */
    public final boolean isMetricaProcess() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        int pid = android.os.Process.myPid();
        String processName = null;
        for (ActivityManager.RunningAppProcessInfo procInfo : manager.getRunningAppProcesses()) {
            if (procInfo.pid == pid) {
                processName = procInfo.processName;
                break;
            }
        }
        return processName != null && processName.endsWith("Metrica");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (isMetricaProcess()) {
            MetricaProcess.init(this);
            return;
        }
        YandexMetricaConfig config = YandexMetricaConfig
                .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withSessionTimeout(20)
                .withCrashReporting(true)
                .withNativeCrashReporting(false)
                .build();

        YandexMetrica.activate(this, config);

        // Set only after Metrica activation and never in the Metrica process, so getInstance
        // returns null there and before this line.
        instance = this;

        Logger.install(new LogTree());
        AppComponent.set(buildComponent());

        RxJavaPlugins.setErrorHandler(Logger::error);

        // Must read before markFirstLaunchDone writes false; swapping these two lines would read
        // back false even on the first run.
        firstLaunch = isFirstLaunch();
        markFirstLaunchDone();
        LaunchVersionStore.storeLaunchVersion(this);
    }

}
