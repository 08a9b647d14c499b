/*
 * Builds one shared instance eagerly when the class is first initialized, giving it a converter
 * made from two lambdas created with arguments 7 and 8.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.payment.sdk.core.utils.MapJsonItemConverter;

public final class MapToStringConverterSingleton {
    public static final MapToStringConverterSingleton instance;
    /**
     * Not final, so any code can replace the converter later.
     */
    public MapJsonItemConverter converterWrapper;

    static {
        MapToStringConverterSingleton singleton = new MapToStringConverterSingleton();
        singleton.converterWrapper = new MapJsonItemConverter(new IPaymentService$$ExternalSyntheticLambda5(7), new IPaymentService$$ExternalSyntheticLambda5(8));
        // Published only after converterWrapper is set.
        instance = singleton;
    }
}
