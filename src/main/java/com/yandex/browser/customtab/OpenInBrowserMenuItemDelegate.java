/*
 * Handles the custom tab menu's "open in browser" action. It builds a VIEW intent for the main
 * browser activity that points at the active title's URL and can also hand over the current tab's
 * web contents. It then starts that activity and closes the custom tab.
 */
package com.yandex.browser.customtab;

import android.content.Intent;
import android.net.Uri;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Features;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.singletab.SingleActiveTabController;
import com.yandex.browser.singletab.StandaloneTab;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.TitleHolder;

public final class OpenInBrowserMenuItemDelegate {
    public final CustomTabActivity activity;
    public final TitleHolder titleHolder;
    public final Storage intentWrapper;
    public final SingleActiveTabController singleActiveTabController;

    public OpenInBrowserMenuItemDelegate(CustomTabActivity customTabActivity,
            SingleActiveTabController singleActiveTabController,
            TitleHolder titleHolder) {
        this.activity = customTabActivity;
        this.singleActiveTabController = singleActiveTabController;
        this.titleHolder = titleHolder;
        this.intentWrapper = new Storage(customTabActivity.getIntent(), 9);
    }

    public final void onClick() {
        // mActiveTitle is read without a null check, so onClick needs a title to be active. Its
        // getUrl() result is parsed into the intent's data URI.
        ITitle iTitle = this.titleHolder.mActiveTitle;
        Intent intent = new Intent(this.activity, YandexBrowserMainActivity.class);
        intent.putExtra("ybma_intent_source", "OpenInBrowserMenuItem");
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(iTitle.getUrl()));
        // The web contents goes into the "custom_tab_web_contents" extra only when the feature is
        // on and the controller has an active tab. Otherwise the main activity receives only the
        // URL.
        if (Features.REUSE_WC_FROM_CUSTOM_TAB.isEnabled()) {
            StandaloneTab tab = this.singleActiveTabController.mActiveTab;
            if (tab != null) {
                intent.putExtra("custom_tab_web_contents", tab.mTabComponent.getActiveWebContents().extractWebContents());
            }
        }
        // The main activity is started before the custom tab finishes, so the handoff is launched
        // while the tab is still open.
        CustomTabActivity customTabActivity = this.activity;
        customTabActivity.startActivity(intent);
        customTabActivity.finishWithDefaultAnimation();
    }
}
