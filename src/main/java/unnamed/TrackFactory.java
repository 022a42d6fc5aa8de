package unnamed;

import kotlin.jvm.functions.Function12;
import kotlin.jvm.internal.Lambda;

public final class TrackFactory extends Lambda implements Function12 {
  public static final TrackFactory INSTANCE = new TrackFactory();
  public TrackFactory() {
    // The value 12 matches the twelve arguments that invoke receives.
    super(12);
  }

  public final TrackDraft newTrack( long id,  long albumId,
           String title,  String path,  long duration,
           String uri,  long timestamp,
           Integer first,
           int quality, Integer second, long dateAdded, long dateModified) {
    return new TrackDraft(id,albumId,title,path,duration,uri,timestamp,first,quality,second,dateAdded,dateModified,null);
  }

  @Override
  public Object invoke(Object id, Object albumId, Object title, Object path, Object duration, Object uri, Object timestamp, Object first, Object quality, Object second, Object dateAdded, Object dateModified) {
    // Unboxing throws when any long or int column is null. The first and second values may stay
    // null. The timestamp is converted through unbox().
    return newTrack(((Number)id).longValue(),((Number)albumId).longValue(),(String)title,(String)path,((Number)duration).longValue(),(String)uri,((Duration)timestamp).unbox(),(Integer)first,((Number)quality).intValue(),(Integer)second,((Number)dateAdded).longValue(),((Number)dateModified).longValue());
  }

}
