/*
 * Holds one shared telemetry configuration through a lazily created singleton. setConfig only
 * moves to a higher version, and a null argument resets the field to DEFAULT_CONFIG.
 */
package unnamed;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConfigManager {
    public static ConfigManager INSTANCE;
    public static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);
    public RootTelemetryConfiguration config;

    public static synchronized ConfigManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ConfigManager();
        }

        return INSTANCE;
    }

    public RootTelemetryConfiguration getConfig() {
        return this.config;
    }

    // Keeps the current config unless the new one has a higher version
    public final synchronized void setConfig(RootTelemetryConfiguration config) {
        if (config == null) {
            this.config = DEFAULT_CONFIG;
        } else {
            RootTelemetryConfiguration current = this.config;
            // Example: with the current version at 3, an incoming 5 replaces it, while an incoming
            // 3 or 2 is ignored; any config is accepted when none is set.
            if (current == null || current.getVersion() < config.getVersion()) {
                this.config = config;
            }
        }

    }
}
