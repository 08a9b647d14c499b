/*
 * Hands every URI to the UriHandlerManager with code 39; the open parameters never change where
 * the URI goes.
 */
package com.yandex.browser.speech.alice.cloud;

import android.net.Uri;

import androidx.room.util.DBUtilApp;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.UriHandlerManager;

import com.yandex.alicekit.core.interfaces.UriOpenParams;

public final class SearchAppStandaloneAliceCloudUriHandler implements AliceCloudUriHandler {

    public final Lazy uriHandlerManager;

    public SearchAppStandaloneAliceCloudUriHandler(Lazy uriHandlerManager) {
        this.uriHandlerManager = uriHandlerManager;
    }

    @Override
    public boolean handleUri(Uri uri, UriOpenParams debugSettings) {
        // The assertsAreIgnored call runs only for an active-tab request, and the method falls
        // through to the manager either way.
        if (debugSettings != null && debugSettings.openInActiveTab) {
            DBUtilApp.assertsAreIgnored();
        }
        return ((UriHandlerManager) uriHandlerManager.get()).handleUri(39, uri);
    }
}
