package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Features the app set service offers.
 */
public final class AppSetFeatures {
    public static final Feature[] FEATURES = {new Feature("app_set_id", 1L)};
}
