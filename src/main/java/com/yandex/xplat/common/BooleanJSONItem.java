/*
 * Holds one boolean, fixed at construction, and passes 4 to JSONItem.
 */
package com.yandex.xplat.common;

public final class BooleanJSONItem extends JSONItem {
    public final boolean value;

    public BooleanJSONItem(boolean value) {
        super(4);
        this.value = value;
    }
}
