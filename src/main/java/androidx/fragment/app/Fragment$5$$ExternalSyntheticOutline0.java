package androidx.fragment.app;

import android.content.Context;
import android.graphics.Paint;

/**
 * Helpers that the app's build outlined from many classes into one: a null check, a paint of one
 * colour, trimming, and string building. Each overload's arguments stand in the order the callers
 * pass them.
 */
public final class Fragment$5$$ExternalSyntheticOutline0 {

    private Fragment$5$$ExternalSyntheticOutline0() {}

    /** Fails with NullPointerException where {@code value} is null. */
    public static void m(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** A paint of {@code color}. */
    public static Paint m(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }

    public static StringBuilder m(String start) {
        return new StringBuilder(start);
    }

    /** {@code value} without its first {@code fromStart} and last {@code fromEnd} characters. */
    public static String m(int fromEnd, int fromStart, String value) {
        return value.substring(fromStart, value.length() - fromEnd);
    }

    /** The package's name, then {@code suffix}, after what {@code builder} holds. */
    public static String m(Context context, StringBuilder builder, String suffix) {
        return builder.append(context.getPackageName()).append(suffix).toString();
    }

    public static String m(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String m(char suffix, String prefix, Object value) {
        return prefix + value + suffix;
    }

    public static String m(Object value, String prefix) {
        return prefix + value;
    }

    public static String m(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    public static String m(StringBuilder builder, Object value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** What {@code builder} holds, then the four parts in order. */
    public static String m(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        return m_2(builder, first, second, third, fourth).toString();
    }

    /** {@code builder} with the four parts added in order. */
    public static StringBuilder m_2(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }
}
