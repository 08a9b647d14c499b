/*
 * Looks up the site permission of a given type for a WebContents. Any entry whose required Android
 * permissions this window lacks has its setting turned into -1.
 */
package com.yandex.browser.protect;

import J.N;

import com.yandex.browser.WebsiteSettings;
import com.yandex.browser.YandexWindow;
import com.yandex.browser.tabs.ActiveWebContents;

import org.chromium.components.permissions.PermissionUtil;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

public final class PermissionManager {
    public final ActiveWebContents mActiveWebContents;
    public final WindowAndroid mWindowAndroid;

    public PermissionManager(ActiveWebContents activeWebContents, YandexWindow yandexWindow) {
        this.mActiveWebContents = activeWebContents;
        this.mWindowAndroid = yandexWindow;
    }

    /**
     * Returns null when webContents is null, when there are no permissions, or when none has the
     * requested type. Otherwise it returns the first entry of that type.
     */
    public final WebsiteSettings.Permission getPermission(int type, WebContents webContents) {
        if (webContents == null) {
            return null;
        }
        WebsiteSettings.Permission[] permissions = (WebsiteSettings.Permission[]) N.MbTC9sG3(webContents);
        // A null array from the native call is treated as empty.
        if (permissions == null) {
            permissions = new WebsiteSettings.Permission[0];
        }
        // Site permissions lacking a required Android permission are reported with setting -1.
        for (int index = 0; index < permissions.length; index++) {
            WebsiteSettings.Permission permission = permissions[index];
            for (String str : PermissionUtil.getRequiredAndroidPermissionsForContentSetting(permission.type)) {
                if (!this.mWindowAndroid.hasPermission(str)) {
                    // The entry is replaced in place with a copy that keeps its name and type, so
                    // the lookup below sees the -1 setting. One missing Android permission is
                    // enough to do this.
                    permissions[index] = new WebsiteSettings.Permission(permission.name, permission.type, -1);
                }
            }
        }
        if (permissions.length == 0) {
            return null;
        }
        for (WebsiteSettings.Permission permission2 : permissions) {
            if (permission2.type == type) {
                return permission2;
            }
        }
        return null;
    }
}
