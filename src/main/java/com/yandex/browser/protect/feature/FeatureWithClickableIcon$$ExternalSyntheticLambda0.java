/*
 * Consumer that receives a ProtectSlidePanelLauncher when a feature's icon is clicked. It checks
 * the committed URL of the active page and hands a VIEW intent to the launcher's handler to open
 * the protect slide panel.
 */
package com.yandex.browser.protect.feature;

import android.content.Intent;
import android.net.Uri;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.lib.slidepanel.details.flex.LocalDocument;
import com.yandex.browser.protect.ProtectSlidePanelLauncher;
import com.yandex.yatagan.Optional$Consumer;

import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class FeatureWithClickableIcon$$ExternalSyntheticLambda0 implements Optional$Consumer {
    public final FeatureWithClickableIcon f$0;

    public FeatureWithClickableIcon$$ExternalSyntheticLambda0(FeatureWithClickableIcon featureWithClickableIcon) {
        this.f$0 = featureWithClickableIcon;
    }

    // Opens the protect slide panel for the current page, unless it is a local or browser page.
    @Override
    public void accept(Object obj) {
        ProtectSlidePanelLauncher protectSlidePanelLauncher = (ProtectSlidePanelLauncher) obj;
        // Offline features open the offline protect document; every other feature opens the
        // regular protect document.
        boolean isOffline = this.f$0 instanceof OfflineFeature;
        WebContents activeWebContents = protectSlidePanelLauncher.activeWebContents.getActiveWebContents();
        // Nothing happens when there is no active page or when the page has no committed URL.
        if (activeWebContents != null) {
            GURL lastCommittedUrl = activeWebContents.getLastCommittedUrl();
            if (lastCommittedUrl != null) {
                String originalUrl = lastCommittedUrl.getValidSpecOrEmpty();
                Uri parse = Uri.parse(originalUrl);
                // Nothing opens for file URLs, content: URIs (scheme compared case-insensitively),
                // browser pages or about:blank.
                if (!UrlUtils.isFileUrl(parse)) {
                    String scheme = parse.getScheme();
                    if (scheme != null && scheme.equalsIgnoreCase("content")) {
                        return;
                    }
                    if (!UrlUtils.isBrowserUrl(parse) && !"about:blank".equals(originalUrl)) {
                        String documentUrl = isOffline ? LocalDocument.OFFLINE_PROTECT.asUrl() : LocalDocument.PROTECT.asUrl();
                        // Height 0 is passed, so the built URI carries content_height=0.
                        Uri buildUri = protectSlidePanelLauncher.buildUri(0, documentUrl);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(buildUri);
                        // The intent goes straight to the launcher's IntentHandler rather than
                        // through startActivity.
                        protectSlidePanelLauncher.intentHandler.onNewIntent(intent);
                    }
                }
            }
        }
    }
}
