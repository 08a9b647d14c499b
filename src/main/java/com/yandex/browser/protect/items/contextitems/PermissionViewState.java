package com.yandex.browser.protect.items.contextitems;

import com.yandex.browser.WebsiteSettings;
import com.yandex.browser.protect.PermissionManager;
import com.yandex.browser.tabs.ActiveWebContents;

import java.util.WeakHashMap;

import org.chromium.content_public.browser.WebContents;

/**
 * The permission of one type on the active contents, and the state it had when the user first
 * changed it there: a differing current state makes the row offer a page reload.
 */
public final class PermissionViewState {
    /** The state recorded per contents when listening for a reload started. */
    public final WeakHashMap<WebContents, Integer> mStatesOnListen = new WeakHashMap<>();
    public final ActiveWebContents mActiveWebContents;
    public final PermissionManager mPermissionManager;
    public final int mType;

    public PermissionViewState(ActiveWebContents activeWebContents, PermissionManager permissionManager, int type) {
        mActiveWebContents = activeWebContents;
        mPermissionManager = permissionManager;
        mType = type;
    }

    /** The reported setting (-1 when an Android permission is missing), 0 when none is reported. */
    public final int getCurrentPermissionState() {
        WebsiteSettings.Permission permission =
                mPermissionManager.getPermission(mType, mActiveWebContents.getActiveWebContents());
        return permission == null ? 0 : permission.setting;
    }

    /** Records the state before the first change on the active contents; later changes keep it. */
    public final void startListeningForReload() {
        WebContents webContents = mActiveWebContents.getActiveWebContents();
        if (webContents != null && !mStatesOnListen.containsKey(webContents)) {
            mStatesOnListen.put(webContents, getCurrentPermissionState());
        }
    }
}
