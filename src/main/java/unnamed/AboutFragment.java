/*
 * Shows the About screen. It sets the toolbar title, wires the back button to call goBack on the
 * Main router, and fills a line that joins the app name, " v." and the installed versionName.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.oblevik.app.R;
import com.oblevik.app.ui.SimpleToolbar;

/** The app's name and version. */
public final class AboutFragment extends Fragment {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public AboutFragment newInstance() {
            return new AboutFragment();
        }
    }

    public AboutFragment() {
        // Passing the layout id makes Fragment inflate that layout, so onViewCreated can find
        // toolbar and aboutText in the view it receives.
        super(LayoutIds.fragmentAbout);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleToolbar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setTitleRes(StringIds.aboutTitle);
        toolbar.setOnNavigationClickListener(v -> Routers.get(Routers.Type.Main).goBack());
        String version;
        try {
            version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the text is the app name followed by " v." with nothing
            // after it.
            version = "";
        }
        ((TextView) view.findViewById(ViewIds.aboutText)).setText(getString(R.string.app_name) + " v." + version);
    }
}
