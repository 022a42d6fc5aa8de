package unnamed;

public final class QueueTableClearNotifier extends v61 implements ms0 {
  public static final QueueTableClearNotifier INSTANCE = new QueueTableClearNotifier();

  public QueueTableClearNotifier() {
    super(1);
  }

  public final void notifyTables(ms0<? super String, y33> listener) {
    // Names only PlaybackQueueAudio as the table changed by the delete.
    listener.invoke("PlaybackQueueAudio");
  }

  @Override
  public Object invoke(Object p1) {
    notifyTables((ms0<? super String, y33>) p1);
    return y33.a;
  }
}
