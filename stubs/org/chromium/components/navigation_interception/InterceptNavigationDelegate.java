// Stand-in for the browser engine's InterceptNavigationDelegate (its native library is not available).
package org.chromium.components.navigation_interception;

public class InterceptNavigationDelegate {
    public Object mHasUserGesture;

    public Object mIsExternalProtocol;

    public Object mIsRedirect;

    public Object mIsRendererInitiated;

    public Object mPageTransition;

    public void requestFinishPendingShouldIgnoreCheck() {
    }

    public void shouldIgnoreNavigation(org.chromium.content_public.browser.NavigationHandle p0, org.chromium.url.GURL p1, boolean p2, org.chromium.base.RequiredCallback p3) {
    }
}
