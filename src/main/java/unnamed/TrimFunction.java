/*
 * Strips leading and trailing whitespace and returns a String, so "  rock " becomes "rock".
 * SearchFragment shares the single INSTANCE for its query stream.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TrimFunction extends Lambda<String> implements Function1<CharSequence, String> {
  public static final TrimFunction INSTANCE = new TrimFunction();

  public TrimFunction() {
    super(1);
  }

  @Override
  public final String invoke(CharSequence text) {
    return StringsKt.trim(text).toString();
  }
}
