package com.yandex.payment.sdk.core.utils;

/**
 * Adds no behaviour: holds the two functions it is built with. Readers call json (a map-to-string
 * function); no file reads the second.
 */
public final class MapJsonItemConverter {
    public final Object json;

    public final Object second;

    public MapJsonItemConverter(Object obj, Object obj2) {
        this.json = obj;
        this.second = obj2;
    }
}
