/*
 * Names the only table touched by a playlist insert. It calls the listener from notifyQueries with
 * "Playlist" alone, so just the playlist reads are notified.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistTableNotifier extends Lambda implements Function1 {
  public static final PlaylistTableNotifier INSTANCE = new PlaylistTableNotifier();

  public PlaylistTableNotifier() {
    super(1);
  }

  public final void notifyTables(Function1<? super String, Unit> listener) {
    listener.invoke("Playlist");
  }

  @Override
  public Object invoke(Object o) {
    notifyTables((Function1<? super String, Unit>) o);
    return Unit.INSTANCE;
  }
}
