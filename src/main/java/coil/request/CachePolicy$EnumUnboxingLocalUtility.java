package coil.request;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's shared outlined helpers: preference writes, one- and two-entry report maps, regex
 * replacement and the starts of toString builders. Not part of the image library.
 */
public abstract class CachePolicy$EnumUnboxingLocalUtility {
    public static void m(SharedPreferences prefs, String key) {
        prefs.edit().remove(key).apply();
    }

    public static void m(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void m(SharedPreferences prefs, String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void m(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static HashMap<String, String> m(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, String> m(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = m(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static Map<String, String> m_2(String key, String value) {
        return Collections.singletonMap(key, value);
    }

    /** Every match of regex in input is replaced by replacement. */
    public static String m(String regex, String input, String replacement) {
        return input.replaceAll(regex, replacement);
    }

    /** prefix + first + middle + second. */
    public static StringBuilder m(String prefix, String first, String middle, long second) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        return builder;
    }

    /** prefix + first + label1 + second + label2. */
    public static StringBuilder m(String prefix, String label1, String label2, boolean first, boolean second) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(label1);
        builder.append(second);
        builder.append(label2);
        return builder;
    }

    /** prefix + number + label1 + text + label2. */
    public static StringBuilder m(String prefix, String label1, String text, String label2, int number) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        builder.append(label1);
        builder.append(text);
        builder.append(label2);
        return builder;
    }

    /** The name of a JSON reader token kind (1 to 10); any other value gives "null". */
    public static String stringValueOf$2(int token) {
        switch (token) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }
}
