/*
 * Lets code that holds only a WebContents find the tab's TabViewAndroidDelegate, stored as user
 * data behind a weak reference.
 */
package org.chromium.chrome.browser.prerender;

import java.lang.ref.WeakReference;

import org.chromium.base.UserData;
import org.chromium.chrome.browser.tab.TabViewAndroidDelegate;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

public final class TabViewAndroidDelegateUserData implements UserData {

    /**
     * Weak, so this data does not keep the delegate alive; get() may return null once the delegate
     * is collected.
     */
    public final WeakReference mViewAndroidDelegate;

    public TabViewAndroidDelegateUserData(TabViewAndroidDelegate viewAndroidDelegate) {
        mViewAndroidDelegate = new WeakReference(viewAndroidDelegate);
    }

    public static TabViewAndroidDelegate getViewAndroidDelegateFromWebContents(
            WebContents webContents) {
        if (webContents == null) {
            return null;
        }

        TabViewAndroidDelegateUserData delegateData =
                ((WebContentsImpl) webContents).getOrSetUserData(TabViewAndroidDelegateUserData.class, null);

        // Null when the WebContents is null, has no such data, or the delegate has been collected.
        return delegateData == null ? null : (TabViewAndroidDelegate)delegateData.mViewAndroidDelegate.get();
    }
}
