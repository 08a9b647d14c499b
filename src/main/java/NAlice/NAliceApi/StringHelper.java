/*
 * Static string and hash helpers: wrap and messageWithCode concatenate directly, while
 * appendSuffix, appendFlagSuffix and combineHash pass their arguments on to the shared overloads
 * in the same package.
 */
package NAlice.NAliceApi;

/** Message and hash helpers, kept under the name that their callers use. */
public final class StringHelper {

    private StringHelper() {
    }

    public static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String messageWithCode(int code, String label) {
        return label + code;
    }

    public static String appendSuffix(StringBuilder builder, Object value, String suffix) {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(builder, value, suffix);
    }

    public static String appendFlagSuffix(StringBuilder builder, boolean value, String suffix) {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(builder, value, suffix);
    }

    /**
     * Adds the value to hash, then multiplies by factor, so combineHash(3, 5, 31) gives (3 + 5) *
     * 31 = 248.
     */
    public static int combineHash(int value, int hash, int factor) {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(value, hash, factor);
    }
}
