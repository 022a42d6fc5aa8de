/*
 * Holds a set of style resource ids as public static ints and has no logic of its own.
 */
package unnamed;

/**
 * The fields are not final, so whatever value was last stored is the one any reader sees.
 */
public final class StyleResources {
    public static int styleA = 2132017558;
    public static int styleB = 2132017604;
    public static int styleC = 2132017705;
    public static int styleD = 2132017755;
    public static int styleE = 2132017966;
    public static int styleF = 2132018034;
    public static int styleG = 2132018035;
    public static int styleH = 2132018036;
    public static int styleI = 2132018038;
    public static int styleJ = 2132018043;
    public static int styleK = 2132018044;
    public static int styleL = 2132018177;
    public static int styleM = 2132018179;
    public static int styleN = 2132018182;
    public static int styleO = 2132018222;
    public static int styleP = 2132018223;
    public static int styleQ = 2132018231;
    public static int styleR = 2132018243;
    public static int styleS = 2132018249;
    public static int styleT = 2132018245;
    public static int styleU = 2132018255;
    public static int styleV = 2132018256;
    public static int styleW = 2132018259;
    public static int styleX = 2132018263;
    public static int styleY = 2132018264;
    public static int styleZ = 2132018300;
    public static int styleAA = 2132018323;
    public static int styleAB = 2132018331;
}
