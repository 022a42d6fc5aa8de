package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Runs a list of ImageHeaderParser in list order and returns the first definite answer. Every
 * input is put back at its start after each parser, so the next parser reads the same bytes.
 */
public final class a {
    /**
     * Reads an orientation value from an image with a single parser.
     */
    public interface g {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Reads an image type with a single parser.
     * @see g
     * @see #h
     */
    public interface h {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Parse the orientation from the image, or -1 if no parser recognizes it.
     *
     * @param parsers The list of parsers to use.
     */
    public static int b(List<ImageHeaderParser> parsers, final InputStream input, final ArrayPool local) throws IOException {
        if (input == null) {
            return -1;
        }

        InputStream resettableInput = input;
        // A stream without mark support is wrapped in a pooled buffered stream so that reset works
        // between parsers.
        if (!input.markSupported()) {
            resettableInput = new RecyclableBufferedInputStream(input, local);
        }
        // 5 MiB mark limit, so every parser can reset to the start
        resettableInput.mark(5242880);
        final InputStream finalIs = resettableInput;
        return d(parsers,
                new g() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(finalIs, local);
                        } finally {
                            // Reset runs in finally, so the next parser starts at the marked start
                            // even if this one threw or stopped partway. A parser that reads past
                            // the mark limit can make reset throw, which ends the search.
                            finalIs.reset();
                        }
                    }
                });
    }

    public static int c(
            List<ImageHeaderParser> parsers,
            final ByteBuffer byteBuffer,
            final ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(parsers, new g() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(byteBuffer, arrayPool);
                } finally {
                    // Rewound after each parser so the next one sees the same buffer contents from
                    // the start.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    public static int a(List<ImageHeaderParser> parsers,
                        final ParcelFileDescriptorRewinder rewinder, final ArrayPool local) throws IOException {
        return d(parsers,
                new g() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        // Each parser gets a new stream over the descriptor. The stream is
                        // released before rewinder.a() is called again in finally, and this
                        // happens even when the parser throws.
                        RecyclableBufferedInputStream stream = null;
                        try {
                            stream = new RecyclableBufferedInputStream(
                                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                                    local);
                            return parser.getOrientation(stream, local);
                        } finally {
                            if (stream != null) {
                                stream.release();
                            }

                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Call {@link g#a(ImageHeaderParser)} on each parser in parsers until the parser returns
     * a value other than -1.
     */
    public static int d(List<ImageHeaderParser> parsers, g parser)
            throws IOException {
        // Returns the first result that is not -1. An empty list or all parsers failing gives -1.
        // An exception from any parser stops the loop and propagates.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            int result = parser.a(imageHeaderParser);
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, final InputStream input,
                                                final ArrayPool local) throws IOException {
        // A null input gives UNKNOWN without calling any parser.
        if (input == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        InputStream resettable = input;
        if (!input.markSupported()) {
            resettable = new RecyclableBufferedInputStream(input, local);
        }
        // 5 MiB mark limit, so every parser can reset to the start
        resettable.mark(5242880);
        final InputStream finalIs = resettable;
        return h(parsers, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers,
                                                final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool local) throws IOException {
        return h(parsers, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                // Same per-parser stream lifecycle as the orientation lookup over the descriptor.
                RecyclableBufferedInputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(
                            new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                            local);
                    return parser.getType(stream);
                } finally {
                    if (stream != null) {
                        stream.release();
                    }

                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(parsers, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType h(
            List<ImageHeaderParser> parsers,
            h parser) throws IOException {
        // Returns the first result that is not UNKNOWN. An empty list gives UNKNOWN, and an
        // exception from any parser stops the search.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            ImageHeaderParser.ImageType result = parser.a(imageHeaderParser);
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
