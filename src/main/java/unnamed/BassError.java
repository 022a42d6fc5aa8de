package unnamed;

import com.un4seen.bass.BASS;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A BASS error code as an exception.
 */
public final class BassError extends RuntimeException {

    public final int code;

    /**
     * Bit 0 of mask set means the code was left out: the last BASS error of this thread is taken.
     */
    public BassError(int code, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? BASS.BASS_ErrorGetCode() : code);
    }

    private BassError(int code) {
        super("BASS error, code " + code);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
