package com.oblevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.oblevik.app.main.MainActivity;
import com.oblevik.app.service.MusicService;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.fragment.app.FragmentActivity;
import unnamed.AlbumsFragment;
import unnamed.GenreListFragment;
import unnamed.GenresFragment;
import unnamed.LibraryAdapter;
import unnamed.MediaFolderProvider;
import unnamed.PlaylistsFragment;
import unnamed.SongsFragment;
import unnamed.TabItem;
import unnamed.TabType;
import unnamed.ViewIds;

/** The app as it joins itself: application graph, main screen, library scan, player sheet, back, service. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void startScansTheLibraryPlaysATappedSongAndBackReturnsToTheLibraryTab() throws Exception {
    wav("one.wav", "Morning Song", "Band");
    MediaFolderProvider.register(folder.getRoot());
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof MelodyApplication);
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    MusicService service = Robolectric.buildService(MusicService.class).create().get();
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
        service.onBind(new Intent()));
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();

    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
    assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

    View root = activity.getWindow().getDecorView();
    settle(() -> find(root, "Morning Song") != null);
    View sheet = root.findViewById(ViewIds.player_container);
    clickable(find(root, "Morning Song")).performClick();
    settle(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_COLLAPSED
        && find(sheet, "Morning Song") != null && service.getRealPlayer().isPlaying());

    BottomNavigationView tabs = root.findViewById(ViewIds.bottom_navigation);
    tabs.setSelectedItemId(ViewIds.TAB_SEARCH);
    settle(() -> tabs.getSelectedItemId() == ViewIds.TAB_SEARCH);
    activity.onBackPressed();
    settle(() -> tabs.getSelectedItemId() == ViewIds.TAB_LIBRARY);
  }

  @Test
  public void libraryPagerMapsEachTabTypeToItsScreen() {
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
    assertEquals(Arrays.asList(SongsFragment.class, AlbumsFragment.class, GenreListFragment.class,
        PlaylistsFragment.class, GenresFragment.class), screens);
  }

  private static void settle(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(20);
    }
    assertTrue(done.getAsBoolean());
  }

  private static View find(View view, String text) {
    if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static View clickable(View view) {
    return view.hasOnClickListeners() ? view : clickable((View) view.getParent());
  }

  /** A second of 8 kHz 8-bit mono WAV tagged with title and artist. */
  private void wav(String name, String title, String artist) throws Exception {
    File file = new File(folder.getRoot(), name);
    ByteBuffer b = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
        .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
        .put("data".getBytes()).putInt(8000);
    Files.write(file.toPath(), b.array());
    AudioFile audio = AudioFileIO.read(file);
    Tag tag = audio.getTagOrCreateAndSetDefault();
    tag.setField(FieldKey.TITLE, title);
    tag.setField(FieldKey.ARTIST, artist);
    audio.commit();
  }
}
