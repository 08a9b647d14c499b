/*
 * Flag whose JSON form depends on classId: strings when it is 0, booleans otherwise.
 */
package com.yandex.xplat.xflags;

import com.yandex.xplat.common.BooleanJSONItem;
import com.yandex.xplat.common.JSONItem;
import com.yandex.xplat.common.StringJSONItem;

public final class StringFlag extends Flag {
    // 0 holds string values, any other id holds boolean values
    public final int classId;

    public StringFlag(String name, Object defaultValue, int classId) {
        // The Flag base gets 0 whatever classId is.
        super(0, name, defaultValue);
        this.classId = classId;
    }

    @Override
    public final JSONItem serialize(Object value) {
        // value must match classId. A non-String for 0, or a non-Boolean otherwise, throws
        // ClassCastException, and a null Boolean throws NullPointerException.
        switch (classId) {
            case 0:
                return new StringJSONItem((String) value);
            default:
                return new BooleanJSONItem(((Boolean) value).booleanValue());
        }
    }

    @Override
    public final Object parse(JSONItem v) {
        // A JSON item of the wrong kind parses to null instead of throwing. For example, a kind-3
        // string given to a boolean flag such as flushEnvVariables yields null.
        switch (classId) {
            case 0:
                return v.kind == 3 ? ((StringJSONItem) v).value : null;
            default:
                if (v.kind == 4) {
                    return Boolean.valueOf(((BooleanJSONItem) v).value);
                }
                return null;
        }
    }
}
