/*
 * JSON integer item holding a long value and a flag saying whether it is 64-bit; kind 1 is passed
 * to JSONItem.
 */
package com.yandex.xplat.common;

public final class IntegerJSONItem extends JSONItem {

    public final boolean isInt64;

    public final long value;

    public IntegerJSONItem(
            final long value,
            final boolean isInt64) {
        super(1); // integer item kind
        this.value = value;
        this.isInt64 = isInt64;
    }
}
