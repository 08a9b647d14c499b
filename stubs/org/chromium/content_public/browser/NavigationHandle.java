// Stand-in for the browser engine's NavigationHandle (its native library is not available).
package org.chromium.content_public.browser;

/**
 * Fields are public and no engine fills them, so each getter returns its field's default (null, 0
 * or false) unless a caller sets it; the engine's handle has them filled by native code.
 */
public class NavigationHandle {
    public int mErrorCode;

    public boolean mHasCommitted;

    public boolean mHasUserGesture;

    public int mHttpStatusCode;

    public Object mInputEnvironment;

    public long mInputStart;

    public boolean mIsErrorPage;

    public boolean mIsExternalProtocol;

    public boolean mIsInPrimaryMainFrame;

    public boolean mIsPageActivation;

    public boolean mIsPost;

    public boolean mIsPrimaryMainFrameFragmentNavigation;

    public boolean mIsRedirect;

    public boolean mIsReload;

    public boolean mIsRendererInitiated;

    public boolean mIsSameDocument;

    public long mNativeNavigationHandle;

    public int mPageTransition;

    public int mReferrerPolicy;

    public org.chromium.url.GURL mReferrerUrl;

    public org.chromium.url.GURL mUrl;

    public org.chromium.content_public.browser.WebContents mWebContents;

    public org.chromium.url.GURL getUrl() {
        return mUrl;
    }

    public org.chromium.url.GURL getReferrerUrl() {
        return mReferrerUrl;
    }

    public int getReferrerPolicy() {
        return mReferrerPolicy;
    }

    public int errorCode() {
        return mErrorCode;
    }

    public boolean hasCommitted() {
        return mHasCommitted;
    }

    public boolean hasUserGesture() {
        return mHasUserGesture;
    }

    public int httpStatusCode() {
        return mHttpStatusCode;
    }

    public boolean isErrorPage() {
        return mIsErrorPage;
    }

    public boolean isInPrimaryMainFrame() {
        return mIsInPrimaryMainFrame;
    }

    public boolean isPost() {
        return mIsPost;
    }

    public boolean isReload() {
        return mIsReload;
    }

    public boolean isRendererInitiated() {
        return mIsRendererInitiated;
    }

    public boolean isSameDocument() {
        return mIsSameDocument;
    }

    public int pageTransition() {
        return mPageTransition;
    }
}
