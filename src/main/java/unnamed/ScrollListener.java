/*
 * Callback pair for scroll direction; each method receives two totals, named for the x and y axes.
 */
package unnamed;

public interface ScrollListener {
    public void onScrolledUp(int totalScrolledX,int totalScrolledY);

    public void onScrolledDown(int totalScrolledX,int totalScrolledY);
}
