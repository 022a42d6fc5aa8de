/*
 * Drives the whole app under Robolectric over a temporary folder of generated WAV files. The first
 * test builds the app through AppHarness and checks that the application object and the music
 * service come up. It then follows one song from the library scan to playback in the player sheet,
 * finds it through search, and checks that back navigation returns to the library tab. The second
 * test builds LibraryAdapter on its own inside a plain FragmentActivity with every TabType
 * enabled, and checks which fragment class each page yields. Each step that waits on background
 * work is handed to settle as a condition instead of being asserted at once.
 */
package com.oblevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.oblevik.app.AppHarness.find;
import static com.oblevik.app.AppHarness.settle;
import static com.oblevik.app.AppHarness.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.oblevik.app.service.MusicService;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.fragment.app.FragmentActivity;
import unnamed.AlbumsFragment;
import unnamed.ArtistsFragment;
import unnamed.GenresFragment;
import unnamed.LibraryAdapter;
import unnamed.PlaylistsFragment;
import unnamed.SongsFragment;
import unnamed.TabItem;
import unnamed.TabType;
import unnamed.ViewIds;

/** The app as it joins itself: application graph, main screen, library scan, player sheet, back, service. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * TemporaryFolder gives each test a fresh directory, so each library holds only the files that
   * test writes.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void startScansTheLibraryPlaysATappedSongSearchFindsItAndBackReturnsToTheLibraryTab() throws Exception {
    // The file is written before AppHarness is constructed, so it already exists when the app is
    // built over this folder.
    AppHarness.wav(folder.getRoot(), "one.wav", "Morning Song", "Band");
    assertTrue(RuntimeEnvironment.getApplication() instanceof MelodyApplication);
    AppHarness app = new AppHarness(folder.getRoot());

    // getNextStartedService returns the earliest started-service intent not yet consumed. Starting
    // the app must have started MusicService and left exactly one bound service connection.
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
    assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());

    View root = app.root();
    // Tapping needs a view, so the test first requires the scanned title to appear somewhere under
    // the root.
    settle(() -> find(root, "Morning Song") != null);
    View sheet = root.findViewById(ViewIds.player_container);
    tap(find(root, "Morning Song"));
    // A tap on the row must collapse the sheet from its hidden state, show the title inside the
    // sheet, and make the real player report playing.
    settle(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_COLLAPSED
        && find(sheet, "Morning Song") != null && app.service.getRealPlayer().isPlaying());

    BottomNavigationView tabs = root.findViewById(ViewIds.bottom_navigation);
    tabs.setSelectedItemId(ViewIds.TAB_SEARCH);
    settle(() -> tabs.getSelectedItemId() == ViewIds.TAB_SEARCH && root.findViewById(ViewIds.search_input) != null);
    ((EditText) root.findViewById(ViewIds.search_input)).setText(" Morn ");
    settle(() -> find(root.findViewById(ViewIds.results_list), "Morning Song") != null);
    // Back pressed while the search tab is selected must bring the selection back to the library
    // tab.
    app.controller.get().onBackPressed();
    settle(() -> tabs.getSelectedItemId() == ViewIds.TAB_LIBRARY);
  }

  @Test
  public void libraryPagerMapsEachTabTypeToItsScreen() {
    // Adds one enabled TabItem per enum constant in declaration order, so page i corresponds to
    // TabType.values()[i].
    List<TabItem> tabs = new ArrayList<>();
    for (TabType type : TabType.values()) {
      tabs.add(new TabItem(type, true));
    }
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    LibraryAdapter adapter = new LibraryAdapter(host.getSupportFragmentManager(), host.getLifecycle(), tabs);
    List<Class<?>> screens = new ArrayList<>();
    for (int i = 0; i < adapter.getCount(); i++) {
      screens.add(adapter.getItem(i).getClass());
    }
    // Expects Songs, Albums, Artists, Playlists and Genres screens, in that sequence, for the enum
    // constants in order.
    assertEquals(Arrays.asList(SongsFragment.class, AlbumsFragment.class, ArtistsFragment.class,
        PlaylistsFragment.class, GenresFragment.class), screens);
  }
}
