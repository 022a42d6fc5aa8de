package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * A {@link ValueSink} that supports encoding values into a {@link ObjectNode} using an {@link
 * ObjectWriter}.
 *
 * <p>Instances can be reused for multiple values provided reset is called between each usage.
 */
public class ValueEncoderContext implements ValueSink {
  public final ObjectWriter writer;

  public FieldDescriptor field;
  public boolean nullable = false;
  public boolean encodedOnce = false;

  public ValueEncoderContext(ObjectWriter writer) {
    this.writer = writer;
  }

  /**
   * Allows exactly one add per reset. The flag is set before the write, so an add whose write
   * throws still counts, and the next add throws EncodingException.
   */
  public final void checkNotUsed() {
    if (encodedOnce) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    encodedOnce = true;
  }

  @Override
  public ValueSink add(String value) throws IOException {
    checkNotUsed();
    writer.writeString(field, value, nullable);
    return this;
  }

  @Override
  public ValueSink add(boolean value) throws IOException {
    checkNotUsed();
    writer.writeBoolean(field, value, nullable);
    return this;
  }

  /**
   * Readies the context for the next value. The field and nullable flag given here apply only to
   * the single add that follows.
   */
  public void reset(FieldDescriptor field, boolean nullable) {
    this.encodedOnce = false;
    this.field = field;
    this.nullable = nullable;
  }
}
