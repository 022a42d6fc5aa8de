package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public class TextIndent {
    /**
     * Returns the shared IdentityInvoker for an empty prefix, so no Prefixer is created. Any other
     * prefix gives a Prefixer that captures it.
     */
    public static final Function1<String, String> prefixFunction(String prefix) {
        // Prepends the prefix to each line it is given
        final class Prefixer extends Lambda<String> implements Function1<String, String> {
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
     * Counts the leading characters accepted by CharsKt.isWhitespace. If every character passes, the whole length
     * is returned, so "   " gives 3 and "" gives 0. "  ab" gives 2.
     */
    public static final int indentWidth(String str) {
        int length = str.length();
        int i = 0;
        while (true) {
            if (i < length) {
                if (CharsKt.isWhitespace(str.charAt(i))) {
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
     * Measures the indent over the lines where StringsKt.isBlank is false and takes the smallest via CollectionsKt.minOrNull.
     * Each kept line is passed through StringsKt.drop with that count and then prefixed with newIndent.
     */
    public static final String replaceIndent(String str, String newIndent) {
        List<String> lines = StringsKt.lines(str);
        ArrayList<String> nonBlankLines = new ArrayList<>();
        for (String element : lines) {
            if (!StringsKt.isBlank(element)) {
                nonBlankLines.add(element);
            }
        }
        Collection<Integer> indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
        for (String line : nonBlankLines) {
            indents.add(indentWidth(line));
        }
        // Common indent of the non-blank lines, 0 when there are none
        Integer commonIndentOrNull = (Integer) CollectionsKt.minOrNull(indents);
        int commonIndent = commonIndentOrNull != null ? commonIndentOrNull.intValue() : 0;
        // Only an initial capacity, so a low estimate just grows the builder. For example, 20
        // chars, 3 lines and newIndent "  " give 26.
        int length = str.length() + (newIndent.length() * lines.size());
        Function1<String, String> transform = prefixFunction(newIndent);
        int lastIndex = CollectionsKt.getLastIndex(lines);
        Collection<String> resultLines = new ArrayList<>();
        int index = 0;
        for (String element : lines) {
            int nextIndex = index + 1;
            // index goes negative only if the counter overflows past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String line = element;
            // A blank first or last line is dropped
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                String dropped = StringsKt.drop(line, commonIndent);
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
        return ((StringBuilder) CollectionsKt.joinTo(resultLines, new StringBuilder(length), "\n", "", "", -1, "...", null))
                .toString();
    }

    /**
     * For each kept line, leading characters accepted by CharsKt.isWhitespace are skipped. If marginPrefix
     * follows, the text after it is prefixed with newIndent. With "|", "   |foo" becomes newIndent
     * + "foo".
     */
    public static final String replaceIndentByMargin(String str, String newIndent, String marginPrefix) {
        // Throws IllegalArgumentException when StringsKt.isBlank(marginPrefix) is true.
        if (!(!StringsKt.isBlank(marginPrefix))) {
            throw new IllegalArgumentException(("marginPrefix must be non-blank string.").toString());
        }
        List<String> lines = StringsKt.lines(str);
        int length = str.length() + (newIndent.length() * lines.size());
        Function1<String, String> transform = prefixFunction(newIndent);
        int lastIndex = CollectionsKt.getLastIndex(lines);
        Collection<String> resultLines = new ArrayList<>();
        int index = 0;
        for (String element : lines) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String line = element;
            String trimmed = null;
            // A blank first or last line is dropped
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                int lineLength = line.length();
                int firstNonWhitespaceIndex = 0;
                while (true) {
                    if (firstNonWhitespaceIndex >= lineLength) {
                        // A line made only of accepted characters gets -1 and is then kept
                        // unchanged.
                        firstNonWhitespaceIndex = -1;
                        break;
                    }
                    if (!CharsKt.isWhitespace(line.charAt(firstNonWhitespaceIndex))) {
                        break;
                    }
                    firstNonWhitespaceIndex++;
                }
                if (firstNonWhitespaceIndex != -1 && StringsKt.startsWith(line, marginPrefix, firstNonWhitespaceIndex, false)) {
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
        return ((StringBuilder) CollectionsKt.joinTo(resultLines, new StringBuilder(length), "\n", "", "", -1, "...", null))
                .toString();
    }

    /**
     * Default-argument bridge. When bit 0 of mask is set, "|" replaces marginPrefix. marker is ignored.
     */
    public static String trimMargin$default(String str, String marginPrefix, int mask, Object marker) {
        return trimMargin(str, (mask & 1) != 0 ? "|" : marginPrefix);
    }

    /**
     * An empty newIndent makes prefixFunction return the identity, so lines are only trimmed.
     */
    public static final String trimMargin(String str, String marginPrefix) {
        return replaceIndentByMargin(str, "", marginPrefix);
    }

    public static String stripIndent(String str) {
        return replaceIndent(str, "");
    }
}
