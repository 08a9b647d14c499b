/*
 * JSON item carrying an immutable double value; it passes kind 2 to the JSONItem base.
 */
package com.yandex.xplat.common;

public final class DoubleJSONItem extends JSONItem {

    public final double value;

    public DoubleJSONItem(
            final double value) {
        super(2); // double item kind
        this.value = value;
    }
}
