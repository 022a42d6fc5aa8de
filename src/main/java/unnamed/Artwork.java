package unnamed;

/**
 * One image of an artist: its size in pixels and its address.
 */
public final class Artwork {
    public final int size;
    public final String url;

    public Artwork(int size, String url) {
        this.size = size;
        this.url = url;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getUrl() {
        return this.url;
    }
}
