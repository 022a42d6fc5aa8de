/*
 * register builds the provider under the MediaStore authority and hands it the folder. query and
 * openFile both go through files(), which lists and numbers the folder on every call, so an id
 * from a query row opens the same file. The name-to-id map is the only state kept between calls.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.robolectric.Robolectric;

/**
 * Test stand-in for the device's MediaStore (authority "media"): the audio files of one folder as
 * MediaStore.Audio.Media rows, ordered by _id, with title, artist, album and duration read by
 * jaudiotagger; openFile opens the file itself. Files jaudiotagger cannot read are not listed. A
 * file keeps the id it got when first listed.
 */
public class MediaFolderProvider extends ContentProvider {
  /**
   * Used when the caller gives no projection. Values are added by column name, so a projection
   * without some of these columns simply leaves them out of the rows.
   */
  private static final String[] COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
      MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_ADDED,
      MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.TITLE,
      MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION};
  /**
   * Never cleared, so a file that is deleted and then written again under the same name gets its
   * old id back.
   */
  private final Map<String, Long> ids = new HashMap<>();
  private File folder;

  /** Registers a provider for authority "media" that serves the files of folder. */
  public static MediaFolderProvider register(File folder) {
    MediaFolderProvider provider = Robolectric.buildContentProvider(MediaFolderProvider.class)
        .create(MediaStore.AUTHORITY).get();
    // The folder is set after create because onCreate does not use it.
    provider.folder = folder;
    return provider;
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
    // selection, args and sortOrder are ignored, so rows always come in id order.
    MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
    files().forEach((id, file) -> {
      AudioFile audio;
      try {
        audio = AudioFileIO.read(file);
      } catch (Exception e) {
        // Returning from the lambda skips this file and moves on to the next.
        return;
      }
      cursor.newRow().add(MediaStore.Audio.Media._ID, id).add(MediaStore.Audio.Media.DATA, file.getAbsolutePath())
          .add(MediaStore.Audio.Media.DISPLAY_NAME, file.getName()).add(MediaStore.Audio.Media.SIZE, file.length())
          .add(MediaStore.Audio.Media.DATE_ADDED, file.lastModified() / 1000)
          .add(MediaStore.Audio.Media.DATE_MODIFIED, file.lastModified() / 1000)
          .add(MediaStore.Audio.Media.IS_MUSIC, 1)
          .add(MediaStore.Audio.Media.TITLE, tag(audio, FieldKey.TITLE))
          .add(MediaStore.Audio.Media.ARTIST, tag(audio, FieldKey.ARTIST))
          .add(MediaStore.Audio.Media.ALBUM, tag(audio, FieldKey.ALBUM))
          .add(MediaStore.Audio.Media.DURATION, Math.round(audio.getAudioHeader().getPreciseTrackLength() * 1000));
    });
    return cursor;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // parseId reads the trailing number of the URI. An id not in the folder listing throws
    // FileNotFoundException.
    File file = files().get(ContentUris.parseId(uri));
    if (file == null) {
      throw new FileNotFoundException(uri.toString());
    }
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
  }

  /**
   * Synchronized because the HashMap of ids is updated here. New names are numbered ids.size()+1
   * in sorted name order, and the TreeMap returns them by id.
   */
  private synchronized Map<Long, File> files() {
    File[] listed = folder.listFiles(File::isFile);
    Arrays.sort(listed);
    Map<Long, File> files = new TreeMap<>();
    for (File file : listed) {
      // With a.wav and b.wav the ids are 1 and 2. If b.wav is then deleted and c.wav added, c.wav
      // gets 3, since the map still holds two names.
      files.put(ids.computeIfAbsent(file.getName(), name -> ids.size() + 1L), file);
    }
    return files;
  }

  private static String tag(AudioFile audio, FieldKey key) {
    Tag tag = audio.getTag();
    // Gives null for a missing tag or an empty first value, so the column reads null rather than
    // an empty string.
    return tag == null || tag.getFirst(key).isEmpty() ? null : tag.getFirst(key);
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // Only query and openFile are served, and every write throws.
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    throw new UnsupportedOperationException();
  }
}
