package NAlice.NAliceApi;

/** String helpers, kept under the name that their callers use. */
public final class TLocalIoTSourceStrings {

    private TLocalIoTSourceStrings() {
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
