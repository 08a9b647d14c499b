/*
 * Receives the list of results once a permission request finishes, and may throw JSONException.
 */
package com.yandex.quark.permissions;

import java.util.List;

import org.json.JSONException;

public interface PermissionCallback {
    void obtainPermissionRequestResult(List permissionRequestResultList) throws JSONException;
}
