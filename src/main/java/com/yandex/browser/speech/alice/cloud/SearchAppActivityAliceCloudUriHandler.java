/*
 * Routes a URI coming from the Alice cloud UI by using the open parameters to pick a tab. If the
 * parameters ask for the active tab, the URI opens there through the tab page facade. If they ask
 * for a new tab, or the URL passes the isAliceUrl check, it opens through the facade as a new tab.
 * Anything else, including null parameters, goes to the UriHandlerManager.
 */
package com.yandex.browser.speech.alice.cloud;

import android.net.Uri;

import com.yandex.browser.config.NativePretendingSitesUrlHelper;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.UriHandlerManager;

import com.yandex.alicekit.core.interfaces.UriOpenParams;

public final class SearchAppActivityAliceCloudUriHandler implements AliceCloudUriHandler {

    public final AliceCloudActivityUriHandlerDelegate activityDelegate;

    public final Lazy uriHandlerManager;

    public SearchAppActivityAliceCloudUriHandler(AliceCloudActivityUriHandlerDelegate activityDelegate,
                                                 Lazy uriHandlerManager) {
        this.activityDelegate = activityDelegate;
        this.uriHandlerManager = uriHandlerManager;
    }

    @Override
    public boolean handleUri(Uri uri, UriOpenParams debugSettings) {
        if (debugSettings != null) {
            boolean shouldOpenInActiveTab = debugSettings.openInActiveTab;
            boolean shouldOpenInNewTab = debugSettings.openInNewTab;
            Lazy tabPageFacade = activityDelegate.tabPageFacade;
            // Active-tab takes precedence: if both flags are set, the new-tab branch is never
            // reached.
            if (shouldOpenInActiveTab) {
                LoadUriParams params = new AliceCloudActivityUriHandlerDelegate$LoadUriParamsInActiveTab(uri);
                params.mOpenInActiveTab = true;
                params.mActivateTab = true;
                ((TabPageFacade) tabPageFacade.get()).openTab(params);
                return true;
            }
            if (shouldOpenInNewTab || NativePretendingSitesUrlHelper.isAliceUrl(uri.toString())) {
                LoadUriParams params = new LoadUriParams(uri);
                // The new-tab and child-tab flags are set only when isNtpOpened$1 returns false;
                // otherwise the params keep their defaults.
                if (!((TabPageFacade) tabPageFacade.get()).isNtpOpened$1()) {
                    params.setOpenInNewTab();
                    params.setOpenChildTab(true);
                }
                ((TabPageFacade) tabPageFacade.get()).openTab(params);
                return true;
            }
        }
        // Reached for null params or when no tab branch matched; the manager's boolean becomes the
        // result.
        return ((UriHandlerManager) uriHandlerManager.get()).handleUri(39, uri);
    }
}
