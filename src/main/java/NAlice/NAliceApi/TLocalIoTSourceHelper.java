package NAlice.NAliceApi;

/**
 * Path helpers for the local device files.
 */
public final class TLocalIoTSourceHelper {

    private TLocalIoTSourceHelper() {
    }

    /** The system directory path under the given base: base followed by the suffix, as given. */
    public static String buildSystemPath(String base, String suffix) {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(base, suffix);
    }
}
