package com.yandex.alicekit.core.json;

import org.json.JSONObject;

/**
 * Implementations return their own state as an org.json JSONObject.
 */
public interface JSONSerializable {

    /**
     * Returns object representation as JSON.
     *
     * @return json object
     */
    JSONObject writeToJSON();

}
