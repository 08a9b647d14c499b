/*
 * Forwards a debug request to force a configuration update from a page's WebContents to the search
 * app debug delegate. forceUpdateConfig finds the hosting Activity through the page's top-level
 * native window, then looks up the delegate in the main application component. If either one is
 * unavailable, the call is dropped silently.
 */
package com.yandex.browser.debug;

import android.app.Activity;

import com.google.mlkit.common.internal.MergedHelpers;
import com.yandex.browser.BuildConfig;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.root.MainRoot;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

import ru.yandex.searchplugin.debug.SearchAppDebugApiDelegate;

public final class DebugApiBridge {

    public final MergedHelpers mDelegate;

    public final WebContents mWebContents;

    public DebugApiBridge(WebContents webContents) {
        BuildConfig.get();
        this.mDelegate = new MergedHelpers(17);
        this.mWebContents = webContents;
    }

    public final void forceUpdateConfig() {
        WindowAndroid windowAndroid = this.mWebContents.getTopLevelNativeWindow();
        // A null window or a cleared activity reference both give null here, which turns the whole
        // method into a no-op.
        Activity activity = windowAndroid == null ? null : (Activity) windowAndroid.getActivity().get();
        if (activity != null) {
            this.mDelegate.getClass();
            SearchAppDebugApiDelegate searchAppDebugApiDelegate = (SearchAppDebugApiDelegate) ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).getDebugApiDelegate().value;
            if (searchAppDebugApiDelegate != null) {
                searchAppDebugApiDelegate.forceUpdateConfig(activity);
            }
        }
    }
}
