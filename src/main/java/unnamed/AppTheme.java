package unnamed;

import android.content.Context;

import com.oblevik.app.R;

/** The app's themes; the chosen one is kept in the default preferences under "app_theme". */
public enum AppTheme {
    LIGHT(R.style.AppTheme, R.string.theme_light),
    DARK(R.style.AppTheme_Dark, R.string.theme_dark);

    public static final Companion companion = new Companion();

    public final int styleRes;
    public final int titleRes;

    AppTheme(int styleRes, int titleRes) {
        this.styleRes = styleRes;
        this.titleRes = titleRes;
    }

    public int titleRes() {
        return titleRes;
    }

    public static final class Companion {
        public AppTheme current = LIGHT;

        /** The theme loaded or set last; LIGHT until then. */
        public AppTheme current() {
            return current;
        }

        /** Reads the stored theme; activities call it before applying current(). */
        public AppTheme load(Context context) {
            current = valueOf(PreferenceUtils.getPreferences(context).getString("app_theme", LIGHT.name()));
            return current;
        }

        public void set(Context context, AppTheme theme) {
            current = theme;
            PreferenceUtils.getPreferences(context).edit().putString("app_theme", theme.name()).apply();
        }
    }
}
