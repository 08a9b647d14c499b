/*
 * Opens the turbo-app store, whose URL comes from the feature's "app_store_url" string param, and
 * passes the request through the turbo-app rewrite before the link opener handles it.
 */
package com.yandex.browser.tabs.turboapps;

import android.net.Uri;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.UpliftFeature;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.utils.LinkOpener;

public final class TurboAppsStoreHelper {
    public final Activator activator;
    public final UpliftFeature turboAppsFeature;
    public final TurboAppUriModifier turboAppUriModifier;
    public final LinkOpener linkOpener;

    public TurboAppsStoreHelper(UpliftFeature turboAppsFeature, LinkOpener linkOpener, TurboAppUriModifier turboAppUriModifier, Activator activator) {
        this.turboAppsFeature = turboAppsFeature;
        this.linkOpener = linkOpener;
        this.turboAppUriModifier = turboAppUriModifier;
        this.activator = activator;
    }

    public final void openStore() {
        LoadUriParams params = new LoadUriParams(Uri.parse(this.turboAppsFeature.getStringParam("app_store_url")));
        // While the activator reports active, the store opens in a new tab; otherwise it replaces
        // content in a child tab.
        if (this.activator.isActive()) {
            params.setOpenInNewTab();
        } else {
            params.mReplaceContent = true;
            params.setOpenChildTab(true);
        }
        // Goes through the modifier so the store URL can open as a turbo app when the controller
        // recognizes it, which must happen before the link is opened.
        this.turboAppUriModifier.tryModifyLoadUriParams(params);
        this.linkOpener.openLink(params, 59);
    }
}
