package NAlice.NAliceApi;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Iterator;
import java.util.List;

/**
 * Shared snippets that callers across the app reuse by overload: hash steps, message builders,
 * interpolation steps and the failure raised when a removed listener type is met.
 */
public final class TLocalIoTSource$$ExternalSyntheticOutline0 {

    private TLocalIoTSource$$ExternalSyntheticOutline0() {
    }

    /** One hash step: adds the value's hash to {@code hash}, then multiplies by {@code factor}. */
    public static int m(int hash, int factor, long value) {
        return (Long.hashCode(value) + hash) * factor;
    }

    /** The same step for any value; null hashes to 0. */
    public static int m(int hash, int factor, Object value) {
        return ((value == null ? 0 : value.hashCode()) + hash) * factor;
    }

    /** The same step with the value first. */
    public static int m(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }

    /** The same step with the value first. */
    public static int m(long value, int hash, int factor) {
        return (Long.hashCode(value) + hash) * factor;
    }

    /** The same step with the value first; null hashes to 0. */
    public static int m(Object value, int hash, int factor) {
        return ((value == null ? 0 : value.hashCode()) + hash) * factor;
    }

    /** The same step with the value first. */
    public static int combineHash(int value, int hash, int factor) {
        return m(value, hash, factor);
    }

    /** Linear step: {@code (end - start) * fraction + base}. */
    public static float m(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** Centres {@code inner} in {@code outer}: {@code (outer - inner) / divisor + offset}. */
    public static int m(int outer, int inner, int divisor, int offset) {
        return (outer - inner) / divisor + offset;
    }

    /** Sums four sizes. */
    public static int m$1(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /** Sums four sizes. */
    public static long m$1(long a, long b, long c, long d) {
        return a + b + c + d;
    }

    /** Joins two strings. */
    public static String m(String first, String second) {
        return first + second;
    }

    /** Prefixes the value with {@code label}. */
    public static String m(long value, String label) {
        return label + value;
    }

    /** Prefixes the value with {@code label}. */
    public static String m(Object value, String label) {
        return label + value;
    }

    /** Joins three strings. */
    public static String m(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** Puts the value between {@code prefix} and {@code suffix}. */
    public static String m(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** Joins three parts. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** Starts a builder with {@code prefix} and the value, then {@code suffix}. */
    public static StringBuilder m(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** Starts a builder with {@code prefix} and the value, then {@code suffix}. */
    public static StringBuilder m(Object value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** Starts a builder with {@code prefix}, the value and {@code suffix}. */
    public static StringBuilder m_3(String prefix, Object value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** Ends the builder with the value and {@code suffix}. */
    public static String m(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Ends the builder with the value and {@code suffix}. */
    public static String m(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Ends the builder with the value and {@code suffix}. */
    public static String m(StringBuilder builder, Object value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Ends the builder with the value and {@code suffix}. */
    public static String m(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Ends the builder with the value and {@code suffix}. */
    public static String m(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The element {@code fromEnd} places before the end of the list. */
    public static Object m_2(int fromEnd, List<?> list) {
        return list.get(list.size() - fromEnd);
    }

    /** Takes the next element, whose type no longer exists, and fails as its cast would. */
    public static ClassCastException m(Iterator<?> iterator) {
        Object element = iterator.next();
        return new ClassCastException(element == null ? null : element.getClass().getName());
    }

    /** Takes the element at {@code index}, whose type no longer exists, and fails as its cast would. */
    public static ClassCastException m(int index, List<?> list) {
        Object element = list.get(index);
        return new ClassCastException(element == null ? null : element.getClass().getName());
    }

    /** Starts a transaction on {@code manager}; {@code owner} is the same manager. */
    public static FragmentTransaction m(FragmentManager manager, FragmentManager owner) {
        return manager.beginTransaction();
    }
}
