/*
 * Links a tab's WebContents to a native omnibox helper and refreshes the tab title when host
 * override entries change. The constructor creates the native side and keeps its handle.
 * updateTitleWithNewOverrideHostEntries reports a title change, with the current title and 1, only
 * when the controller's override attempt returns true.
 */
package com.yandex.browser.tabs.content;

import J.N;

import com.yandex.browser.tabs.WebTabController;
import com.yandex.browser.tabs.WebTabControllerDelegate;

import org.chromium.content_public.browser.WebContents;

public final class OmniboxHelperBridge {

    public final WebTabControllerDelegate mDelegate;

    public long mNativeOmniboxHelperBridgeAndroid;

    public OmniboxHelperBridge(
            WebContents contents,
            WebTabControllerDelegate delegate
    ) {
        mNativeOmniboxHelperBridgeAndroid = N.MzfN5VKP(this, contents);
        mDelegate = delegate;
    }

    public final void updateTitleWithNewOverrideHostEntries() {
        WebTabControllerDelegate delegate = mDelegate;
        if (delegate != null) {
            WebTabController controller = delegate.controller;
            boolean containsEntry = controller.tryOverrideHostAndEditableText();
            if (containsEntry) {
                controller.mDelegate.onTitleChanged(controller.mTitle, 1);
            }
        }
    }
}
