package com.oblevik.app;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.MediaFolderProvider;
import unnamed.SongMenuFragment;
import unnamed.ViewIds;

/** Starts the app over a folder of audio files as the host would, and finds and taps what it shows. */
final class AppHarness {
  MusicService service;
  ActivityController<MainActivity> controller;

  /** Serves the folder as MediaStore, grants the permissions, runs the service and launches MainActivity. */
  AppHarness(File music) {
    MediaFolderProvider.register(music);
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    service = Robolectric.buildService(MusicService.class).create().get();
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
        service.onBind(new Intent()));
    controller = Robolectric.buildActivity(MainActivity.class).setup();
  }

  View root() {
    return controller.get().getWindow().getDecorView();
  }

  /** Opens the song menu from the row showing title and taps item in it. */
  void songMenu(String title, String item) throws InterruptedException {
    View row = find(root(), title);
    while (row.findViewById(ViewIds.menuButton) == null) {
      row = (View) row.getParent();
    }
    tap(row.findViewById(ViewIds.menuButton));
    FragmentManager manager = controller.get().getSupportFragmentManager();
    settle(() -> screen(manager, SongMenuFragment.class) != null
        && find(screen(manager, SongMenuFragment.class).requireView(), item) != null);
    tap(find(screen(manager, SongMenuFragment.class).requireView(), item));
  }

  /** Runs the main looper and lets background work go on until done holds; fails after about 7 s. */
  static void settle(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(20);
    }
    assertTrue(done.getAsBoolean());
  }

  /** The shown TextView under view whose text is text, or null. */
  static View find(View view, String text) {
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

  /** The resumed fragment of that type under manager, at any depth, or null. */
  static <T> T screen(FragmentManager manager, Class<T> type) {
    for (Fragment fragment : manager.getFragments()) {
      if (type.isInstance(fragment) && fragment.isResumed()) {
        return type.cast(fragment);
      }
      T found = fragment.isAdded() ? screen(fragment.getChildFragmentManager(), type) : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Taps the nearest view that handles clicks, from view up. */
  static void tap(View view) {
    if (view.hasOnClickListeners()) {
      view.performClick();
    } else {
      tap((View) view.getParent());
    }
  }

  /** Writes a second of 8 kHz 8-bit mono WAV tagged with title, artist, album and genre (as many as given). */
  static File wav(File folder, String name, String... tags) throws Exception {
    File file = new File(folder, name);
    ByteBuffer b = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
        .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
        .put("data".getBytes()).putInt(8000);
    Files.write(file.toPath(), b.array());
    AudioFile audio = AudioFileIO.read(file);
    Tag tag = audio.getTagOrCreateAndSetDefault();
    FieldKey[] keys = {FieldKey.TITLE, FieldKey.ARTIST, FieldKey.ALBUM, FieldKey.GENRE};
    for (int i = 0; i < tags.length; i++) {
      tag.setField(keys[i], tags[i]);
    }
    audio.commit();
    return file;
  }
}
