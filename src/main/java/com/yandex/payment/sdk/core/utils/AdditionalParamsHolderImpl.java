/*
 * Stores string parameters in one concurrent map that both fields refer to. put adds or replaces
 * an entry, and get returns a separate LinkedHashMap copy.
 */
package com.yandex.payment.sdk.core.utils;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AdditionalParamsHolderImpl {

    public final ConcurrentHashMap<String, String> _additionalParams = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, String> additionalParams = _additionalParams;

    public final LinkedHashMap<String, String> get() {
        return new LinkedHashMap<>(additionalParams);
    }

    public final void put(String key, String value) {
        // ConcurrentHashMap rejects null keys and values, so a null argument throws
        // NullPointerException.
        _additionalParams.put(key, value);
    }
}
