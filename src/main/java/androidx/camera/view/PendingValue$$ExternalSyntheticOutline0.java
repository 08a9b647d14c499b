package androidx.camera.view;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Helpers that the app's build outlined from many classes into one: steps of the data classes'
 * hash codes, string building, and a step of Compose's layout nodes. Each overload's arguments
 * stand in the order the callers pass them.
 */
public final class PendingValue$$ExternalSyntheticOutline0 {

    private PendingValue$$ExternalSyntheticOutline0() {}

    // ---- Hash codes: (hash so far + the field's hash) times the multiplier ----

    public static int m(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int m(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int m(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int m(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int m(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // ---- String building ----

    public static String m(String prefix, String value) {
        return prefix + value;
    }

    public static String m(String prefix, Object value) {
        return prefix + value;
    }

    public static String m(Object value, String prefix) {
        return prefix + value;
    }

    /** {@code value} in hexadecimal after what {@code builder} holds. */
    public static String m(int value, StringBuilder builder) {
        return builder.append(Integer.toHexString(value)).toString();
    }

    public static String m(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String m(String first, String middle, String second) {
        return first + middle + second;
    }

    public static String m(StringBuilder builder, int value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String m(StringBuilder builder, Object value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** What {@code builder} holds, then {@code value} and {@code suffix}. */
    public static String m(String suffix, StringBuilder builder, Object value) {
        return builder.append(value).append(suffix).toString();
    }

    /** What {@code builder} holds, then {@code value} and {@code suffix}. */
    public static String m(StringBuilder builder, String suffix, Object value) {
        return builder.append(value).append(suffix).toString();
    }

    public static String m(Object first, String prefix, String middle, Object second) {
        return prefix + first + middle + second;
    }

    public static String m(int first, String prefix, String middle, String suffix, int second) {
        return prefix + first + middle + second + suffix;
    }

    /** {@code builder} with {@code first}, {@code middle}, {@code second} and {@code suffix} added. */
    public static StringBuilder m(Object first, Object second, String middle, String suffix, StringBuilder builder) {
        return builder.append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder m_2(Object value, String suffix) {
        return new StringBuilder().append(value).append(suffix);
    }

    // ---- Compose ----

    /** Keeps a layout node's composite key hash: remembered, and set on the node. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void m(int hash, Composer composer, int nodeHash, Function2 setCompositeKeyHash) {
        composer.updateRememberedValue(hash);
        composer.apply(nodeHash, setCompositeKeyHash);
    }
}
