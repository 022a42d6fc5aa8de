package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistAudiosTablesNotifier2 extends Lambda implements Function1 {
  public static final PlaylistAudiosTablesNotifier2 INSTANCE = new PlaylistAudiosTablesNotifier2();

  public PlaylistAudiosTablesNotifier2() {
    super(1);
  }

  /**
   * Used after one playlist entry is deleted. It reports the same two tables as the insert
   * notifier.
   */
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
