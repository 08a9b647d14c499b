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

    public int mPageTransition;

    public int mReferrerPolicy;

    public Object mReferrerUrl;

    public Object mUrl;
}
