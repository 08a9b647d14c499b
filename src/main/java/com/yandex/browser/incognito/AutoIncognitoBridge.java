/*
 * Java side of a native peer tied to one WebContents. The constructor creates the peer through N
 * and keeps its handle. AutoIncognitoDelegateImpl later passes that handle to N.MjE9Tx5h to
 * release the peer. reopenInIncognito clears the current tab's history and opens the URL in a new,
 * activated incognito-group tab tagged "incognito.auto". It then hides the original tab and closes
 * it on the UI thread.
 */
package com.yandex.browser.incognito;

import J.N;

import android.net.Uri;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.pay.base.api.YPay;

import org.chromium.content_public.browser.WebContents;

public final class AutoIncognitoBridge {
    public final AutoIncognitoDelegateImpl mDelegate;
    public final long mNativeAutoIncognitoBridge;

    public AutoIncognitoBridge(AutoIncognitoDelegateImpl autoIncognitoDelegateImpl, WebContents webContents) {
        this.mDelegate = autoIncognitoDelegateImpl;
        this.mNativeAutoIncognitoBridge = N.McPCH49c(this, webContents);
    }

    public final void reopenInIncognito(String url, String referrer, int referrerPolicy) {
        AutoIncognitoDelegateImpl autoIncognitoDelegateImpl = this.mDelegate;
        if (autoIncognitoDelegateImpl.mWebContents != null) {
            // History is cleared only when the delegate currently has WebContents.
            autoIncognitoDelegateImpl.mWebContents.getNavigationController$1().clearHistory();
        }
        LoadUriParams loadUriParams = new LoadUriParams(Uri.parse(url));
        loadUriParams.setOpenInNewTab();
        // onTabCreate in AutoIncognitoDelegateImpl compares the new tab's load source with this
        // exact string to set mFromAutoIncognito.
        loadUriParams.mSource = "incognito.auto";
        loadUriParams.mActivateTab = true;
        loadUriParams.mTabGroupId = IncognitoTabGroupId.INSTANCE;
        loadUriParams.mReferrer = referrer;
        loadUriParams.mReferrerPolicy = referrerPolicy;
        autoIncognitoDelegateImpl.mUrlLoader.openUrl(loadUriParams);
        WebContents webContents = autoIncognitoDelegateImpl.mWebContents;
        if (webContents != null) {
            ChromiumTab tab = ChromiumTab.fromWebContents(webContents);
            if (tab != null) {
                TabController controller = tab.mTabComponent.getController();
                if (controller instanceof BaseTabController) {
                    BaseTabController baseTabController = (BaseTabController) controller;
                    // The tab is marked hidden right away. The close is then posted as lambda id
                    // 0, which requests CloseTabParams(6).
                    baseTabController.mIsHidden = true;
                    YPay.postOnUiThread(new AutoIncognitoDelegateImpl$$ExternalSyntheticLambda0(baseTabController, 0), 7);
                    return;
                }
                // When the tab has a controller that is not a BaseTabController, the native call
                // receives the tab's native pointer instead of a posted close.
                N.MG1$UAMy(tab.getValidNativePtr(), tab);
            }
        }
    }
}
