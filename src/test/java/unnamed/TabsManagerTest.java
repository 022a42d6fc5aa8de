/*
 * Tests how TabsManager stores tab order and visibility as JSON in its preferences under
 * tabs_order. A save writes the JSON and notifies the onTabsChanged listener with the saved list,
 * and a new TabsManager over the same application reads it back. A stored value that cannot be
 * parsed, or an empty one, falls back to DEFAULT_TABS.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.oblevik.app.managers.TabsManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabsManagerTest {
  private final TabsManager tabs = new TabsManager(RuntimeEnvironment.getApplication(), new Gson());

  /**
   * Renders tabs as their type names, marking hidden ones, so whole lists compare as one string.
   */
  private static String types(List<TabItem> items) {
    List<String> names = new ArrayList<>();
    items.forEach(item -> names.add(item.getType() + (item.isVisible() ? "" : " hidden")));
    return names.toString();
  }

  @Test
  public void savedOrderIsStoredAsJsonReadBackAndReported() {
    // With nothing stored, all five default tabs are visible in this order.
    assertEquals("[SONGS, ALBUMS, ARTISTS, PLAYLISTS, GENRES]", types(tabs.getVisibleTabs()));
    List<String> reported = new ArrayList<>();
    tabs.setOnTabsChanged(list -> {
      reported.add(types(list));
      return kotlin.Unit.INSTANCE;
    });
    // Only two tabs are saved, and on reload the rest of the default set does not come back.
    tabs.saveTabs(List.of(new TabItem(TabType.GENRES, true), new TabItem(TabType.SONGS, false)));
    assertEquals("[{\"type\":\"GENRES\",\"visible\":true},{\"type\":\"SONGS\",\"visible\":false}]",
        tabs.prefs.getString("tabs_order", null));
    TabsManager reopened = new TabsManager(RuntimeEnvironment.getApplication(), new Gson());
    assertEquals("[GENRES, SONGS hidden]", types(reopened.loadTabs()));
    assertEquals("[GENRES]", types(reopened.getVisibleTabs()));
    // The listener fires once, for the save, with the hidden tab included.
    assertEquals(List.of("[GENRES, SONGS hidden]"), reported);
  }

  @Test
  public void unreadableOrEmptyStoredOrderFallsBackToTheDefaultTabs() {
    tabs.prefs.edit().putString("tabs_order", "not json").commit();
    assertEquals(TabsManager.DEFAULT_TABS, tabs.loadTabs());
    tabs.prefs.edit().putString("tabs_order", "").commit();
    assertEquals(TabsManager.DEFAULT_TABS, tabs.loadTabs());
  }
}
