// Stand-in for com.yandex.metrica.rtm.service.EventToReporterProxy of AppMetrica's RTM service, which
// no served AppMetrica version contains. It reports nothing; nothing leaves the device.
package com.yandex.metrica.rtm.service;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.Executor;

import unnamed.ReporterLifecycleObserverAdapter;
import unnamed.ReporterStorageAdapter;

public class EventToReporterProxy {
    public EventToReporterProxy(ReporterStorageAdapter storage, Context context, Executor executor, ReporterLifecycleObserverAdapter observer) {
    }

    public void reportData(Bundle data) {
    }
}
