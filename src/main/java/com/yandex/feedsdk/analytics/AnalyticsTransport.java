/*
 * Contract for sending a named analytics event with its JSON parameters.
 */
package com.yandex.feedsdk.analytics;

import kotlinx.serialization.json.JsonObject;

public interface AnalyticsTransport {
    void reportEvent(String name, JsonObject eventParams);
}
