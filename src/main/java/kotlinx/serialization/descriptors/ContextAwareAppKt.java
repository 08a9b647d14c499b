package kotlinx.serialization.descriptors;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import com.yandex.yazeka.R;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.random.Random$$ExternalSyntheticBUOutline0;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.serialization.internal.SerialDescriptorForNullable;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import ru.yandex.mt.image_recognizer.ImageRecognizerResult;

import yads.Failures;
import yads.UnreachableCase;

public abstract class ContextAwareAppKt {
    /**
     * Turns a JSON tree into plain values. Objects become LinkedHashMaps, arrays become ArrayLists
     * and JsonNull becomes null.
     */
    public static final Object unwrap(JsonElement jsonElement) {
        if (jsonElement instanceof JsonObject) {
            return unwrap((JsonObject) jsonElement);
        }
        if (jsonElement instanceof JsonArray) {
            JsonArray jsonArray = (JsonArray) jsonElement;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonArray, 10));
            Iterator<JsonElement> it = jsonArray.iterator();
            while (it.hasNext()) {
                Object unwrap = unwrap(it.next());
                // Arrays may not hold nulls: a JsonNull element fails the conversion.
                if (unwrap != null) {
                    arrayList.add(unwrap);
                } else {
                    Failures.fail("Null array elements is forbidden");
                    return null;
                }
            }
            return arrayList;
        } else if (jsonElement instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
            if (jsonPrimitive instanceof JsonNull) {
                return null;
            }
            // Strings are checked first so a quoted "true" or "12" stays text.
            if (jsonPrimitive.isString()) {
                return jsonPrimitive.getContent();
            }
            Boolean booleanOrNull = JsonElementKt.getBooleanOrNull(jsonPrimitive);
            if (booleanOrNull != null) {
                return booleanOrNull;
            }
            // Integers that fit a long become Long, and other numbers fall through to Double.
            Long longOrNull = JsonElementKt.getLongOrNull(jsonPrimitive);
            if (longOrNull != null) {
                return longOrNull;
            }
            Double doubleOrNull = StringsKt.toDoubleOrNull(jsonPrimitive.getContent());
            if (doubleOrNull != null) {
                return doubleOrNull;
            }
            Random$$ExternalSyntheticBUOutline0.m$1(jsonPrimitive, "Unsupported json primitive ");
            return null;
        } else {
            UnreachableCase.noWhenBranchMatched();
            return null;
        }
    }

    public static final JsonObject wrap(Map map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey(), wrap(entry.getValue()));
        }
        return new JsonObject(linkedHashMap);
    }

    /**
     * Formats a bit rate in 1024-based byte units, where 8388608 bits is 1 MB and 8192 bits is 1
     * kB. Values are floored, not rounded, to two decimals, so 12,000,000 gives "1.43 MB/s". Below
     * 8 bits the raw count is shown, as in "5 b/s". A null rate shows the placeholder text.
     */
    public static final String bitsToString(Number number, Composer composer) {
        String str;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every path must reach the end call below. placeholder opens and closes its own nested
        // group.
        composerImpl.startReplaceableGroup(907529053);
        if (number != null) {
            long longValue = number.longValue();
            String formatted;
            if (longValue >= 8388608) {
                // Locale.US keeps the decimal separator a '.' whatever the device locale.
                Locale locale = Locale.US;
                double bits = longValue;
                double megabytes = bits / 8388608.0d;
                double scale = 100;
                formatted = String.format(locale, "%.2f MB", Arrays.copyOf(new Object[]{Double.valueOf(Math.floor(megabytes * scale) / scale)}, 1));
            } else if (longValue >= 8192) {
                Locale locale2 = Locale.US;
                double bits = longValue;
                double kilobytes = bits / 8192.0d;
                double scale = 100;
                formatted = String.format(locale2, "%.2f kB", Arrays.copyOf(new Object[]{Double.valueOf(Math.floor(kilobytes * scale) / scale)}, 1));
            } else if (longValue >= 8) {
                Locale locale3 = Locale.US;
                double bits = longValue;
                double bytes = bits / 8.0d;
                double scale = 100;
                formatted = String.format(locale3, "%.2f B", Arrays.copyOf(new Object[]{Double.valueOf(Math.floor(bytes * scale) / scale)}, 1));
            } else {
                formatted = longValue + " b";
            }
            str = formatted.concat("/s");
        } else {
            str = null;
        }
        if (str == null) {
            str = placeholder(composerImpl);
        }
        composerImpl.endReplaceableGroup();
        return str;
    }

    public static int convertHex(char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('a' <= c && c <= 'f') {
            // Lowercase letters: 'W' sits 10 below 'a', so 'c' gives 99 - 87 = 12.
            return c - 'W';
        }
        // Anything else is taken as an uppercase hex digit, so 'C' gives 67 - 55 = 12. Callers
        // must pass a hex digit, because other characters give meaningless values.
        return c - '7';
    }

    /**
     * Looks through nullable wrappers to the class held by a context descriptor. Any other
     * descriptor gives null.
     */
    public static final KClass getCapturedKClass(SerialDescriptor serialDescriptor) {
        if (serialDescriptor instanceof ContextDescriptor) {
            return ((ContextDescriptor) serialDescriptor).kClass;
        }
        if (serialDescriptor instanceof SerialDescriptorForNullable) {
            return getCapturedKClass(SerialDescriptorsKt.getNonNullOriginal(serialDescriptor));
        }
        return null;
    }

    /**
     * True when the list is empty or no block has a non-empty box collection. A single block with
     * boxes makes the result false.
     */
    public static final boolean isInvalidBlocks(List list) {
        if (!list.isEmpty()) {
            Iterable iterable = (Iterable) list;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (ImageRecognizerResult.Block block : (Iterable<ImageRecognizerResult.Block>) iterable) {
                    Collection boxes = block.boxes;
                    if (boxes != null && !boxes.isEmpty()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static final String placeholder(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1354781145);
        String stringResource = StringResources_androidKt.stringResource(R.string.unknown_text, composerImpl, 0);
        composerImpl.endReplaceableGroup();
        return stringResource;
    }

    // toHomeLayoutElement(LayoutItem) moved to ru.yandex.searchplugin.portal.api2.LayoutItems.

    /**
     * Reverses value escaping. Unescaped quotes are dropped and backslash escapes removed, an
     * escaped hex pair becomes one character, and leading spaces are skipped. Trailing spaces are
     * trimmed unless the last one was escaped.
     */
    public static String unescape(String str) {
        // Empty input, or input without either character the loop treats specially, only needs
        // trimming.
        if (str.length() == 0 || (str.indexOf(92) < 0 && str.indexOf(34) < 0)) {
            return str.trim();
        }
        char[] charArray = str.toCharArray();
        StringBuffer stringBuffer = new StringBuffer(str.length());
        int i = 0;
        // A leading "\#" marks a literal '#' rather than a hex value, so it is copied through with
        // its backslash.
        if (charArray[0] == '\\' && charArray[1] == '#') {
            stringBuffer.append("\\#");
            i = 2;
        }
        boolean quoted = false;
        boolean nonSpaceSeen = false;
        boolean escaped = false;
        // Zero means no first hex digit is pending. A pending digit is always a hex character, so
        // it never collides with this.
        char firstHexDigit = 0;
        int lastEscaped = 0;
        while (i != charArray.length) {
            char ch = charArray[i];
            if (ch != ' ') {
                nonSpaceSeen = true;
            }
            if (ch == '\"') {
                if (!escaped) {
                    quoted = !quoted;
                } else {
                    stringBuffer.append(ch);
                }
                escaped = false;
            } else if (ch == '\\' && !escaped && !quoted) {
                // Remembers where the escaped character lands, so a trailing escaped space
                // survives the trim below.
                lastEscaped = stringBuffer.length();
                escaped = true;
            } else if (ch != ' ' || escaped || nonSpaceSeen) {
                if (escaped && (('0' <= ch && ch <= '9') || ('a' <= ch && ch <= 'f') || ('A' <= ch && ch <= 'F'))) {
                    // an escaped pair of hex digits stands for one character
                    if (firstHexDigit != 0) {
                        // For example "\4a" gives 4 * 16 + 10 = 74.
                        stringBuffer.append((char) (convertHex(ch) + (convertHex(firstHexDigit) * 16)));
                        escaped = false;
                        firstHexDigit = 0;
                    } else {
                        firstHexDigit = ch;
                    }
                } else {
                    stringBuffer.append(ch);
                    escaped = false;
                }
            }
            i++;
        }
        if (stringBuffer.length() > 0) {
            // Stops at the space that followed a backslash.
            while (stringBuffer.charAt(stringBuffer.length() - 1) == ' ' && lastEscaped != stringBuffer.length() - 1) {
                stringBuffer.setLength(stringBuffer.length() - 1);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Inverse of unwrap. Maps and collections are converted recursively, and only Integer, Long,
     * Float, Double, String and Boolean are accepted as leaves.
     */
    public static final JsonElement wrap(Object obj) {
        if (obj instanceof Map) {
            return wrap((Map) obj);
        }
        if (obj instanceof Collection) {
            Iterable iterable = (Iterable) ((Collection) obj);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(wrap(it.next()));
            }
            return new JsonArray(arrayList);
        } else if (obj instanceof Integer) {
            return JsonElementKt.JsonPrimitive((Number) ((Integer) obj));
        } else {
            if (obj instanceof Long) {
                return JsonElementKt.JsonPrimitive((Number) ((Long) obj));
            }
            if (obj instanceof Float) {
                return JsonElementKt.JsonPrimitive((Number) ((Float) obj));
            }
            if (obj instanceof Double) {
                return JsonElementKt.JsonPrimitive((Number) ((Double) obj));
            }
            if (obj instanceof String) {
                return JsonElementKt.JsonPrimitive((String) obj);
            }
            if (obj instanceof Boolean) {
                return JsonElementKt.JsonPrimitive((Boolean) obj);
            }
            Random$$ExternalSyntheticBUOutline0.m$1(obj.getClass(), "Unsupported for wrapping type ");
            return null;
        }
    }

    /**
     * Keys whose value unwraps to null are left out, so the map never holds null values.
     */
    public static final LinkedHashMap unwrap(JsonObject jsonObject) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : jsonObject.entrySet()) {
            String str = (String) entry.getKey();
            Object unwrap = unwrap((JsonElement) entry.getValue());
            if (unwrap != null) {
                linkedHashMap.put(str, unwrap);
            }
        }
        return linkedHashMap;
    }
}
