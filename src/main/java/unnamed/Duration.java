/*
 * Lets Java build, wrap and read durations kept as raw longs. box and unbox move between the raw
 * long and a wrapper whose equality and hash follow that long alone, and the static helpers decode
 * the unit bit and count to convert into other units.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Java face of kotlin.time.Duration. Java sees a Duration as its raw long: the value shifted left
 * by one, with bit 0 clear for nanoseconds and set for milliseconds.
 */
public final class Duration {
    public static final Companion Companion = new Companion();

    private final long rawValue;

    private Duration(long rawValue) {
        this.rawValue = rawValue;
    }

    public static Duration box(long raw) {
        return new Duration(raw);
    }

    public long unbox() {
        return rawValue;
    }

    public static long fromMillis(long millis) {
        return DurationKt.toDuration(millis, DurationUnit.MILLISECONDS);
    }

    public static long toMillis(long raw) {
        return toLong(raw, DurationUnit.MILLISECONDS);
    }

    public static long inWholeSeconds(long raw) {
        return toLong(raw, DurationUnit.SECONDS);
    }

    public static double inSeconds(long raw) {
        // The arithmetic shift keeps the sign; for example, raw 3001 is 1500 ms, and 1500 / 1e3
        // gives 1.5 seconds.
        return (raw >> 1) / ((raw & 1) == 0 ? 1e9 : 1e3);
    }

    public static int toInt(long raw, DurationUnit unit) {
        // Clamps to the int range before narrowing, so an out-of-range value becomes
        // Integer.MAX_VALUE or MIN_VALUE rather than wrapping.
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, toLong(raw, unit)));
    }

    private static long toLong(long raw, DurationUnit unit) {
        TimeUnit source = (raw & 1) == 0 ? TimeUnit.NANOSECONDS : TimeUnit.MILLISECONDS;
        // TimeUnit.convert truncates toward zero, so 1500 ms in seconds gives 1.
        return TimeUnit.valueOf(unit.name()).convert(raw >> 1, source);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Duration && ((Duration) other).rawValue == rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(rawValue);
    }

    public static final class Companion {
        public long zero() {
            // A raw 0 has bit 0 clear, so it is zero nanoseconds.
            return 0L;
        }
    }
}
