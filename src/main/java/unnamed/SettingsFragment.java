/*
 * Shows the app's settings as an androidx preference list whose rows use SettingsAdapter. The list
 * sits inside a container layout that gets window insets and a custom edge effect.
 * onCreatePreferences loads the preference XML and attaches click handlers that push a tab order,
 * theme or about screen onto the Main router. The fragment never consumes back presses itself.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oblevik.app.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingsFragment extends PreferenceFragmentCompat implements BottomNavFragment {

    public static final Companion companion = new Companion(null);

    @Override
    public boolean handleBackPress() {
        return false;
    }

    /**
     * newInstance only calls the no-arg constructor; the marker constructor just delegates to the
     * plain one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final SettingsFragment newInstance() {
            return new SettingsFragment();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public RecyclerView.Adapter<?> onCreateAdapter(PreferenceScreen preferenceScreen) {
        return new SettingsAdapter(preferenceScreen);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EdgeToEdgeHelper.applyInsets(view, true, false,
                false, false);
    }

    // Loads the settings screen and wires up its click handlers.
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.settings);

        // Each preference is looked up by key and skipped when the XML has no such key, so a
        // removed entry gets no listener.
        Preference tabsOrderPref = findPreference("tabs_order");
        if (tabsOrderPref != null) {
            tabsOrderPref.setOnPreferenceClickListener(SettingsFragment::onTabsOrderClick);
        }

        Preference themePref = findPreference("theme_pref");
        if (themePref != null) {
            // The summary shows the current theme's title and is set only here, when the
            // preferences are created.
            themePref.setSummary(requireContext().getString(AppTheme.companion.current().titleRes()));
            themePref.setOnPreferenceClickListener(SettingsFragment::onThemeClick);
        }

        Preference aboutPref = findPreference("about_title");
        if (aboutPref != null) {
            // The title is the localized about string with a fixed version suffix appended.
            aboutPref.setTitle(getString(StringIds.aboutTitle) + " v.0.4.7");
            aboutPref.setOnPreferenceClickListener(SettingsFragment::onAboutClick);
        }
    }

    @Override
    public RecyclerView onCreateRecyclerView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        RecyclerView recyclerView = super.onCreateRecyclerView(layoutInflater, viewGroup, savedInstanceState);
        // The edge effect factory is built for this RecyclerView, which the super call has already
        // created.
        recyclerView.setEdgeEffectFactory(new EdgeEffectFactory(recyclerView));
        return recyclerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The preference list from super is placed inside the container layout's FrameLayout, and
        // the outer view is returned. onViewCreated therefore applies insets to the container, not
        // to the list.
        View root = inflater.inflate(LayoutIds.settingsContainer, container, false);
        ((FrameLayout) root.findViewById(ViewIds.container)).addView(rootView);
        return root;
    }

    public static final boolean onTabsOrderClick(Preference preference) {
        // Mask 2 tells the Kotlin default stub to use the default for the argument passed as null.
        // Returning true marks the click as handled.
        Router.DefaultImpls.navigateTo$default(Routers.get(Routers.Type.Main), new TabsPreferenceFragment(), null, 2, null);
        return true;
    }

    public static final boolean onThemeClick(Preference preference) {
        Router.DefaultImpls.navigateTo$default(Routers.get(Routers.Type.Main), new ThemeFragment(), null, 2, null);
        return true;
    }

    public static final boolean onAboutClick(Preference preference) {
        Router.DefaultImpls.navigateTo$default(Routers.get(Routers.Type.Main), AboutFragment.companion.newInstance(), null, 2, null);
        return true;
    }

}
