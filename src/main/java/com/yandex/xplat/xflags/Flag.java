package com.yandex.xplat.xflags;

import com.yandex.xplat.common.JSONItem;

/**
 * A named flag with a default value, turned to and from JSON by its subclass. The type code tells
 * the subclasses sharing this base apart; name and defaultValue hold the pair they are built with.
 */
public abstract class Flag {
    public final int type;
    public final Object name;
    public final Object defaultValue;

    public Flag(int type, Object name, Object defaultValue) {
        this.type = type;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The JSON form of a value of this flag. */
    public JSONItem serialize(Object value) {
        throw new UnsupportedOperationException("not a flag: " + name);
    }

    /** The value that the JSON holds, or null when it isn't of this flag's kind. */
    public Object parse(JSONItem item) {
        throw new UnsupportedOperationException("not a flag: " + name);
    }
}
