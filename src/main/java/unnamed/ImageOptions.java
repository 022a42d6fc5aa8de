package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Image settings: whether artist images come from the artist-info web service, and its address.
 * Without an address there are no remote images.
 */
public final class ImageOptions {
    public final SharedPreferences preferences;

    public ImageOptions(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isRemoteArtEnabled() {
        return preferences.getBoolean("remote_art", true) && preferences.contains("artist_api_url");
    }

    public String getArtistApiUrl() {
        return preferences.getString("artist_api_url", null);
    }
}
