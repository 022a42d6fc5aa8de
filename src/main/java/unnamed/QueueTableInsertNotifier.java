package unnamed;

public final class QueueTableInsertNotifier extends v61 implements ms0 {
  public static final QueueTableInsertNotifier INSTANCE = new QueueTableInsertNotifier();

  public QueueTableInsertNotifier() {
    super(1);
  }

  public final void notifyTables(ms0<? super String, y33> listener) {
    // Names only PlaybackQueueAudio as the table changed by an insert.
    listener.invoke("PlaybackQueueAudio");
  }

  @Override
  public Object invoke(Object p1) {
    notifyTables((ms0<? super String, y33>) p1);
    return y33.a;
  }
}
