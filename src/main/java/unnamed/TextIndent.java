package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TextIndent extends au2 {
    /**
     * Returns the shared IdentityInvoker for an empty prefix, so no Prefixer is created. Any other
     * prefix gives a Prefixer that captures it.
     */
    public static final ms0<String, String> prefixFunction(String prefix) {
        // Prepends the prefix to each line it is given
        final class Prefixer extends v61<String> implements ms0<String, String> {
            public Prefixer() {
                super(1);
            }

            @Override
            public final String invoke(String line) {
                return prefix + line;
            }
        }
        return prefix.length() == 0 ? IdentityInvoker.instance : new Prefixer();
    }

    /**
     * Counts the leading characters accepted by bo.c. If every character passes, the whole length
     * is returned, so "   " gives 3 and "" gives 0. "  ab" gives 2.
     */
    public static final int indentWidth(String str) {
        int length = str.length();
        int i = 0;
        while (true) {
            if (i < length) {
                if (bo.c(str.charAt(i))) {
                    i++;
                } else {
                    length = i;
                    break;
                }
            } else {
                // The -1 marker means the scan ran off the end without a rejected character.
                length = -1;
                break;
            }
        }
        return length == -1 ? str.length() : length;
    }

    /**
     * Measures the indent over the lines where zt2.u is false and takes the smallest via fq.O.
     * Each kept line is passed through lu2.H0 with that count and then prefixed with newIndent.
     */
    public static final String replaceIndent(String str, String newIndent) {
        List<String> lines = ju2.d0(str);
        ArrayList<String> nonBlankLines = new ArrayList<>();
        for (String element : lines) {
            if (!zt2.u(element)) {
                nonBlankLines.add(element);
            }
        }
        Collection<Integer> indents = new ArrayList<>(fq.p(nonBlankLines, 10));
        for (String line : nonBlankLines) {
            indents.add(indentWidth(line));
        }
        // Common indent of the non-blank lines, 0 when there are none
        Integer commonIndentOrNull = (Integer) fq.O(indents);
        int commonIndent = commonIndentOrNull != null ? commonIndentOrNull.intValue() : 0;
        // Only an initial capacity, so a low estimate just grows the builder. For example, 20
        // chars, 3 lines and newIndent "  " give 26.
        int length = str.length() + (newIndent.length() * lines.size());
        ms0<String, String> transform = prefixFunction(newIndent);
        int lastIndex = fq.i(lines);
        Collection<String> resultLines = new ArrayList<>();
        int index = 0;
        for (String element : lines) {
            int nextIndex = index + 1;
            // index goes negative only if the counter overflows past Integer.MAX_VALUE.
            if (index < 0) {
                fq.o();
            }
            String line = element;
            // A blank first or last line is dropped
            if (index != 0 && index != lastIndex || !zt2.u(line)) {
                String dropped = lu2.H0(line, commonIndent);
                if (dropped != null) {
                    String prefixed = transform.invoke(dropped);
                    if (prefixed != null) {
                        line = prefixed;
                    }
                }
            } else {
                // null marks the line for omission by the check below.
                line = null;
            }
            if (line != null) {
                resultLines.add(line);
            }
            index = nextIndex;
        }
        // Joins the kept lines with "\n"
        return ((StringBuilder) fq.K(resultLines, new StringBuilder(length), "\n", null, null, 0, null, null, 124, null))
                .toString();
    }

    /**
     * For each kept line, leading characters accepted by bo.c are skipped. If marginPrefix
     * follows, the text after it is prefixed with newIndent. With "|", "   |foo" becomes newIndent
     * + "foo".
     */
    public static final String replaceIndentByMargin(String str, String newIndent, String marginPrefix) {
        // Throws IllegalArgumentException when zt2.u(marginPrefix) is true.
        if (!(!zt2.u(marginPrefix))) {
            throw new IllegalArgumentException(("marginPrefix must be non-blank string.").toString());
        }
        List<String> lines = ju2.d0(str);
        int length = str.length() + (newIndent.length() * lines.size());
        ms0<String, String> transform = prefixFunction(newIndent);
        int lastIndex = fq.i(lines);
        Collection<String> resultLines = new ArrayList<>();
        int index = 0;
        for (String element : lines) {
            int nextIndex = index + 1;
            if (index < 0) {
                fq.o();
            }
            String line = element;
            String trimmed = null;
            // A blank first or last line is dropped
            if (index != 0 && index != lastIndex || !zt2.u(line)) {
                int length2 = line.length();
                int firstNonWhitespaceIndex = 0;
                while (true) {
                    if (firstNonWhitespaceIndex >= length2) {
                        // A line made only of accepted characters gets -1 and is then kept
                        // unchanged.
                        firstNonWhitespaceIndex = -1;
                        break;
                    }
                    if (!bo.c(line.charAt(firstNonWhitespaceIndex))) {
                        break;
                    }
                    firstNonWhitespaceIndex++;
                }
                if (firstNonWhitespaceIndex != -1 && zt2.E(line, marginPrefix, firstNonWhitespaceIndex, false, 4, null)) {
                    // Everything after the margin prefix is kept verbatim, including any spaces.
                    trimmed = line.substring(firstNonWhitespaceIndex + marginPrefix.length());
                }
                // Lines without the margin prefix are kept unchanged
                if (trimmed != null) {
                    String prefixed = transform.invoke(trimmed);
                    if (prefixed != null) {
                        line = prefixed;
                    }
                }
            } else {
                line = null;
            }
            if (line != null) {
                resultLines.add(line);
            }
            index = nextIndex;
        }
        // Joins the kept lines with "\n"
        return ((StringBuilder) fq.K(resultLines, new StringBuilder(length), "\n", null, null, 0, null, null, 124, null))
                .toString();
    }

    /**
     * Default-argument bridge. When bit 0 of i is set, "|" replaces str2. obj is ignored.
     */
    public static String trimMargin$default(String str, String str2, int i, Object obj) {
        return trimMargin(str, (i & 1) != 0 ? "|" : str2);
    }

    /**
     * An empty newIndent makes prefixFunction return the identity, so lines are only trimmed.
     */
    public static final String trimMargin(String str, String str2) {
        return replaceIndentByMargin(str, "", str2);
    }

    public static String stripIndent(String str) {
        return replaceIndent(str, "");
    }
}
