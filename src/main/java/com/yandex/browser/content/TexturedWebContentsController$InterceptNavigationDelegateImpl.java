/*
 * Hands navigation interception to a TexturedWebContentsDelegate. The delegate's boolean answer
 * for the handle and URL goes straight to the required callback in the same call, and
 * hiddenCrossFrameNavigation is not consulted.
 */
package com.yandex.browser.content;

import org.chromium.base.RequiredCallback;
import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.url.GURL;

public final class TexturedWebContentsController$InterceptNavigationDelegateImpl extends InterceptNavigationDelegate {
    public final TexturedWebContentsDelegate mDelegate;

    public TexturedWebContentsController$InterceptNavigationDelegateImpl(TexturedWebContentsDelegate texturedWebContentsDelegate) {
        this.mDelegate = texturedWebContentsDelegate;
    }

    @Override
    public final void shouldIgnoreNavigation(NavigationHandle navigationHandle, GURL gurl, boolean hiddenCrossFrameNavigation, RequiredCallback requiredCallback) {
        requiredCallback.onResult(this.mDelegate.shouldIgnoreNavigation(navigationHandle, gurl));
    }
}
