package com.yandex.iot.glagol.js.handlers;

import com.yandex.iot.glagol.js.GlagolDiscovery;
import com.yandex.iot.glagol.js.GlagolDiscoveryResponse;
import com.yandex.iot.js.VoidWithCallbacksJsHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * WebView JavaScript bridge handler for starting Glagol device discovery from JS.
 * <p>
 * Reports a default discovery response to the JS side right away.
 * </p>
 */
public final class StartGlagolDiscoveryJsHandler implements VoidWithCallbacksJsHandler {

    /**
     * Held for the handler's dependencies only; handle() does not read it.
     */
    public final GlagolDiscovery glagolDiscovery;

    public StartGlagolDiscoveryJsHandler(GlagolDiscovery glagolDiscovery) {
        this.glagolDiscovery = glagolDiscovery;
    }

    @Override
    public final void handle(JsonElement args, Function2<String, JsonElement, Unit> callback) {
        // A fresh response with default values, and args are ignored, so every call reports the
        // same result.
        GlagolDiscoveryResponse response = new GlagolDiscoveryResponse();
        Json json = Json.Default;

        // The first argument names the JS callback that receives the serialized JSON string.
        callback.invoke("observeGlagolDiscoveryCallback",
                json.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) GlagolDiscoveryResponse.Companion.serializer(), response));
    }
}
