/*
 * Merges two strings by alternating their characters, starting with first.
 */
package unnamed;

public final class StringInterleaver {
    public static String interleave(final String first, final String second) {
        final int lengthDifference = first.length() - second.length();
        // first must be the same length as second or exactly one longer. For example, "abc" and
        // "xy" give "axbyc", while "ab" and "xyz" throw.
        if (lengthDifference >= 0 && lengthDifference <= 1) {
            final StringBuilder sb = new StringBuilder(first.length() + second.length());
            for (int j = 0; j < first.length(); ++j) {
                sb.append(first.charAt(j));
                if (second.length() > j) {
                    sb.append(second.charAt(j));
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }
}
