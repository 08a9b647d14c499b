/*
 * Converts between JSONItem trees and JSON text. serialize walks the tree itself and writes each
 * item by its kind code into one StringBuilder, with map entries in the map's own order.
 * deserialize lets org.json's JSONTokener parse the text, then rebuilds the result into items
 * through toItem. Both catch RuntimeException and JSONException, so a wrong cast, bad text or an
 * unsupported value comes back as a Result with a null value and a JSONSerializerError.
 */
package com.yandex.xplat.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns JSON items into JSON text and back. Failures come back as a Result holding a
 * JSONSerializerError, never as an exception.
 */
public final class DefaultJSONSerializer {

    /** A Result holding the item's JSON text. */
    public Result serialize(JSONItem item) {
        try {
            StringBuilder out = new StringBuilder();
            write(item, out);
            return new Result(out.toString(), null);
        } catch (RuntimeException | JSONException e) {
            return new Result(null, new JSONSerializerError("Failed to serialize JSON item: " + e.getMessage(), e));
        }
    }

    /** A Result holding the JSONItem that the text describes. */
    public Result deserialize(String text) {
        try {
            // nextValue parses one value, which may be a plain string, number, boolean or null as
            // well as an object or array.
            Object value = new JSONTokener(text).nextValue();
            return new Result(toItem(value), null);
        } catch (RuntimeException | JSONException e) {
            return new Result(null, new JSONSerializerError("Failed to deserialize JSON: " + e.getMessage(), e));
        }
    }

    private static void write(JSONItem item, StringBuilder out) throws JSONException {
        // The case is chosen by kind, and then the item is cast to its class. An item whose class
        // does not match its kind throws ClassCastException, which serialize reports as an error
        // Result.
        switch (item.kind) {
            case 1:
                out.append(((IntegerJSONItem) item).value);
                break;
            case 2:
                // numberToString throws JSONException for NaN or infinity, since JSON has no such
                // numbers.
                out.append(JSONObject.numberToString(((DoubleJSONItem) item).value));
                break;
            case 3:
                out.append(JSONObject.quote(((StringJSONItem) item).value));
                break;
            case 4:
                out.append(((BooleanJSONItem) item).value);
                break;
            case 6: {
                out.append('{');
                // The comma goes before every entry except the first, so a map with a and b gives
                // {"a":1,"b":2}, and an empty map gives {}.
                boolean first = true;
                for (Map.Entry<String, JSONItem> entry : ((MapJSONItem) item).value.entrySet()) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    out.append(JSONObject.quote(entry.getKey())).append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
                break;
            }
            case 7: {
                out.append('[');
                boolean first = true;
                for (JSONItem element : ((ArrayJSONItem) item).value) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    write(element, out);
                }
                out.append(']');
                break;
            }
            // Kind 5 and any kind code not handled above are both written as null.
            default:
                out.append("null");
        }
    }

    private static JSONItem toItem(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            MapJSONItem map = new MapJSONItem();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Keys arrive in the order JSONObject's iterator gives, which need not match their
                // order in the text, and the new map keeps that order.
                map.put(key, toItem(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<JSONItem> items = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                items.add(toItem(array.get(i)));
            }
            return new ArrayJSONItem(items);
        }
        if (value instanceof String) {
            return new StringJSONItem((String) value);
        }
        if (value instanceof Boolean) {
            return new BooleanJSONItem((Boolean) value);
        }
        // Whole numbers that org.json gives as Integer or Long become integer items. The second
        // argument is true only when the value does not fit in an int: 3000000000 casts to
        // -1294967296, which differs, so it gives true.
        if (value instanceof Integer || value instanceof Long) {
            long number = ((Number) value).longValue();
            return new IntegerJSONItem(number, number != (int) number);
        }
        // Any other Number, a Double among them, becomes a double item.
        if (value instanceof Number) {
            return new DoubleJSONItem(((Number) value).doubleValue());
        }
        if (value == JSONObject.NULL) {
            return new NullJSONItem(5);
        }
        // Reached only by a value that none of the checks above takes; deserialize turns this
        // exception into an error Result.
        throw new JSONException("Unexpected JSON value " + value);
    }
}
