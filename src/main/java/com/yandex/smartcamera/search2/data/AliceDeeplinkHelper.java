/*
 * Keeps a base URL and a default Json instance, fetched lazily on first access with no thread
 * synchronization.
 */
package com.yandex.smartcamera.search2.data;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.json.Json;

public final class AliceDeeplinkHelper {
    public final String baseUrl;
    public final Object json$delegate;

    public AliceDeeplinkHelper(String baseUrl) {
        this.baseUrl = baseUrl;
        json$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> Json.Default);
    }
}
