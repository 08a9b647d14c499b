/*
 * Keeps one shared converter, a JsonParser built once in a static initialiser and reached through
 * instance.
 */
package com.yandex.xplat.payment.sdk;

import flex.parser.JsonParser;

public final class MapToStringConverterSingleton {
    public static final MapToStringConverterSingleton instance;
    public JsonParser converterWrapper;

    static {
        MapToStringConverterSingleton singleton = new MapToStringConverterSingleton();
        // The parser is set up before instance is published, so readers of instance always see it
        // already in place.
        singleton.converterWrapper = new JsonParser(new IPaymentService$$ExternalSyntheticLambda5(7), new IPaymentService$$ExternalSyntheticLambda5(8));
        instance = singleton;
    }
}
