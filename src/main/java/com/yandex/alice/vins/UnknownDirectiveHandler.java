/*
 * Handles a directive given as a type string and a JSON payload, returning a boolean result.
 */
package com.yandex.alice.vins;

import org.json.JSONObject;

public interface UnknownDirectiveHandler {
    boolean handleWithResult(String type, JSONObject payload);
}
