/*
 * Wraps an insertion-ordered map from keys to JSON items. Chaining put helpers build the map, and
 * typed readers decode it. Each reader first goes through get, which folds a missing key and a
 * stored JSON null into one null, then checks the item's kind code before casting it.
 */
package com.yandex.xplat.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * JSON object item, kind 6, keeping its keys in insertion order. The get methods return null for
 * a missing key or a JSON null; the tryGet methods throw YSError then. Both throw YSError when
 * the value has another kind.
 */
public final class MapJSONItem extends JSONItem {
    public final LinkedHashMap<String, JSONItem> value;

    /**
     * The given map is stored as it is, so later changes to it show in this item.
     */
    public MapJSONItem(LinkedHashMap<String, JSONItem> value) {
        super(6);
        this.value = value;
    }

    public MapJSONItem() {
        this(new LinkedHashMap<>());
    }

    /**
     * Returns this for chaining. Putting an existing key replaces its item but keeps the key's
     * first position.
     */
    public MapJSONItem put(String key, JSONItem item) {
        value.put(key, item);
        return this;
    }

    public MapJSONItem putString(String key, String string) {
        return put(key, new StringJSONItem(string));
    }

    public MapJSONItem putBoolean(String key, boolean bool) {
        return put(key, new BooleanJSONItem(bool));
    }

    /**
     * A key put here reads back as null from get, the same as a missing key, and tryGet throws for
     * it.
     */
    public MapJSONItem putNull(String key) {
        return put(key, new NullJSONItem(5));
    }

    /** The item under key, or null when it is missing or a JSON null. */
    public JSONItem get(String key) {
        JSONItem item = value.get(key);
        return item == null || item.kind == 5 ? null : item;
    }

    public JSONItem tryGet(String key) {
        JSONItem item = get(key);
        if (item == null) {
            throw new YSError("Missing value for key \"" + key + "\"", null);
        }
        return item;
    }

    public String getString(String key) {
        JSONItem item = get(key);
        // A present value of another kind throws YSError from the cast rather than returning null.
        return item == null ? null : item.tryCastAsStringJSONItem().value;
    }

    public String tryGetString(String key) {
        return tryGet(key).tryCastAsStringJSONItem().value;
    }

    public Boolean getBoolean(String key) {
        JSONItem item = get(key);
        return item == null ? null : asBoolean(key, item);
    }

    public boolean tryGetBoolean(String key) {
        return asBoolean(key, tryGet(key));
    }

    public int tryGetInt32(String key) {
        JSONItem item = tryGet(key);
        // A long is cut to its low 32 bits and a double is cut toward zero, so 2.9 gives 2 and
        // -2.9 gives -2.
        if (item.kind == 1) {
            return (int) ((IntegerJSONItem) item).value;
        }
        if (item.kind == 2) {
            return (int) ((DoubleJSONItem) item).value;
        }
        throw new YSError("Value for key \"" + key + "\" is not a number: kind " + item.kind, null);
    }

    public List<JSONItem> getArray(String key) {
        JSONItem item = get(key);
        return item == null ? null : asArray(key, item);
    }

    public List<JSONItem> tryGetArray(String key) {
        return asArray(key, tryGet(key));
    }

    private static boolean asBoolean(String key, JSONItem item) {
        if (item.kind != 4) {
            throw new YSError("Value for key \"" + key + "\" is not a boolean: kind " + item.kind, null);
        }
        return ((BooleanJSONItem) item).value;
    }

    private static ArrayList<JSONItem> asArray(String key, JSONItem item) {
        if (item.kind != 7) {
            throw new YSError("Value for key \"" + key + "\" is not an array: kind " + item.kind, null);
        }
        // Returns the array item's own list, so changes made through it change the item.
        return ((ArrayJSONItem) item).value;
    }
}
