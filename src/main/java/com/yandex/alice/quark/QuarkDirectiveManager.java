/*
 * Handler that reports a name and processes one directive given as a JSON object.
 */
package com.yandex.alice.quark;

import org.json.JSONObject;

public interface QuarkDirectiveManager {
    String getName();

    void handle(JSONObject directiveJSON);
}
