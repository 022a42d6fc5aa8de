/*
 * Wraps a URL: each openConnection call returns a new URLConnection from it, and toString gives
 * the URL's text.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class UrlSource {
    public final URL url;

    public UrlSource(URL url) {
        this.url = url;
    }

    public URLConnection openConnection() throws IOException {
        return url.openConnection();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
