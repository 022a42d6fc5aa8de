package unnamed;

import java.io.IOException;

/**
 * Signals that a stream was reset.
 */
public final class StreamResetException extends IOException {
  public final of0 errorCode;

  public StreamResetException(of0 errorCode) {
    // The error code is kept both in the field and in the message.
    super("stream was reset: " + errorCode);
    this.errorCode = errorCode;
  }
}
