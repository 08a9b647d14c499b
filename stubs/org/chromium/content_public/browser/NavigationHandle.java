// Stand-in for the browser engine's NavigationHandle (its native library is not available).
package org.chromium.content_public.browser;

public class NavigationHandle {
    public Object isErrorPage;

    public Object isInPrimaryMainFrame;

    public Object isPost;

    public Object isReload;

    public Object isRendererInitiated;

    public Object isSameDocument;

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

    public Object mReferrerUrl;

    public Object mUrl;

    public Object mWebContents;

    public Object referrerPolicy;

    public Object referrerUrl;

    public Object toUrl;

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

    public Object pageTransition() {
        return null;
    }

    public Object url(Object p0) {
        return null;
    }
}
