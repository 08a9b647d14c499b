/*
 * Callback that receives a directive's payload and whether its permission was granted.
 */
package com.yandex.alice.vins.handlers.permissions;

import org.json.JSONObject;

public interface PermissionDirectiveResultHandler {
    void handleResult(JSONObject uriObject, boolean isGranted);
}
