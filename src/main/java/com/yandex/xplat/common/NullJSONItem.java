/*
 * JSON item with no value; unlike the other items, its kind comes from the caller.
 */
package com.yandex.xplat.common;

public final class NullJSONItem extends JSONItem {

    public NullJSONItem(final int kind) {
        super(kind);
    }
}
