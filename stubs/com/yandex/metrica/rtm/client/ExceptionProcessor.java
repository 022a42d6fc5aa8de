// Stand-in for com.yandex.metrica.rtm.client.ExceptionProcessor of AppMetrica's RTM client, which no
// served AppMetrica version contains. It reports nothing; nothing leaves the device.
package com.yandex.metrica.rtm.client;

import android.content.Context;

import unnamed.ExceptionFilter;

public class ExceptionProcessor {
    public ExceptionProcessor(Context context, ExceptionFilter filter) {
    }

    public void onException(String message, Throwable throwable) {
    }
}
