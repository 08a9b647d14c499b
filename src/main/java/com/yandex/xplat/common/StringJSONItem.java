/*
 * Node holding a string in value. It passes 3 to the JSONItem constructor.
 */
package com.yandex.xplat.common;

public final class StringJSONItem extends JSONItem {
    public final String value;

    public StringJSONItem(String str) {
        super(3);
        this.value = str;
    }
}
