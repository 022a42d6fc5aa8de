// Stand-in for com.yandex.metrica.YandexMetricaConfig of the AppMetrica SDK (com.yandex.android:mobmetricalib):
// a value holder built by its Builder.
package com.yandex.metrica;

public final class YandexMetricaConfig {
    public final String apiKey;
    public final int sessionTimeout;
    public final boolean crashReporting;
    public final boolean nativeCrashReporting;

    YandexMetricaConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.sessionTimeout = builder.sessionTimeout;
        this.crashReporting = builder.crashReporting;
        this.nativeCrashReporting = builder.nativeCrashReporting;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        final String apiKey;
        /**
         * An option that is not set stays 0 or false here, whereas the SDK defaults to a 10-second
         * session timeout and crash reporting on.
         */
        int sessionTimeout;
        boolean crashReporting;
        boolean nativeCrashReporting;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withSessionTimeout(int sessionTimeout) {
            this.sessionTimeout = sessionTimeout;
            return this;
        }

        public Builder withCrashReporting(boolean crashReporting) {
            this.crashReporting = crashReporting;
            return this;
        }

        public Builder withNativeCrashReporting(boolean nativeCrashReporting) {
            this.nativeCrashReporting = nativeCrashReporting;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
