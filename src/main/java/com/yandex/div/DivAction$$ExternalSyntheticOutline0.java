package com.yandex.div;

/**
 * Helpers that the app's build outlined from many classes into one: steps of the data classes'
 * toString, and the names of enum values kept as ints (ordinal plus one).
 */
public final class DivAction$$ExternalSyntheticOutline0 {

    /** The back camera: the type CameraInfo gives a lens that doesn't face the user. */
    public static final int DEFAULT = 1;

    private DivAction$$ExternalSyntheticOutline0() {}

    /** Appends "name=value; " in the given parts. */
    public static void m(StringBuilder sb, String name, String separator, String value, String suffix) {
        sb.append(name).append(separator).append(value).append(suffix);
    }

    public static void appendField(StringBuilder sb, String name, String separator, String value, String suffix) {
        m(sb, name, separator, value, suffix);
    }

    public static String m(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Google in-app update type: 1 flexible, 2 immediate. */
    public static String stringValueOf$6(int value) {
        return value == 1 ? "FLEXIBLE" : value == 2 ? "IMMEDIATE" : "null";
    }

    /** Camera type: 1 back, 2 front. */
    public static String stringValueOf$7(int value) {
        return value == 1 ? "BACK" : value == 2 ? "FRONT" : "null";
    }

    /** Tab switcher page transition state (four states, each followed by the next), by number. */
    public static String name$2(int value) {
        return String.valueOf(value);
    }

    /** Tab switcher swipe state (four states, each followed by the next), by number. */
    public static String name$3(int value) {
        return String.valueOf(value);
    }

    /** Widget promoter: 1 Transsion, 2 Xiaomi. */
    public static String name$6(int value) {
        if (value == 1) {
            return "TRANSSION";
        }
        if (value == 2) {
            return "XIAOMI";
        }
        throw null;
    }

    /** How a tab folder was created: 1 by dragging a tab onto another. */
    public static String getValue$1(int value) {
        if (value == 1) {
            return "drag";
        }
        throw null;
    }
}
