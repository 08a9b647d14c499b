/*
 * Base for network requests. Subclasses supply the method, encoding, name and path, and may
 * override headers and parameters, which are empty by default. The constructor creates a fresh
 * configuration, sets useAuth to true, and then runs an optional caller-supplied function on it.
 */
package com.yandex.pay.core.network.request;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonObject;

public abstract class Request {
    public final Request$Configuration configuration;

    public Request(Function1 function) {
        Request$Configuration configuration = new Request$Configuration();
        configuration.useAuth = true;
        this.configuration = configuration;
        // A null function keeps the defaults. The function runs after the default is set, so it
        // can turn useAuth off.
        if (function != null) {
            function.invoke(this.configuration);
        }
    }

    public Map additionalHeaders() {
        return MapsKt.emptyMap();
    }

    public abstract int getMethod();

    public abstract RequestEncoding getRequestEncoding();

    public abstract String getRequestName();

    public abstract String getRequestPath();

    public JsonObject params() {
        return new JsonObject(MapsKt.emptyMap());
    }
}
