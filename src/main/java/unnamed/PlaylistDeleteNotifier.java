/*
 * Names the tables touched by a playlist delete. It calls the listener from notifyQueries with
 * "Playlist" and "PlaylistAudios", so open playlist lists and track lists both refresh.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistDeleteNotifier extends Lambda implements Function1 {
  public static final PlaylistDeleteNotifier INSTANCE = new PlaylistDeleteNotifier();

  public PlaylistDeleteNotifier() {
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
