/*
 * Stand-in for the BASS audio library (com.un4seen.bass.BASS, a native library from un4seen.com
 * that no package registry serves). It plays no sound: a stream's length is read from the file's
 * RIFF/WAVE header (other formats fail with BASS_ERROR_FILEFORM), its position follows the clock
 * (SystemClock.uptimeMillis) while it plays, and the end sync is called on a "BASS" thread when
 * the length has elapsed. Effects keep their parameters (BASS_FX's PEAKEQ per band). Positions
 * are bytes of 16-bit stereo PCM at the rate given to BASS_Init.
 */
package com.un4seen.bass;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BASS {
    public static final int BASS_OK = 0;
    public static final int BASS_ERROR_ALREADY = 14;
    static final int BASS_ERROR_FILEOPEN = 2;
    static final int BASS_ERROR_HANDLE = 5;
    static final int BASS_ERROR_POSITION = 7;
    static final int BASS_ERROR_INIT = 8;
    static final int BASS_ERROR_ILLTYPE = 19;
    static final int BASS_ERROR_ILLPARAM = 20;
    static final int BASS_ERROR_NOPLAY = 24;
    static final int BASS_ERROR_DECODE = 38;
    static final int BASS_ERROR_FILEFORM = 41;

    public static final int BASS_POS_BYTE = 0;
    public static final int BASS_STREAM_DECODE = 0x200000;
    public static final int BASS_SYNC_END = 2;

    public interface SYNCPROC {
        void SYNCPROC(int handle, int channel, int data, Object user);
    }

    static final class Stream {
        final int handle;
        final long length;
        final boolean decode;
        int source;
        boolean playing;
        long base;
        long startedAt;
        final Map<Integer, Object[]> syncs = new HashMap<>();
        final List<Integer> effects = new ArrayList<>();

        Stream(int handle, long length, boolean decode) {
            this.handle = handle;
            this.length = length;
            this.decode = decode;
        }

        long position() {
            if (!playing) return base;
            return Math.min(length, base + (SystemClock.uptimeMillis() - startedAt) * bytesPerSecond / 1000 / 4 * 4);
        }
    }

    private static final ThreadLocal<Integer> error = ThreadLocal.withInitial(() -> BASS_OK);
    private static final Map<Integer, Stream> streams = new HashMap<>();
    private static final Map<Integer, Map<Integer, BASS_FX.BASS_BFX_PEAKEQ>> effects = new HashMap<>();
    private static HandlerThread thread;
    private static Handler handler;
    private static long bytesPerSecond;
    private static int nextHandle = 1;

    private static boolean fail(int code) {
        error.set(code);
        return false;
    }

    private static int none(int code) {
        error.set(code);
        return 0;
    }

    private static boolean ok() {
        error.set(BASS_OK);
        return true;
    }

    private static Stream stream(int handle) {
        Stream stream = streams.get(handle);
        if (stream == null) fail(BASS_ERROR_HANDLE);
        return stream;
    }

    /**
     * Every option and value is ignored, and the call always succeeds.
     */
    public static boolean BASS_SetConfig(int option, int value) {
        return ok();
    }

    /**
     * The device and flags are ignored and no output device is opened; freq only sets the byte
     * rate used for lengths and positions.
     */
    public static synchronized boolean BASS_Init(int device, int freq, int flags) {
        if (thread != null) return fail(BASS_ERROR_ALREADY);
        thread = new HandlerThread("BASS");
        thread.start();
        handler = new Handler(thread.getLooper());
        bytesPerSecond = freq * 4L;
        return ok();
    }

    /**
     * Only checks that BASS_Init has run, since there is no output to resume.
     */
    public static synchronized boolean BASS_Start() {
        return thread != null ? ok() : fail(BASS_ERROR_INIT);
    }

    public static synchronized boolean BASS_Free() {
        if (thread == null) return fail(BASS_ERROR_INIT);
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
        thread = null;
        streams.clear();
        effects.clear();
        return ok();
    }

    /** No plugin code exists without the native library. */
    public static int BASS_PluginLoad(String file, int flags) {
        return none(BASS_ERROR_FILEOPEN);
    }

    /**
     * Any handle succeeds, even one that was never loaded, whereas the library fails with
     * BASS_ERROR_HANDLE for a handle that is not valid.
     */
    public static boolean BASS_PluginFree(int handle) {
        return ok();
    }

    /**
     * The offset and length arguments are ignored: the header is read from the descriptor's
     * current position, and the stream always spans the whole data chunk.
     */
    public static synchronized int BASS_StreamCreateFile(ParcelFileDescriptor file, long offset, long length, int flags) {
        if (thread == null) return none(BASS_ERROR_INIT);
        if (file == null) return none(BASS_ERROR_FILEOPEN);
        double seconds;
        try {
            seconds = wavSeconds(new DataInputStream(new FileInputStream(file.getFileDescriptor())));
        } catch (IOException e) {
            return none(BASS_ERROR_FILEFORM);
        }
        return create((long) (seconds * bytesPerSecond) / 4 * 4, (flags & BASS_STREAM_DECODE) != 0, 0);
    }

    /** The length of a RIFF/WAVE file: its data size over its byte rate. */
    private static double wavSeconds(DataInputStream in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        in.skipBytes(4);
        in.readFully(id);
        if (!"WAVE".equals(new String(id, StandardCharsets.US_ASCII))) throw new IOException("not a WAVE file");
        int byteRate = 0;
        while (true) {
            in.readFully(id);
            int size = Integer.reverseBytes(in.readInt());
            String chunk = new String(id, StandardCharsets.US_ASCII);
            if (chunk.equals("data") && byteRate > 0) return (double) size / byteRate;
            if (chunk.equals("fmt ")) {
                in.skipBytes(8);
                byteRate = Integer.reverseBytes(in.readInt());
                size -= 12;
            }
            in.skipBytes(size + (size & 1));
        }
    }

    static synchronized int create(long length, boolean decode, int source) {
        Stream stream = new Stream(nextHandle++, length, decode);
        stream.source = source;
        streams.put(stream.handle, stream);
        ok();
        return stream.handle;
    }

    static synchronized int tempoCreate(int channel, int flags) {
        Stream source = stream(channel);
        if (source == null) return 0;
        if (!source.decode) return none(BASS_ERROR_DECODE);
        return create(source.length, false, (flags & BASS_FX.BASS_FX_FREESOURCE) != 0 ? channel : 0);
    }

    public static synchronized boolean BASS_StreamFree(int handle) {
        Stream stream = streams.remove(handle);
        if (stream == null) return fail(BASS_ERROR_HANDLE);
        handler.removeCallbacksAndMessages(stream);
        for (int fx : stream.effects) effects.remove(fx);
        if (stream.source != 0) BASS_StreamFree(stream.source);
        return ok();
    }

    public static synchronized boolean BASS_ChannelPlay(int handle, boolean restart) {
        Stream stream = stream(handle);
        if (stream == null) return false;
        if (stream.decode) return fail(BASS_ERROR_DECODE);
        stream.base = restart ? 0 : stream.position();
        start(stream);
        return ok();
    }

    private static void start(Stream stream) {
        handler.removeCallbacksAndMessages(stream);
        stream.playing = true;
        stream.startedAt = SystemClock.uptimeMillis();
        handler.postAtTime(() -> end(stream), stream,
                stream.startedAt + (stream.length - stream.base) * 1000 / bytesPerSecond);
    }

    private static void end(Stream stream) {
        List<Object[]> ends = new ArrayList<>();
        synchronized (BASS.class) {
            if (!stream.playing || streams.get(stream.handle) != stream) return;
            stream.playing = false;
            stream.base = stream.length;
            for (Map.Entry<Integer, Object[]> sync : stream.syncs.entrySet()) {
                if ((int) sync.getValue()[0] == BASS_SYNC_END) ends.add(new Object[] {sync.getKey(), sync.getValue()[1], sync.getValue()[2]});
            }
        }
        for (Object[] sync : ends) ((SYNCPROC) sync[1]).SYNCPROC((int) sync[0], stream.handle, 0, sync[2]);
    }

    public static synchronized boolean BASS_ChannelPause(int handle) {
        Stream stream = stream(handle);
        if (stream == null) return false;
        if (!stream.playing) return fail(BASS_ERROR_NOPLAY);
        stream.base = stream.position();
        stream.playing = false;
        handler.removeCallbacksAndMessages(stream);
        return ok();
    }

    /**
     * The mode is ignored, so every position is given in bytes.
     */
    public static synchronized long BASS_ChannelGetPosition(int handle, int mode) {
        Stream stream = stream(handle);
        if (stream == null) return -1;
        ok();
        return stream.position();
    }

    /**
     * The mode is ignored, and pos is always taken as bytes.
     */
    public static synchronized boolean BASS_ChannelSetPosition(int handle, long pos, int mode) {
        Stream stream = stream(handle);
        if (stream == null) return false;
        if (pos < 0 || pos > stream.length) return fail(BASS_ERROR_POSITION);
        stream.base = pos;
        if (stream.playing) start(stream);
        return ok();
    }

    public static synchronized double BASS_ChannelBytes2Seconds(int handle, long pos) {
        if (stream(handle) == null) return -1;
        ok();
        return (double) pos / bytesPerSecond;
    }

    public static synchronized long BASS_ChannelSeconds2Bytes(int handle, double pos) {
        if (stream(handle) == null) return -1;
        ok();
        return (long) (pos * bytesPerSecond) / 4 * 4;
    }

    /**
     * The param is ignored, and only a type exactly equal to BASS_SYNC_END is ever called; other
     * sync types, and BASS_SYNC_END combined with flags, are stored but never fire.
     */
    public static synchronized int BASS_ChannelSetSync(int handle, int type, long param, SYNCPROC proc, Object user) {
        Stream stream = stream(handle);
        if (stream == null) return 0;
        int sync = nextHandle++;
        stream.syncs.put(sync, new Object[] {type, proc, user});
        ok();
        return sync;
    }

    /**
     * Only PEAKEQ is accepted and any other type fails with BASS_ERROR_ILLTYPE, whereas the
     * library supports many effect types; priority is ignored.
     */
    public static synchronized int BASS_ChannelSetFX(int handle, int type, int priority) {
        Stream stream = stream(handle);
        if (stream == null) return 0;
        if (type != BASS_FX.BASS_FX_BFX_PEAKEQ) return none(BASS_ERROR_ILLTYPE);
        int fx = nextHandle++;
        stream.effects.add(fx);
        effects.put(fx, new HashMap<>());
        ok();
        return fx;
    }

    public static synchronized boolean BASS_FXSetParameters(int handle, Object params) {
        Map<Integer, BASS_FX.BASS_BFX_PEAKEQ> bands = effects.get(handle);
        if (bands == null) return fail(BASS_ERROR_HANDLE);
        if (!(params instanceof BASS_FX.BASS_BFX_PEAKEQ)) return fail(BASS_ERROR_ILLPARAM);
        BASS_FX.BASS_BFX_PEAKEQ band = new BASS_FX.BASS_BFX_PEAKEQ();
        copy((BASS_FX.BASS_BFX_PEAKEQ) params, band);
        bands.put(band.lBand, band);
        return ok();
    }

    public static synchronized boolean BASS_FXGetParameters(int handle, Object params) {
        Map<Integer, BASS_FX.BASS_BFX_PEAKEQ> bands = effects.get(handle);
        if (bands == null) return fail(BASS_ERROR_HANDLE);
        if (!(params instanceof BASS_FX.BASS_BFX_PEAKEQ)) return fail(BASS_ERROR_ILLPARAM);
        BASS_FX.BASS_BFX_PEAKEQ band = bands.get(((BASS_FX.BASS_BFX_PEAKEQ) params).lBand);
        if (band == null) return fail(BASS_ERROR_ILLPARAM);
        copy(band, (BASS_FX.BASS_BFX_PEAKEQ) params);
        return ok();
    }

    private static void copy(BASS_FX.BASS_BFX_PEAKEQ from, BASS_FX.BASS_BFX_PEAKEQ to) {
        to.lBand = from.lBand;
        to.fBandwidth = from.fBandwidth;
        to.fCenter = from.fCenter;
        to.fGain = from.fGain;
        to.lChannel = from.lChannel;
    }

    public static int BASS_ErrorGetCode() {
        return error.get();
    }
}
