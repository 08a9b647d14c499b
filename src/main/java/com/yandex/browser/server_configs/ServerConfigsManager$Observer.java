/*
 * Callback that receives a config's name and its JSON value.
 */
package com.yandex.browser.server_configs;

import org.json.JSONObject;

public interface ServerConfigsManager$Observer {
    void onConfigUpdate(String key, JSONObject value);
}
