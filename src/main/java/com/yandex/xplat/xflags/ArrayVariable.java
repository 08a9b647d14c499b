package com.yandex.xplat.xflags;

import com.yandex.xplat.common.ArrayJSONItem;
import com.yandex.xplat.common.JSONItem;
import com.yandex.xplat.common.StringJSONItem;

import java.util.List;

/** A list of strings, as the membership check ("value in array") reads it. */
public final class ArrayVariable extends Variable {
    public final List<String> value;

    public ArrayVariable(List<String> value) {
        // Type code 6 is the one the membership check looks for.
        super(6);
        this.value = value;
    }

    public final JSONItem getValueAsJsonItem() {
        ArrayJSONItem array = new ArrayJSONItem();
        for (String item : this.value) {
            array.add(new StringJSONItem(item));
        }
        return array;
    }
}
