/*
 * Adds nothing to JsonParser; both constructor arguments go straight to it.
 */
package com.yandex.payment.sdk.core.utils;

import flex.parser.JsonParser;

public final class MapJsonItemConverter extends JsonParser {
    public MapJsonItemConverter(Object obj, Object obj2) {
        super(obj, obj2);
    }
}
