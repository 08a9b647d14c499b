/*
 * Immutable value object that carries the details of one navigation. These are the target url,
 * whether the request is a POST, the referrer url and policy, and the owning tab id and tab group.
 * It also holds flags for background, user-initiated and external-app-blocking navigations, plus
 * the source url and the page transition. The constructor only copies its eleven arguments into
 * final fields without checks, so null strings or ids pass through unchanged.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.browser.lib.tab.params.group.TabGroupId;

import java.util.UUID;

public final class ExternalNavigationParams {
    public final boolean isBackgroundTabNavigation;
    public final boolean isFromExternalAppBlockingTab;
    public final boolean isPost;
    public final boolean isUserInitiated;
    public final int pageTransition;
    public final String referrerUrl;
    public final String sourceUrl;
    public final TabGroupId tabGroupId;
    public final UUID tabId;
    public final String url;
    public final int webReferrerPolicy;

    public ExternalNavigationParams(String url, boolean isPost, String referrerUrl, int webReferrerPolicy, UUID tabId, TabGroupId tabGroupId, boolean isBackgroundTabNavigation, boolean isUserInitiated, String sourceUrl, boolean isFromExternalAppBlockingTab, int pageTransition) {
        this.url = url;
        this.isPost = isPost;
        this.referrerUrl = referrerUrl;
        this.webReferrerPolicy = webReferrerPolicy;
        this.tabId = tabId;
        this.tabGroupId = tabGroupId;
        this.isBackgroundTabNavigation = isBackgroundTabNavigation;
        this.isUserInitiated = isUserInitiated;
        this.sourceUrl = sourceUrl;
        this.isFromExternalAppBlockingTab = isFromExternalAppBlockingTab;
        this.pageTransition = pageTransition;
    }
}
