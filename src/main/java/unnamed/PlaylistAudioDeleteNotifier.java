/*
 * Names the tables touched by a playlist-entry delete. It calls the listener passed by
 * notifyQueries with "Playlist" and then "PlaylistAudios", so queries registered on either table
 * are notified.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistAudioDeleteNotifier extends Lambda implements Function1 {
  public static final PlaylistAudioDeleteNotifier INSTANCE = new PlaylistAudioDeleteNotifier();

  public PlaylistAudioDeleteNotifier() {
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
