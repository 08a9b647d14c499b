/*
 * Per-permission handler contract: reports a pending request, answers queries and requests through
 * a callback, and hears connection close and error.
 */
package com.yandex.browser.turboapps.api.systempermissions;


import org.chromium.content_public.browser.WebContents;

public interface SystemPermissionsDelegate {

    boolean getRequesting();
    void query(PermissionResultCallback callback);
    void request(WebContents webContents, String rationale, PermissionResultCallback callback);

    void onConnectionError();
    void onConnectionClose();
}
