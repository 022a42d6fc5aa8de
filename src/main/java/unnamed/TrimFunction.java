package unnamed;

/**
 * Strips leading and trailing whitespace, so " jazz " becomes "jazz".
 */
public final class TrimFunction extends Lambda<String> implements Function<String, String> {
  public static final TrimFunction INSTANCE = new TrimFunction();

  public TrimFunction() {
    super(1);
  }

  @Override
  public final String invoke(String q) {
    return StringsKt.trim((CharSequence) q).toString();
  }
}
