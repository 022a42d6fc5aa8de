/*
 * One shared function object that, when invoked with a listener, calls it once with the table name
 * "PlaybackQueueAudio"; invoke casts its argument to that listener and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QueueTableClearNotifier extends Lambda implements Function1 {
  public static final QueueTableClearNotifier INSTANCE = new QueueTableClearNotifier();

  public QueueTableClearNotifier() {
    super(1);
  }

  public final void notifyTables(Function1<? super String, Unit> listener) {
    listener.invoke("PlaybackQueueAudio");
  }

  @Override
  public Object invoke(Object p1) {
    notifyTables((Function1<? super String, Unit>) p1);
    return Unit.INSTANCE;
  }
}
