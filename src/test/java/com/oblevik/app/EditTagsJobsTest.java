/*
 * Edits a song's tags through its song menu and the edit form. It then checks that the Songs list
 * and the Albums tab show the new title and album, and that a second edit of the already renamed
 * song also shows. The edit helper types only after the form's title field shows the song's
 * current title, so the form is known to be loaded for that song.
 */
package com.oblevik.app;

import static com.oblevik.app.AppHarness.find;
import static com.oblevik.app.AppHarness.screen;
import static com.oblevik.app.AppHarness.settle;
import static com.oblevik.app.AppHarness.tap;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.EditTagsFragment;
import unnamed.FragmentEditTagsBinding;
import unnamed.ViewIds;

/** Tag editing from the song menu, as the app joins itself. */
@RunWith(RobolectricTestRunner.class)
public class EditTagsJobsTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** Song menu of the row showing title → Edit tags → new title and album → Save. */
  private static void edit(AppHarness app, String title, String newTitle, String album) throws Exception {
    // The menu is opened from the row whose text is the current title, so title must match what
    // the list shows.
    app.songMenu(title, "Edit tags");
    FragmentManager manager = app.controller.get().getSupportFragmentManager();
    settle(() -> screen(manager, EditTagsFragment.class) != null && title.contentEquals(
        FragmentEditTagsBinding.bind(screen(manager, EditTagsFragment.class).requireView()).title.getText()));
    FragmentEditTagsBinding form = FragmentEditTagsBinding.bind(screen(manager, EditTagsFragment.class).requireView());
    form.title.setText(newTitle);
    form.album.setText(album);
    tap(form.saveButton);
    // Saving is complete once no EditTagsFragment can be found.
    settle(() -> screen(manager, EditTagsFragment.class) == null);
  }

  @Test
  public void editedTitleAndAlbumShowInSongsAndAlbumsAndASecondEditShowsToo() throws Exception {
    AppHarness.wav(folder.getRoot(), "gamma.wav", "Gamma", "Band", "Blue Album", "Rock");
    AppHarness app = new AppHarness(folder.getRoot());
    View root = app.root();
    settle(() -> find(root, "Gamma") != null);
    edit(app, "Gamma", "Gamma Ray", "Green Album");
    settle(() -> find(root, "Gamma Ray") != null);
    ViewPager pager = root.findViewById(ViewIds.viewPager);
    pager.setCurrentItem(1);
    // Blue Album must disappear from the albums page, because its only song was moved to Green
    // Album.
    settle(() -> find(root, "Green Album") != null && find(root, "Blue Album") == null);
    tap(find(root, "Green Album"));
    settle(() -> find(root, "Gamma Ray") != null);
    // Back leaves the album detail screen before the pager returns to the songs page for the
    // second edit.
    app.controller.get().onBackPressed();
    pager.setCurrentItem(0);
    Thread.sleep(1000);
    edit(app, "Gamma Ray", "Gamma Rax", "Green Album");
    settle(() -> find(root, "Gamma Rax") != null);
  }
}
