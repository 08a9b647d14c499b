package androidx.camera.camera2.internal;

/**
 * Helpers that the app's build outlined from many classes into one: the ordinals and values of
 * enums kept as ints (1 to n, 0 for none), and string building. Each overload's arguments stand
 * in the order the callers pass them.
 */
public final class ZoomStateImpl$$ExternalSyntheticOutline0 {

    private ZoomStateImpl$$ExternalSyntheticOutline0() {}

    // ---- Enums kept as ints ----

    /** The ordinal of an enum value kept as an int. */
    public static int ordinal(int value) {
        return value - 1;
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }

    public static int ordinal(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).ordinal() : ((Integer) value) - 1;
    }

    /** The {@code count} values of an enum kept as ints, in declaration order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static Integer boxedOrdinalOrNull(int value) {
        return value == 0 ? null : value - 1;
    }

    public static Integer boxedOrdinalOrNull(Enum<?> value) {
        return value == null ? null : value.ordinal();
    }

    public static boolean equals(int first, int second) {
        return first == second;
    }

    public static boolean equals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    // ---- String building ----

    /** {@code prefix}, {@code first}, {@code middle}, {@code second}, {@code suffix}. */
    public static StringBuilder m(String prefix, Object first, String middle, Object second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /** {@code prefix}, {@code first}, {@code middle}, {@code second}, {@code suffix}. */
    public static StringBuilder m(int first, String prefix, String middle, String suffix, int second) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder startToString(int first, String prefix, String middle, String suffix, int second) {
        return m(first, prefix, middle, suffix, second);
    }

    public static String m(String prefix, Object first, String middle, Object second) {
        return prefix + first + middle + second;
    }

    /** What {@code builder} holds, then {@code first}, {@code middle} and {@code second}. */
    public static String m(StringBuilder builder, Object first, String middle, Object second) {
        return builder.append(first).append(middle).append(second).toString();
    }

    /** What {@code builder} holds, then {@code value} and {@code suffix}. */
    public static String m(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** What {@code builder} holds, then {@code value} and {@code suffix}. */
    public static String m(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String m_2(String prefix, Object first, String middle, Object second, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
