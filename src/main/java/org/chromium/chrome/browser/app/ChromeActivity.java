/*
 * Defines the activity contract that browser code uses to reach the activity, its resources, its
 * window, its modal dialog manager and its current tab. It also lets callers find the
 * ChromeActivity that hosts a given WebContents.
 */
package org.chromium.chrome.browser.app;

import android.app.Activity;
import android.content.res.Resources;

import androidx.pdf.view.GestureTracker;

import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

public interface ChromeActivity {

    GestureTracker getModalDialogManager();

    ChromiumTab getActivityTab();

    /**
     * Delegates to the underlying Android Activity, so implementers only need to supply
     * getActivity.
     */
    default boolean isInPictureInPictureMode() {
        return getActivity().isInPictureInPictureMode();
    }

    static ChromeActivity fromWebContents(WebContents webContents) {
        WindowAndroid window;
        Activity activity;
        // Each step guards the next: live WebContents, then its top-level window, then the
        // window's activity reference, then the type check. Null is returned when any step fails.
        if (webContents != null && !webContents.isDestroyed() && (window = webContents.getTopLevelNativeWindow()) != null && (activity = (Activity) window.getActivity().get()) != null && (activity instanceof ChromeActivity)) {
            return (ChromeActivity) activity;
        }
        return null;
    }

    Activity getActivity();

    Resources getResources();

    WindowAndroid getWindowAndroid();
}
