/*
 * Rounds a value up to a power of two: 5 gives 4 after subtracting one, 29 leading zeros, 1 << 3 =
 * 8.
 */
package unnamed;

public final class PowerOfTwoUtil {
   public static int nextPowerOfTwo(int value) {
      return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
   }
}
