/*
 * Reports whether a page URL has a pinned launcher shortcut. It walks from the WebContents to its
 * hosting activity, takes that activity's ShortcutControllerModern, maps the URL to a shortcut id,
 * and asks the controller whether that id is pinned. Any missing link returns false: no window, an
 * activity of another type, or no id for the URL.
 */
package com.yandex.browser.shortcuts;

import android.app.Activity;
import android.net.Uri;

import androidx.room.RoomDatabaseAppKt;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.overlaywindow.FabPopupLayout;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

public final class ShortcutPinnedChecker {
    public static FabPopupLayout sDelegate;

    public static boolean isShortcutPinned(WebContents webContents, String str) {
        // Throws NullPointerException when sDelegate has not been assigned, so it must be set
        // before this method is called.
        sDelegate.getClass();
        WindowAndroid topLevelNativeWindow = webContents.getTopLevelNativeWindow();
        if (topLevelNativeWindow != null) {
            // A cleared activity reference yields null, which fails the instanceof check below and
            // falls through to false.
            Activity activity = (Activity) topLevelNativeWindow.getActivity().get();
            if (activity instanceof YandexBrowserMainActivity) {
                ShortcutControllerModern shortcutControllerModern = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) ((YandexBrowserMainActivity) activity).getComponent()).cacheShortcutControllerModern();
                String shortcutIdByUri = RoomDatabaseAppKt.getShortcutIdByUri(shortcutControllerModern.mContext, Uri.parse(str));
                if (shortcutIdByUri != null && shortcutControllerModern.isShortcutPinned(shortcutIdByUri)) {
                    return true;
                }
            }
        }
        return false;
    }
}
