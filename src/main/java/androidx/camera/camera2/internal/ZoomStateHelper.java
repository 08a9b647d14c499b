package androidx.camera.camera2.internal;

/** Helpers that the app's build outlined: an unboxed enum's values, and a two-value string. */
public final class ZoomStateHelper {

    private ZoomStateHelper() {}

    /** The values 1 to {@code count} of an enum kept as ints, in declaration order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** {@code prefix}, {@code first}, {@code middle}, {@code second}, {@code suffix} in one string. */
    public static String format(int first, String prefix, String middle, String suffix, int second) {
        return prefix + first + middle + second + suffix;
    }
}
