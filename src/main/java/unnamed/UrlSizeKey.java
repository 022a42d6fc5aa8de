/*
 * Cache key made of a URL, a width and a height. Equality always compares the URL and the height,
 * and compares widths only when both are non-negative. hashCode therefore uses only the URL and
 * the height, which keeps it consistent with equals.
 */
package unnamed;

import android.text.TextUtils;
import com.bumptech.glide.util.Util;

public class UrlSizeKey implements CacheKey {
    public String url;
    public int width;
    public int height;

    public UrlSizeKey(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof UrlSizeKey)) {
            return false;
        }

        UrlSizeKey urlSizeKey = (UrlSizeKey) o;

        // A negative width on either side means the width is ignored.
        if (width >= 0 && urlSizeKey.width >= 0) {
            // Example: (u, 100, 50) equals (u, -1, 50) but not (u, 100, 60).
            return TextUtils.equals(url, urlSizeKey.url) && width == urlSizeKey.width && height == urlSizeKey.height;
        } else {
            return TextUtils.equals(url, urlSizeKey.url) && height == urlSizeKey.height;
        }
    }

    @Override
    public int hashCode() {
        // Width is left out because two equal keys may have different widths.
        return Util.hashCode(url, height);
    }
}
