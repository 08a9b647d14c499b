// Stand-in for the browser engine's NavigationHandle (its native library is not available).
package org.chromium.content_public.browser;

public class NavigationHandle {
    public boolean mErrorCode;

    public boolean mHasCommitted;

    public boolean mHasUserGesture;

    public int mHttpStatusCode;

    public Object mInputEnvironment;

    public boolean mInputStart;

    public boolean mIsErrorPage;

    public Object mIsExternalProtocol;

    public boolean mIsInPrimaryMainFrame;

    public boolean mIsPageActivation;

    public boolean mIsPost;

    public boolean mIsPrimaryMainFrameFragmentNavigation;

    public Object mIsRedirect;

    public boolean mIsRendererInitiated;

    public boolean mIsSameDocument;

    public Object mNativeNavigationHandle;

    public int mPageTransition;

    public int mReferrerPolicy;

    public org.chromium.url.GURL mReferrerUrl;

    public org.chromium.url.GURL mUrl;

    public org.chromium.content_public.browser.WebContents mWebContents;

    public Object referrerPolicy;

    public org.chromium.url.GURL referrerUrl;

    public org.chromium.url.GURL toUrl;

    public Object errorCode() {
        return null;
    }

    public boolean hasCommitted() {
        return false;
    }

    public boolean hasUserGesture() {
        return false;
    }

    public Object httpStatusCode() {
        return null;
    }

    public boolean isErrorPage() {
        return false;
    }

    public boolean isInPrimaryMainFrame() {
        return false;
    }

    public boolean isPost() {
        return false;
    }

    public boolean isReload() {
        return false;
    }

    public boolean isRendererInitiated() {
        return false;
    }

    public boolean isSameDocument() {
        return false;
    }

    public Object pageTransition() {
        return null;
    }

    public Object url(Object p0) {
        return null;
    }
}
