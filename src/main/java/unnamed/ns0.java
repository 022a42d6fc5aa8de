package unnamed;

import kotlin.Function;

/**
 * Eleven parameter types P1 to P11, then result type R for bt0.
 */
public interface ns0<
        P1,
        P2,
        P3,
        P4,
        P5,
        P6,
        P7,
        P8,
        P9,
        P10,
        P11,
        R>
        extends Function<R> {
}
