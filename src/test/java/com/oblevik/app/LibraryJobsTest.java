package com.oblevik.app;

import static com.oblevik.app.AppHarness.find;
import static com.oblevik.app.AppHarness.settle;
import static com.oblevik.app.AppHarness.tap;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ViewIds;

/** The library and list jobs through the app as it joins itself. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private AppHarness launch() throws Exception {
    AppHarness.wav(folder.getRoot(), "one.wav", "Alpha", "Zed", "Blue Album", "Jazz");
    AppHarness.wav(folder.getRoot(), "two.wav", "Beta", "Abe", "Red Album", "Rock");
    AppHarness app = new AppHarness(folder.getRoot());
    settle(() -> find(app.root(), "Alpha") != null);
    return app;
  }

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
    settle(() -> above(root, "Alpha", "Beta"));
    Toolbar toolbar = root.findViewById(ViewIds.menuHost);
    toolbar.getMenu().performIdentifierAction(ViewIds.sortByArtist, 0);
    settle(() -> above(root, "Beta", "Alpha"));

    ViewPager pager = root.findViewById(ViewIds.viewPager);
    pager.setCurrentItem(1);
    settle(() -> find(root, "Blue Album") != null);
    tap(find(root, "Blue Album"));
    settle(() -> find(root, "Alpha") != null && find(root, "Beta") == null && find(root, "Play all") != null);
    tap(find(root, "Play all"));
    settle(() -> app.service.getRealPlayer().isPlaying());
    app.controller.get().onBackPressed();
    settle(() -> find(root, "Beta") != null);

    pager.setCurrentItem(2);
    settle(() -> find(root, "Abe") != null);
    tap(find(root, "Abe"));
    settle(() -> find(root, "Beta") != null && find(root, "Alpha") == null);
    app.controller.get().onBackPressed();
    settle(() -> find(root, "Alpha") != null);

    pager.setCurrentItem(4);
    tap(find(root, "Jazz"));
    settle(() -> find(root, "Alpha") != null && find(root, "Beta") == null);
  }
}
