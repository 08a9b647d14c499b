/*
 * Rewrites a pending load so that a URL the turbo-app controller recognizes opens as a turbo app.
 * It acts only when the target tab group is not incognito. When the controller returns load
 * params, the request is tagged with the app base URL, its target is swapped for the controller's
 * target URL, and the user-agent override flag is set unless legacy UA spoofing is enabled.
 */
package com.yandex.browser.tabs.turboapps;

import android.net.Uri;

import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.turboapps.TurboAppController;
import com.yandex.browser.turboapps.TurboAppLoadUrlParams;

public final class TurboAppUriModifier {
    public final ActiveTabGroupId mActiveTabGroupId;
    public final TurboAppController mTurboAppController;

    public TurboAppUriModifier(TurboAppController turboAppController, ActiveTabGroupController activeTabGroupId) {
        this.mTurboAppController = turboAppController;
        this.mActiveTabGroupId = activeTabGroupId;
    }

    public final void tryModifyLoadUriParams(LoadUriParams params) {
        TabGroupId tabGroupId = params.mTabGroupId;
        // Uses the group named in the request, or the currently active group if the request names
        // none.
        if (!(tabGroupId == null ? this.mActiveTabGroupId.getValue() : tabGroupId).isIncognito()) {
            Uri targetUri = params.mTarget;
            TurboAppLoadUrlParams loadUrlParams = this.mTurboAppController.getTurboAppLoadUrlParams(targetUri);
            // A null result means the controller does not treat this URI as a turbo app, and the
            // params stay as they were.
            if (loadUrlParams != null) {
                String url = loadUrlParams.targetUrl;
                // Keeps the request's own activate-tab choice while marking it as a turbo-app
                // load.
                params.setForTurboApp(loadUrlParams.appBaseUrl, params.mActivateTab);
                // The URL is parsed again only when it differs, so an identical target keeps its
                // original Uri object.
                if (!targetUri.toString().equals(url)) {
                    targetUri = Uri.parse(url);
                }
                params.mTarget = targetUri;
                if (!Features.YANDEX_WEB_APPS.isLegacyUASpoofEnabled()) {
                    params.mIsOverridingUserAgent = true;
                }
            }
        }
    }
}
