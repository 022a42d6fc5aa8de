/*
 * Covers the library features end to end over two or three generated songs. These are sorting,
 * album, artist and genre detail screens, creating and filling a playlist, reordering and hiding
 * library tabs, album playback order, and labels for songs with no artist. Helpers open the song
 * menu's playlist screen, read the pager's page titles, and compare two rows' vertical positions.
 * Pager indices follow the app's tab order: 1 albums, 2 artists, 3 playlists, 4 genres.
 */
package com.oblevik.app;

import static com.oblevik.app.AppHarness.find;
import static com.oblevik.app.AppHarness.screen;
import static com.oblevik.app.AppHarness.settle;
import static com.oblevik.app.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblevik.app.album.AlbumFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.AddToPlaylistFragment;
import unnamed.ArtistFragment;
import unnamed.CreatePlaylistDialogFragment;
import unnamed.ArtistsFragment;
import unnamed.PlaylistFragment;
import unnamed.TabsAdapter;
import unnamed.TabsPreferenceFragment;
import unnamed.ViewIds;

/** The library and list jobs through the app as it joins itself. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Writes Alpha (artist Zed, Blue Album, Jazz) and Beta (artist Abe, Red Album, Rock), builds the
   * app, and returns once Alpha is listed. Callers that need another song write it before calling.
   */
  private AppHarness launch() throws Exception {
    AppHarness.wav(folder.getRoot(), "one.wav", "Alpha", "Zed", "Blue Album", "Jazz");
    AppHarness.wav(folder.getRoot(), "two.wav", "Beta", "Abe", "Red Album", "Rock");
    AppHarness app = new AppHarness(folder.getRoot());
    settle(() -> find(app.root(), "Alpha") != null);
    return app;
  }

  /** Opens the song menu from the row showing title and taps "Add to playlist". */
  private static void addToPlaylist(AppHarness app, String title) throws Exception {
    app.songMenu(title, "Add to playlist");
    FragmentManager manager = app.controller.get().getSupportFragmentManager();
    // Ready only when the playlist picker is shown and has its "Create new playlist" entry.
    settle(() -> screen(manager, AddToPlaylistFragment.class) != null
        && find(screen(manager, AddToPlaylistFragment.class).requireView(), "Create new playlist") != null);
  }

  private static List<String> titles(ViewPager pager) {
    List<String> titles = new ArrayList<>();
    PagerAdapter adapter = pager.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) {
      // Collects every page title in adapter order, so hidden tabs are absent from the result.
      titles.add(adapter.getPageTitle(i).toString());
    }
    return titles;
  }

  /**
   * True when the first title's view lies strictly higher in the window than the second's. Both
   * titles are expected to be found on screen.
   */
  private static boolean above(View root, String first, String second) {
    View a = find(root, first);
    View b = find(root, second);
    int[] pa = new int[2];
    int[] pb = new int[2];
    a.getLocationInWindow(pa);
    b.getLocationInWindow(pb);
    return pa[1] < pb[1];
  }

  @Test
  public void songsSortAndAlbumArtistGenreDetails() throws Exception {
    AppHarness app = launch();
    View root = app.root();
    // In the default order by title, Alpha sits above Beta.
    settle(() -> above(root, "Alpha", "Beta"));
    Toolbar toolbar = root.findViewById(ViewIds.menuHost);
    toolbar.getMenu().performIdentifierAction(ViewIds.sortByArtist, 0);
    // Sorting by artist puts Abe's Beta above Zed's Alpha.
    settle(() -> above(root, "Beta", "Alpha"));

    ViewPager pager = root.findViewById(ViewIds.viewPager);
    pager.setCurrentItem(1);
    settle(() -> find(root, "Blue Album") != null);
    tap(find(root, "Blue Album"));
    // The Blue Album detail screen lists only Alpha and offers Play all.
    settle(() -> find(root, "Alpha") != null && find(root, "Beta") == null && find(root, "Play all") != null);
    tap(find(root, "Play all"));
    settle(() -> app.service.getRealPlayer().isPlaying());
    app.controller.get().onBackPressed();
    settle(() -> find(root, "Beta") != null);

    pager.setCurrentItem(2);
    settle(() -> find(root, "Abe") != null);
    tap(find(root, "Abe"));
    // Abe's artist screen lists only Beta.
    settle(() -> find(root, "Beta") != null && find(root, "Alpha") == null);
    app.controller.get().onBackPressed();
    settle(() -> find(root, "Alpha") != null);

    pager.setCurrentItem(4);
    // On the genres page, Jazz holds only Alpha.
    tap(find(root, "Jazz"));
    settle(() -> find(root, "Alpha") != null && find(root, "Beta") == null);
  }

  @Test
  public void createPlaylistAddSongsAndBrowseIt() throws Exception {
    AppHarness app = launch();
    View root = app.root();
    FragmentManager manager = app.controller.get().getSupportFragmentManager();
    addToPlaylist(app, "Alpha");
    tap(find(screen(manager, AddToPlaylistFragment.class).requireView(), "Create new playlist"));
    settle(() -> screen(manager, CreatePlaylistDialogFragment.class) != null
        && screen(manager, CreatePlaylistDialogFragment.class).positiveButton != null);
    CreatePlaylistDialogFragment dialog = screen(manager, CreatePlaylistDialogFragment.class);
    // Confirming with an empty name must keep the dialog open and set the "Enter a name" error on
    // the input layout.
    tap(dialog.positiveButton);
    settle(() -> "Enter a name".contentEquals(dialog.textInputLayout.getError()));
    dialog.editText.setText("Mix");
    tap(dialog.positiveButton);
    settle(() -> "Added to Mix".equals(ShadowToast.getTextOfLatestToast())
        && screen(manager, AddToPlaylistFragment.class) == null);
    // Once the dialog closes, the soft keyboard must not be left showing.
    assertFalse(shadowOf(root.getContext().getSystemService(InputMethodManager.class)).isSoftInputVisible());

    addToPlaylist(app, "Beta");
    settle(() -> find(screen(manager, AddToPlaylistFragment.class).requireView(), "Mix") != null);
    // Clears the earlier "Added to Mix" toast so the next condition can only pass on a new toast.
    ShadowToast.reset();
    tap(find(screen(manager, AddToPlaylistFragment.class).requireView(), "Mix"));
    settle(() -> "Added to Mix".equals(ShadowToast.getTextOfLatestToast())
        && screen(manager, AddToPlaylistFragment.class) == null);

    ((ViewPager) root.findViewById(ViewIds.viewPager)).setCurrentItem(3);
    // Page 3 is the playlists page, where Mix now appears.
    settle(() -> find(root, "Mix") != null);
    tap(find(root, "Mix"));
    // The playlist screen must list both added songs.
    settle(() -> screen(manager, PlaylistFragment.class) != null
        && find(screen(manager, PlaylistFragment.class).requireView(), "Alpha") != null
        && find(screen(manager, PlaylistFragment.class).requireView(), "Beta") != null);
    app.controller.get().onBackPressed();
    settle(() -> screen(manager, PlaylistFragment.class) == null);

    BottomNavigationView tabs = root.findViewById(ViewIds.bottom_navigation);
    tabs.setSelectedItemId(ViewIds.TAB_SETTINGS);
    settle(() -> find(root, "Tabs order") != null);
    tap(find(root, "Tabs order"));
    settle(() -> screen(manager, TabsPreferenceFragment.class) != null
        && find(screen(manager, TabsPreferenceFragment.class).requireView(), "Albums") != null);
    View order = screen(manager, TabsPreferenceFragment.class).requireView();
    // Clicking Albums and moving position 3 to 4 (Playlists and Genres in the starting order)
    // leads to the expected titles below: no Albums, and Genres before Playlists.
    find(order, "Albums").performClick();
    ((TabsAdapter) ((RecyclerView) order.findViewById(ViewIds.recyclerView)).getAdapter()).moveTab(3, 4);
    app.controller.get().onBackPressed();
    tabs.setSelectedItemId(ViewIds.TAB_LIBRARY);
    ViewPager pager = root.findViewById(ViewIds.viewPager);
    // The pager titles must reflect the changed tab settings once the library tab is selected
    // again.
    settle(() -> Arrays.asList("Songs", "Artists", "Genres", "Playlists").equals(titles(pager)));
  }

  @Test
  public void artistOpensWithoutArtistApiAddress() throws Exception {
    AppHarness app = launch();
    FragmentManager manager = app.controller.get().getSupportFragmentManager();
    ((ViewPager) app.root().findViewById(ViewIds.viewPager)).setCurrentItem(2);
    settle(() -> screen(manager, ArtistsFragment.class) != null
        && find(screen(manager, ArtistsFragment.class).requireView(), "Zed") != null);
    tap(find(screen(manager, ArtistsFragment.class).requireView(), "Zed"));
    // Tapping Zed must open an artist screen that lists Alpha.
    settle(() -> screen(manager, ArtistFragment.class) != null
        && find(screen(manager, ArtistFragment.class).requireView(), "Alpha") != null);
  }

  @Test
  public void albumPlayAllPlaysInAlbumOrderWithShuffleOff() throws Exception {
    // Gamma also belongs to Blue Album, so the album has two tracks and their order can be
    // compared.
    AppHarness.wav(folder.getRoot(), "three.wav", "Gamma", "Zed", "Blue Album");
    AppHarness app = launch();
    FragmentManager manager = app.controller.get().getSupportFragmentManager();
    ((ViewPager) app.root().findViewById(ViewIds.viewPager)).setCurrentItem(1);
    settle(() -> find(app.root(), "Blue Album") != null);
    tap(find(app.root(), "Blue Album"));
    settle(() -> screen(manager, AlbumFragment.class) != null && find(app.root(), "Play all") != null);
    tap(find(app.root(), "Play all"));
    settle(() -> app.service.getRealPlayer().isPlaying());
    // The player's queue must equal the album screen's track list exactly, and shuffle must be
    // off.
    assertEquals(screen(manager, AlbumFragment.class).providePresenter().tracks,
        app.service.getRealPlayer().queue.getQueue());
    assertFalse(app.service.getRealPlayer().queue.isShuffled());
  }

  @Test
  public void tabFontUnknownArtistLabelsAndAboutVersion() throws Exception {
    // Gamma is written with only a title, so it has no artist.
    AppHarness.wav(folder.getRoot(), "three.wav", "Gamma");
    AppHarness app = launch();
    View root = app.root();
    // The tab label's typeface must differ from the platform default.
    assertNotSame(Typeface.DEFAULT, ((TextView) find(root, "Songs")).getTypeface());
    FragmentManager manager = app.controller.get().getSupportFragmentManager();
    ((ViewPager) root.findViewById(ViewIds.viewPager)).setCurrentItem(2);
    settle(() -> screen(manager, ArtistsFragment.class) != null
        && find(screen(manager, ArtistsFragment.class).requireView(), "Unknown artist") != null);
    BottomNavigationView tabs = root.findViewById(ViewIds.bottom_navigation);
    tabs.setSelectedItemId(ViewIds.TAB_SEARCH);
    settle(() -> root.findViewById(ViewIds.search_input) != null);
    ((EditText) root.findViewById(ViewIds.search_input)).setText("Gamma");
    // The search row shows the one-second duration as 0:01 followed by the artist label.
    settle(() -> find(root.findViewById(ViewIds.results_list), "0:01 - Unknown artist") != null);
    tabs.setSelectedItemId(ViewIds.TAB_SETTINGS);
    settle(() -> find(root, "About v.0.4.7") != null);
    tap(find(root, "About v.0.4.7"));
    // Tapping the About entry must show the player's name with the same version.
    settle(() -> find(root, "Music Player v.0.4.7") != null);
  }
}
