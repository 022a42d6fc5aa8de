/*
 * Turns bytes into printable ASCII using C-style backslash escapes. Both escape overloads feed
 * escapeBytes through the ByteSequence view. The String overload first encodes to UTF-8, and the
 * ByteString overload reads the bytes through an adapter. Printable ASCII passes through
 * unchanged, named control characters and quotes get short escapes, and every other byte becomes a
 * three-digit octal escape.
 */
package unnamed;

import com.google.protobuf.ByteString;

/**
 * Provides methods for escaping text fragments for representation in
 * text-based formats.
 */
public final class StringEscaper {
    /** Interface for a subset of unmodifiable string methods. */
    public interface ByteSequence {
        byte byteAt(int offset);

        public int size();
    }

    /**
     * Adapter to treat a {@link ByteString} as a {@link ByteSequence}.
     */
    public static String escape(final ByteString string) {
        return escapeBytes(new ByteSequence() {
            @Override
            public byte byteAt(final int offset) {
                return string.byteAt(offset);
            }

            @Override
            public int size() {
                return string.size();
            }
        });
    }

    public static String escapeBytes(final ByteSequence input) {
        // The initial capacity is one char per byte; escapes grow the builder as needed, up to
        // four chars per byte.
        final StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            final byte b = input.byteAt(i);
            switch (b) {
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0x0b:
                    builder.append("\\v");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    // Only 0x20 to 0x7e pass through. Bytes above 0x7f are negative as Java bytes,
                    // so they also fall to the octal branch.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        // Octal escape of the unsigned byte, where the masks drop the
                        // sign-extended bits. Example: 0xC3, which is -61, gives digits 3, 0 and
                        // 3, so "\303"; 0x00 gives "\000".
                        builder.append('\\');
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    public static String escape(final String s) {
        // Each multi-byte character becomes one octal escape per UTF-8 byte, so "é" turns into
        // "\303\251".
        return escape(ByteString.copyFromUtf8(s));
    }
}
