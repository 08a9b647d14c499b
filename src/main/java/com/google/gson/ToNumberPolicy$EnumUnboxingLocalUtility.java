/*
 * Static helpers that an app shares across several areas: integer scaling, string and
 * StringBuilder concatenation, small map and preference writes, JSON number reading, name
 * formatting, and switches that turn small int codes into fixed strings or flags. The number
 * reader picks a parsing strategy from an int code and, in one branch, hands off to the double
 * parser, which applies the reader's leniency rule for NaN and infinities. The code-to-string
 * switches start at 1 and throw NullPointerException through throw null for any code they do not
 * list, while stringValueOf returns "null" instead.
 */
package com.google.gson;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKtApp;
import androidx.room.util.TableInfo;

import com.google.gson.internal.NumberLimits;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlinx.serialization.json.JsonElement;

import ru.yandex.common.util.TransactionableSharedPreferences;

public abstract class ToNumberPolicy$EnumUnboxingLocalUtility {
    /**
     * The product is computed in int arithmetic before dividing, and the quotient truncates toward
     * zero. For example, (10, 3, 4, 1, 5) gives 30 / 4 = 7, plus 1 is 8, and max(8, 5) returns 8.
     * A divisor of 0 throws ArithmeticException.
     */
    public static int scaledMax(int value, int multiplier, int divisor, int offset, int minimum) {
        return Math.max((value * multiplier) / divisor + offset, minimum);
    }

    /**
     * Capacity only sizes the builder's initial buffer, so the result is just the contents of
     * value.
     */
    public static String buildString(int capacity, String value) {
        return new StringBuilder(capacity).append(value).toString();
    }

    /**
     * The result is a new instance built from source with the copy constructor, and receiver plays
     * no part in it.
     */
    public static OknyxAnimationData copyAnimationData(OknyxAnimationData receiver, OknyxAnimationData source) {
        return new OknyxAnimationData(source);
    }

    /**
     * The output order is prefix, boolean, suffix, which differs from the parameter order. For
     * example, ("a=", ";", true) gives "a=true;".
     */
    public static String concatWithBoolean(String prefix, String suffix, boolean value) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * StringBuilder.append(Object) uses the element's toString, and a null element becomes the
     * text "null".
     */
    public static String concatWithElement(String prefix, JsonElement element) {
        return new StringBuilder(prefix).append(element).toString();
    }

    /**
     * The map is sized by capacity up front and holds only the single key/value pair it is given.
     */
    public static HashMap singletonHashMap(int capacity, String key, String value) {
        HashMap map = new HashMap<>(capacity);
        map.put(key, value);
        return map;
    }

    /**
     * The iterator walks whatever sequence getChildren returns for the group.
     */
    public static Iterator childrenIterator(ViewGroup group) {
        return ViewGroupKtApp.getChildren(group).iterator();
    }

    // Stores the column under the given name and returns a fresh empty set.
    public static LinkedHashSet putColumnAndNewSet(LinkedHashMap map, String name, TableInfo.Column column) {
        // Any column already stored under the same name is replaced. The returned set has no link
        // to the map.
        map.put(name, column);
        return new LinkedHashSet<>();
    }

    /**
     * Appends to the caller's builder in place in this order: first, second, the boolean as "true"
     * or "false", then suffix.
     */
    public static void appendStringsAndBoolean(StringBuilder builder, String first, String second, boolean value, String suffix) {
        builder.append(first);
        builder.append(second);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * For example, (sb, true, ",", false, ")") appends "true,false)" to sb.
     */
    public static void appendBooleans(StringBuilder builder, boolean first, String separator, boolean second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    /**
     * The single boolean goes through one edit and is committed with apply in the same call.
     */
    public static void putBooleanAndApply(TransactionableSharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The code picks the strategy. 1 reads a double, 2 keeps the raw text as a LazilyParsedNumber,
     * and 3 tries a Long and falls back to a Double. Any other code parses a BigDecimal through
     * NumberLimits. Error messages use getPreviousPath because the token has already been
     * consumed.
     */
    public static Number _dispatch_readNumber(int byte_source, JsonReader reader) throws IOException {
        if (byte_source == 1) {
            return Double.valueOf(reader.nextDouble());
        }
        if (byte_source == 2) {
            return new LazilyParsedNumber(reader.nextString());
        }
        if (byte_source != 3) {
            String value = reader.nextString();
            try {
                return NumberLimits.parseBigDecimal(value);
            } catch (NumberFormatException e) {
                // The NumberFormatException is wrapped so the caller gets a JsonParseException
                // carrying both the bad text and its JSON path.
                throw new JsonParseException("Cannot parse " + value + "; at path " + reader.getPreviousPath(), e);
            }
        }
        String value = reader.nextString();
        // Text that contains character code 46 skips the Long attempt. Otherwise "42" becomes Long
        // 42, and "1e3" fails parseLong and falls back to Double 1000.0.
        if (value.indexOf(46) >= 0) {
            return _parseAsDouble(reader, value);
        }
        try {
            return Long.valueOf(Long.parseLong(value));
        } catch (NumberFormatException e) {
            return _parseAsDouble(reader, value);
        }
    }

    public static String concatWithThrowable(String prefix, String suffix, Throwable e) {
        return new StringBuilder(prefix).append(e).append(suffix).toString();
    }

    /**
     * Non-finite values pass only when the reader is lenient. For example, "1e400" parses to
     * Infinity and is rejected by a strict reader.
     */
    public static Double _parseAsDouble(JsonReader reader, String value) throws MalformedJsonException {
        try {
            double d = Double.parseDouble(value);
            if ((reader.isLenient()) || (!Double.isInfinite(d) && !Double.isNaN(d))) {
                return d;
            }
            // This MalformedJsonException is thrown inside the try but is not a
            // NumberFormatException, so it passes through the catch to the caller.
            throw new MalformedJsonException("JSON forbids NaN and infinities: " + d + "; at path " + reader.getPreviousPath());
        } catch (NumberFormatException e) {
            throw new JsonParseException("Cannot parse " + value + "; at path " + reader.getPreviousPath(), e);
        }
    }

    public static String _separateCamelCase(char separator, String translation) {
        StringBuilder separated = new StringBuilder();
        int length = translation.length();
        for (int i = 0; i < length; ++i) {
            char ch = translation.charAt(i);
            // The separator goes before each uppercase character except the first one written, and
            // case is left as it is. For example, '_' with "someFieldName" gives
            // "some_Field_Name", and "URL" gives "U_R_L".
            if (Character.isUpperCase(ch) && separated.length() != 0) {
                separated.append(separator);
            }
            separated.append(ch);
        }
        return separated.toString();
    }

    /**
     * Only the first letter is examined, and leading non-letters are kept. For example, "_name"
     * gives "_Name". A string whose first letter is already uppercase, or that has no letters, or
     * is empty, comes back unchanged.
     */
    public static String _upperCaseFirstLetter(String char_) {
        int length = char_.length();
        int i = 0;
        while (i < length) {
            char character = char_.charAt(i);
            if (Character.isLetter(character)) {
                if (!Character.isUpperCase(character)) {
                    char uppercase = Character.toUpperCase(character);
                    // When the letter is at index 0 there is no prefix to copy, so only the tail
                    // after it is concatenated.
                    if (i == 0) {
                        return uppercase + char_.substring(1);
                    }
                    return char_.substring(0, i) + uppercase + char_.substring(i + 1);
                }
                return char_;
            }
            i++;
        }
        return char_;
    }

    /**
     * Codes 1 through 7 map to fixed names, and any other code throws NullPointerException.
     */
    public static String getDbValue(int messageName) {
        switch (messageName) {
            case 1:
                return "USER";
            case 2:
                return "ASSIST";
            case 3:
                return "ASSISTANT_ERROR";
            case 4:
                return "ASSISTANT_GREETING";
            case 5:
                return "TIME";
            case 6:
                return "LOADING";
            case 7:
                return "ASSISTANT_STREAMING";
            default:
                throw null;
        }
    }

    /**
     * Codes 2 and 3 share the same screen id through the fall-through case.
     */
    public static String getDirectiveScreenId(int template) {
        switch (template) {
            case 1:
                return "chat_ui";
            case 2:
            case 3:
                return "cloud_ui";
            default:
                throw null;
        }
    }

    /**
     * Only code 3 yields true. Codes 1 and 2 yield false, and anything else throws.
     */
    public static boolean getEarlyDirectives(int directive) {
        switch (directive) {
            case 1:
            case 2:
                return false;
            case 3:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Codes 1 through 4 map to fixed key strings.
     */
    public static String getKey(int id) {
        switch (id) {
            case 1:
                return "music";
            case 2:
                return "device_reminders";
            case 3:
                return "navigator";
            case 4:
                return "app_screen_info";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 through 7 map to state names in a fixed order.
     */
    public static String nameOfState(int state) {
        switch (state) {
            case 1:
                return "INITIALIZATION";
            case 2:
                return "IDLE";
            case 3:
                return "VOICE_RECOGNITION";
            case 4:
                return "MUSIC_RECOGNITION";
            case 5:
                return "REQUEST";
            case 6:
                return "VOCALIZATION";
            case 7:
                return "COUNTDOWN";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 through 32 each map to one error-type name. Values outside that range throw
     * NullPointerException rather than returning a default.
     */
    public static String nameOfErrorType(int type) {
        switch (type) {
            case 1:
                return "ARPC_ERROR";
            case 2:
                return "DIRECTIVE";
            case 3:
                return "DIV_PARSE";
            case 4:
                return "DIV2_PARSE";
            case 5:
                return "DIV_LOTTIE";
            case 6:
                return "HISTORY_CREATE_DIALOG_ERROR";
            case 7:
                return "HISTORY_CREATE_DIALOG_DECODE_ERROR";
            case 8:
                return "HISTORY_LOAD_DIALOGS_ERROR";
            case 9:
                return "HISTORY_LOAD_DIALOGS_DECODE_ERROR";
            case 10:
                return "HISTORY_LOAD_MESSAGES_ERROR";
            case 11:
                return "HISTORY_LOAD_MESSAGES_DECODE_ERROR";
            case 12:
                return "HISTORY_REMOVE_DIALOG_ERROR";
            case 13:
                return "HISTORY_REMOVE_ALL_MESSAGES_ERROR";
            case 14:
                return "HISTORY_REMOVE_MESSAGES_ERROR";
            case 15:
                return "JSON_PARSE";
            case 16:
                return "MUSIC_NOT_SUPPORTED";
            case 17:
                return "NOT_INITIALIZED";
            case 18:
                return "PRO_STATUS_ERROR";
            case 19:
                return "RECOGNIZER_NETWORK";
            case 20:
                return "RECOGNIZER_SERVER";
            case 21:
                return "RECOGNIZER_UNKNOWN";
            case 22:
                return "SPOTTER";
            case 23:
                return "VINS";
            case 24:
                return "VINS_NETWORK";
            case 25:
                return "SCREENSHOT_STORAGE_PERMISSIONS";
            case 26:
                return "DIRECTIVE_PARSE";
            case 27:
                return "IOSDK_BLOCKED";
            case 28:
                return "IOSDK_TIMEOUT";
            case 29:
                return "IOSDK_OTHER";
            case 30:
                return "UI";
            case 31:
                return "DIALOG_ITEM";
            case 32:
                return "SPEECHKIT_ERROR";
            default:
                throw null;
        }
    }

    /**
     * The nested conditionals map 1 to "FLOOR" up through 11 to "ROUND_HALF_TO_ODD". For example,
     * 5 gives "NONE", and 0 or any code above 11 gives the text "null" instead of throwing.
     */
    public static String stringValueOf(int i) {
        return i == 0 ? "null" : i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 9 ? i != 10 ? i != 11 ? "null" : "ROUND_HALF_TO_ODD" : "ROUND_HALF_TO_EVEN" : "ROUND_HALF_FLOOR" : "ROUND_HALF_CEILING" : "ROUND_HALF_TOWARDS_ZERO" : "ROUND_HALF_AWAY_FROM_ZERO" : "NONE" : "TOWARDS_ZERO" : "AWAY_FROM_ZERO" : "CEILING" : "FLOOR";
    }
}
