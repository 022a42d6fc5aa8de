/*
 * Default row mapper for getPlaylistAudios. It receives the thirteen loosely typed values from
 * PlaylistAudiosMapper, unboxes them to primitives and builds a TrackRow.
 */
package unnamed;

import kotlin.jvm.functions.Function13;
import kotlin.jvm.internal.Lambda;

public final class TrackViewMapper extends Lambda implements Function13 {
  public static final TrackViewMapper INSTANCE = new TrackViewMapper();

  public TrackViewMapper() {
    super(13);
  }

  public final TrackRow mapTrackView(long playlistId, long audioId, String title, String artist,
      long albumId, String albumName, long addedTimestamp, Integer trackNumber,
      int duration, Integer year, long audioWeight, long playCount, long lastPlayed) {
    // The final TrackRow constructor argument is always passed as null by this mapper.
    return new TrackRow(playlistId, audioId, title, artist, albumId, albumName, addedTimestamp, trackNumber, duration, year, audioWeight, playCount, lastPlayed, null);
  }

  /**
   * Every position other than trackNumber and year is unboxed, so a null there throws
   * NullPointerException, and a value of the wrong type throws ClassCastException.
   */
  @Override
  public Object invoke(Object playlistId, Object audioId, Object title, Object artist, Object albumId, Object albumName, Object addedTimestamp,
      Object trackNumber, Object duration, Object year, Object audioWeight, Object playCount, Object lastPlayed) {
    // The Duration is reduced to its unbox() long. Track number and year pass through as Integer
    // and may be null.
    return mapTrackView(((Number) playlistId).longValue(), ((Number) audioId).longValue(), (String) title, (String) artist, ((Number) albumId).longValue(), (String) albumName, ((Duration) addedTimestamp).unbox(), (Integer) trackNumber, ((Number) duration).intValue(), (Integer) year, ((Number) audioWeight).longValue(), ((Number) playCount).longValue(), ((Number) lastPlayed).longValue());
  }
}
