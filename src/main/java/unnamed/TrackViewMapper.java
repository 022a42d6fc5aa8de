package unnamed;

import kotlin.jvm.functions.Function13;
import kotlin.jvm.internal.Lambda;

/**
 * Default mapper producing TrackRow. Unboxing throws NullPointerException if any long argument or
 * the duration is null.
 */
public final class TrackViewMapper extends Lambda implements Function13 {
  public static final TrackViewMapper INSTANCE = new TrackViewMapper();

  public TrackViewMapper() {
    super(13);
  }

  public final TrackRow mapTrackView(long playlistId, long audioId, String title, String artist,
      long albumId, String albumName, long addedTimestamp, Integer trackNumber,
      int duration, Integer year, long audioWeight, long playCount, long lastPlayed) {
    return new TrackRow(playlistId, audioId, title, artist, albumId, albumName, addedTimestamp, trackNumber, duration, year, audioWeight, playCount, lastPlayed, null);
  }

  @Override
  public Object invoke(Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6,
      Object o7, Object o8, Object o9, Object o10, Object o11, Object o12) {
    // The Duration is reduced to its unbox() long. Track number and year pass through as Integer
    // and may be null.
    return mapTrackView(((Number) o).longValue(), ((Number) o1).longValue(), (String) o2, (String) o3, ((Number) o4).longValue(), (String) o5, ((Duration) o6).unbox(), (Integer) o7, ((Number) o8).intValue(), (Integer) o9, ((Number) o10).longValue(), ((Number) o11).longValue(), ((Number) o12).longValue());
  }
}
