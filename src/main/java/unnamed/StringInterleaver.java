package unnamed;

public final class StringInterleaver {
    /**
     * The first string must equal the second in length or be one longer. For example, "ace" and
     * "bd" give "abcde"; other lengths throw.
     */
    public static String interleave(final String str, final String str2) {
        final int i = str.length() - str2.length();
        if (i >= 0 && i <= 1) {
            final StringBuilder sb = new StringBuilder(str.length() + str2.length());
            for (int j = 0; j < str.length(); ++j) {
                sb.append(str.charAt(j));
                if (str2.length() > j) {
                    sb.append(str2.charAt(j));
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }
}
