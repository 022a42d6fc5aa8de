/*
 * Names the tables touched when a track is added to a playlist. It calls the listener passed by
 * notifyQueries with "Playlist" and then "PlaylistAudios", so both playlist reads and track-list
 * reads are notified.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistAudiosTablesNotifier extends Lambda implements Function1 {
  public static final PlaylistAudiosTablesNotifier INSTANCE = new PlaylistAudiosTablesNotifier();

  public PlaylistAudiosTablesNotifier() {
    super(1);
  }

  public final void notifyTables(Function1<? super String, Unit> listener) {
    listener.invoke("Playlist");
    listener.invoke("PlaylistAudios");
  }

  @Override
  public Object invoke(Object o) {
    notifyTables((Function1<? super String, Unit>) o);
    return Unit.INSTANCE;
  }
}
