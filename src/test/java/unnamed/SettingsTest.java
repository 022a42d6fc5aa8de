/*
 * Tests three settings under Robolectric: picking a theme in its list, the custom sleep time kept
 * by UserInputStore, and tab order and visibility edited through TabsAdapter and saved by
 * TabsManager. Each check then reads through a fresh object or reload over the same application,
 * so it shows the value was stored and not just held in memory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ListView;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.oblevik.app.R;
import com.oblevik.app.managers.TabsManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void resetTheme() {
    // AppTheme.companion.current is static, so restoring LIGHT keeps the theme test's choice from
    // leaking into other tests.
    AppTheme.companion.current = AppTheme.LIGHT;
  }

  @Test
  public void themeListChecksTheCurrentThemeAndAChoiceIsStoredAndRestored() {
    ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    // The theme is set before the fragment is added, and commitNow runs the fragment's lifecycle
    // at once, so listView exists right after.
    controller.get().setTheme(R.style.AppTheme);
    ThemeFragment fragment = new ThemeFragment();
    controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    ListView list = fragment.listView;
    assertEquals(2, list.getCount());
    // Two themes are listed; with LIGHT current, position 0 starts checked.
    assertEquals(0, list.getCheckedItemPosition());
    list.performItemClick(list, 1, 1);
    assertEquals(AppTheme.DARK, AppTheme.companion.current());
    // With the in-memory value reset to LIGHT, load can only return DARK if the click stored that
    // choice.
    AppTheme.companion.current = AppTheme.LIGHT;
    assertEquals(AppTheme.DARK, AppTheme.companion.load(app));
    fragment.setSelection(0);
    assertEquals(0, list.getCheckedItemPosition());
  }

  @Test
  public void customSleepTimeIsKeptAndDefaultsToZero() {
    UserInputStore store = new UserInputStore(app);
    // With nothing stored yet, the custom time reads as 0.
    assertEquals(0, store.getCustomTime());
    store.setCustomTime(42);
    assertEquals(42, new UserInputStore(app).getCustomTime());
  }

  @Test
  public void movingAndHidingTabsSavesThroughTabsManager() {
    TabsAdapter adapter = new TabsAdapter(new TabsManager(app, new Gson()));
    // Swapping tabs 0 and 1 puts ALBUMS ahead of SONGS; hiding the tab at index 4 leaves four of
    // the five default tabs visible.
    adapter.moveTab(0, 1);
    adapter.setTabVisible(4, false);
    TabsManager reopened = new TabsManager(app, new Gson());
    assertEquals(TabType.ALBUMS, reopened.loadTabs().get(0).getType());
    assertEquals(TabType.SONGS, reopened.loadTabs().get(1).getType());
    assertEquals(4, reopened.getVisibleTabs().size());
  }
}
