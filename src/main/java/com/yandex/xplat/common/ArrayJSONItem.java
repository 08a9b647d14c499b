/*
 * Array node over a mutable list that is stored as given, not copied; add appends to it in place.
 * It passes 7 to JSONItem.
 */
package com.yandex.xplat.common;

import java.util.ArrayList;

public final class ArrayJSONItem extends JSONItem {
    public final ArrayList<JSONItem> value;

    public ArrayJSONItem(ArrayList<JSONItem> value) {
        super(7);
        this.value = value;
    }

    public ArrayJSONItem() {
        this(new ArrayList());
    }

    public final void add(JSONItem value) {
        this.value.add(value);
    }
}
