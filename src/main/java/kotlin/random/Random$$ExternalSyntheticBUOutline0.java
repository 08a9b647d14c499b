package kotlin.random;

/**
 * Shared throws of compiled code, the message being the prefix, then the value: a rejected value
 * (m), a value of an unsupported type (m$1) and a missing one (m$2); the one-argument m$1 throws
 * the message alone.
 */
public final class Random$$ExternalSyntheticBUOutline0 {
    private Random$$ExternalSyntheticBUOutline0() {
    }

    public static void m(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void m$1(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void m$1(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void m$2(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
