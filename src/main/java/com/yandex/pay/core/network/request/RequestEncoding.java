/*
 * Turns a request's JSON parameters into query parameters and an optional body.
 */
package com.yandex.pay.core.network.request;

import kotlinx.serialization.json.JsonObject;

public interface RequestEncoding {
    EncodedRequestParameters encodeRequest(JsonObject params);
}
