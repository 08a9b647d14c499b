/*
 * Builds a Uri that asks the slide panel to open flex content in the Protect context for a given
 * url, with an optional content height. It also holds the active web contents and an intent
 * handler passed in at construction.
 */
package com.yandex.browser.protect;

import android.net.Uri;

import com.yandex.browser.config.FeatureHelpersKt;
import com.yandex.browser.lib.slidepanel.state.ContentContext;
import com.yandex.browser.navigation.intenthandler.IntentHandler;
import com.yandex.browser.navigation.intenthandler.IntentHandlerImpl;
import com.yandex.browser.tabs.ActiveWebContents;

public final class ProtectSlidePanelLauncher {
    public final ActiveWebContents activeWebContents;
    public final IntentHandler intentHandler;

    public ProtectSlidePanelLauncher(ActiveWebContents activeWebContents, IntentHandlerImpl intentHandlerImpl) {
        this.activeWebContents = activeWebContents;
        this.intentHandler = intentHandlerImpl;
    }

    /**
     * The num argument is an optional height. For example, 480 adds content_height=480, while null
     * leaves that parameter out entirely.
     */
    public final Uri buildUri(Integer num, String str) {
        Uri.Builder hashtag;
        hashtag = FeatureHelpersKt.createUriBuilder("slidepanel", "open_flex");
        hashtag.appendQueryParameter("context", ContentContext.toString(ContentContext.Protect.INSTANCE));
        // A cache_ttl of zero is always sent, written as the string 0.
        hashtag.appendQueryParameter("cache_ttl", String.valueOf(0L));
        // The builder percent-encodes the url, so its own query string cannot clash with these
        // parameters.
        hashtag.appendQueryParameter("url", str);
        if (num != null) {
            hashtag.appendQueryParameter("content_height", String.valueOf(num.intValue()));
        }
        return hashtag.build();
    }
}
