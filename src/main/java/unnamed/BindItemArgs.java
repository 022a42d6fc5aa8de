package unnamed;

public final class BindItemArgs extends v61 implements ms0 {
  public final long audioId;

  public final boolean inShuffledQueue;

  public BindItemArgs(long audioId, boolean inShuffledQueue) {
    super(1);
    this.audioId = audioId;
    this.inShuffledQueue = inShuffledQueue;
  }

  public final void bind(qr2 statement) {
    // Index 0 is the audio id and index 1 the shuffle flag, in insert column order.
    statement.f(0, audioId);
    statement.h(1, inShuffledQueue);
  }

  @Override
  public Object invoke(Object p1) {
    bind((qr2) p1);
    return y33.a;
  }
}
