/*
 * Immutable bundle of settings for creating a web view: a user-agent override, incognito and
 * autofill flags, whether HTTP errors are received, a parent WebContents, a URL-opened type tag
 * and a context menu configuration. The constructor stores each argument as given, without checks.
 */
package com.yandex.browser.webview;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.video.util.ZhdunImpl;

public final class WebViewConfig {
    public final UserAgentOverrideParams uaOverride;
    public final boolean isIncognito;
    public final boolean shouldInitializeAutofill;
    public final boolean receiveHttpErrors;
    public final WebContents parentWebContents;
    /**
     * Boxed Integer, so it can hold null when no tag is passed.
     */
    public final Integer urlOpenedTypeTag;
    public final ZhdunImpl contextMenuConfig;

    public WebViewConfig(UserAgentOverrideParams userAgentOverrideParams, boolean isIncognito,
            boolean shouldInitializeAutofill, boolean receiveHttpErrors, WebContents parentWebContents,
            Integer urlOpenedTypeTag, ZhdunImpl contextMenuConfig) {
        this.uaOverride = userAgentOverrideParams;
        this.isIncognito = isIncognito;
        this.shouldInitializeAutofill = shouldInitializeAutofill;
        this.receiveHttpErrors = receiveHttpErrors;
        this.parentWebContents = parentWebContents;
        this.urlOpenedTypeTag = urlOpenedTypeTag;
        this.contextMenuConfig = contextMenuConfig;
    }
}
