/*
 * Shared single instance that hands a listener the table name "PlaybackQueueAudio" once per call;
 * invoke casts the argument to that listener type and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QueueTableInsertNotifier extends Lambda implements Function1 {
  public static final QueueTableInsertNotifier INSTANCE = new QueueTableInsertNotifier();

  public QueueTableInsertNotifier() {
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
