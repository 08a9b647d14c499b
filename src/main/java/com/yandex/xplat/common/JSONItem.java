package com.yandex.xplat.common;

/**
 * A JSON value. kind tells the item classes apart: 1 integer, 2 double, 3 string, 4 boolean,
 * 5 null, 6 map, 7 array.
 */
public abstract class JSONItem {
    public final int kind;

    public JSONItem(int kind) {
        this.kind = kind;
    }

    /** This item as a map, or null when it is of another kind. */
    public final MapJSONItem castAsMapJSONItem() {
        return kind == 6 ? (MapJSONItem) this : null;
    }

    /** This item as a map; throws YSError when it is of another kind. */
    public final MapJSONItem tryCastAsMapJSONItem() {
        if (kind != 6) {
            throw new YSError("JSON item is not a map: kind " + kind, null);
        }
        return (MapJSONItem) this;
    }

    /** This item as a string; throws YSError when it is of another kind. */
    public final StringJSONItem tryCastAsStringJSONItem() {
        if (kind != 3) {
            throw new YSError("JSON item is not a string: kind " + kind, null);
        }
        return (StringJSONItem) this;
    }
}
