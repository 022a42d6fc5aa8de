/*
 * Converts VersionedParcelable objects to and from ParcelImpl wrappers. It also stores them in a
 * Bundle under a key, nested in an inner Bundle whose only entry is "a". writeToBundle and
 * readFromBundle share that layout, so a value written by one can be read back by the other.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

public class ParcelUtils {
    /**
     * Accepts only ParcelImpl. Any other Parcelable, including null, fails the instanceof test and
     * throws IllegalArgumentException. The result is cast to whatever T the caller expects.
     */
    public static <T extends VersionedParcelable> T unwrapParcel(Parcelable parcelable) {
        if (parcelable instanceof ParcelImpl) {
            return ((ParcelImpl)parcelable).getVersionedParcel();
        }
        throw new IllegalArgumentException("Invalid parcel");
    }
    
    /**
     * Looks for a nested Bundle under key, with the value stored under "a", the layout writeToBundle
     * uses. It returns null when the key is absent or any RuntimeException occurs.
     */
    public static <T extends VersionedParcelable> T readFromBundle(final Bundle bundle, final String key) {
        try {
            final Bundle holder = (Bundle)bundle.getParcelable(key);
            if (holder == null) {
                return null;
            }
            // Sets this class's loader on the inner Bundle before reading from it, so the nested
            // Parcelable's classes can be found while unparcelling.
            holder.setClassLoader(ParcelUtils.class.getClassLoader());
            return unwrapParcel(holder.getParcelable("a"));
        }
        catch (RuntimeException ex) {
            return null;
        }
    }
    
    public static Parcelable wrapParcel(final VersionedParcelable versionedParcelable) {
        return new ParcelImpl(versionedParcelable);
    }
    
    public static void writeToBundle(final Bundle bundle, final String key, final VersionedParcelable versionedParcelable) {
        // A null value writes nothing, so any earlier entry under key stays in place.
        if (versionedParcelable == null) {
            return;
        }
        final Bundle holder = new Bundle();
        holder.putParcelable("a", wrapParcel(versionedParcelable));
        bundle.putParcelable(key, holder);
    }
}
