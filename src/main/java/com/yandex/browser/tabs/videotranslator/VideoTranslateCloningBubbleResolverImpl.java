/*
 * Holds the portal account facade passed at construction as a public final field and adds no logic
 * of its own.
 */
package com.yandex.browser.tabs.videotranslator;

import androidx.annotation.NonNull;

import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

public final class VideoTranslateCloningBubbleResolverImpl {

    @NonNull
    public final PortalAccountFacadeImpl portalAccountProvider;

    public VideoTranslateCloningBubbleResolverImpl(@NonNull PortalAccountFacadeImpl portalAccountProvider) {
        this.portalAccountProvider = portalAccountProvider;
    }
}
