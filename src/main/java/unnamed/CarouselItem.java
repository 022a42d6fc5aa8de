package unnamed;

import java.util.List;

/**
 * The carousel row of artist details: the similar artists it scrolls through.
 */
public final class CarouselItem {
    public final List<Artist> items;

    public CarouselItem(List<Artist> items) {
        this.items = items;
    }

    public final List<Artist> getItems() {
        return items;
    }
}
