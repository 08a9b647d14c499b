// Stand-in for the browser engine's LoadUrlParams (its native library is not available).
package org.chromium.content_public.browser;

public class LoadUrlParams {
    public LoadUrlParams() {
    }

    public LoadUrlParams(String url, int transitionType) {
        mUrl = url;
        mTransitionType = transitionType;
    }

    public String extraHeadersString;

    public Object mActivateTab;

    public int mExtendedTransition;

    public java.util.Map<String, String> mExtraHeaders;

    public long mInputStartTimestamp;

    public boolean mIsFromOfflineTab;

    public boolean mIsFromTurboApp;

    public boolean mIsPdf;

    public boolean mIsUrlTypedWithHttpScheme;

    public int mLoadUrlType;

    public org.chromium.content_public.common.Referrer mReferrer;

    public Integer mClientId;

    public org.chromium.url.Origin mInitiatorOrigin;

    public String mSearchQuery;

    public boolean mShouldClearHistoryList;

    public boolean mShouldNavigate;

    public boolean mShouldReplaceCurrentEntry;

    public String mSource;

    public Object mTabGroupId;

    public Object mTarget;

    public int mTransitionType;

    public int mUaOverrideOption;

    public String mUrl;

    public org.chromium.content_public.browser.UserAgentOverrideParams mUserAgentOverrideParams;

    public String mVerbatimHeaders;

    public Object postData;

    public Object source;

    public Object verbatimHeaders;

    public Object setLoadType(Object p0) {
        return null;
    }
}
