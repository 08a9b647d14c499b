/*
 * Asks for a list of permissions and reports the outcome through the given callback.
 */
package com.yandex.quark.permissions;

import java.util.List;

import org.json.JSONException;

public interface PermissionRequester {
    void requestPermissionList(List<Permission> permissions, PermissionCallback callback) throws JSONException;
}
