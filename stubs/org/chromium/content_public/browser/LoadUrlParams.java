// Stand-in for the browser engine's LoadUrlParams (its native library is not available).
package org.chromium.content_public.browser;

public class LoadUrlParams {
    public LoadUrlParams() {
    }

    public LoadUrlParams(String p0, int p1) {
    }

    public Object extraHeadersString;

    public Object mActivateTab;

    public Object mExtendedTransition;

    public Object mExtraHeaders;

    public Object mInputStartTimestamp;

    public Object mIsFromOfflineTab;

    public Object mIsFromTurboApp;

    public Object mIsUrlTypedWithHttpScheme;

    public Object mReferrer;

    public Object mSearchQuery;

    public Object mShouldClearHistoryList;

    public Object mShouldNavigate;

    public Object mShouldReplaceCurrentEntry;

    public String mSource;

    public Object mTabGroupId;

    public Object mTarget;

    public Object mTransitionType;

    public Object mUaOverrideOption;

    public String mUrl;

    public org.chromium.content_public.browser.UserAgentOverrideParams mUserAgentOverrideParams;

    public Object mVerbatimHeaders;

    public Object postData;

    public Object source;

    public Object verbatimHeaders;

    public Object setLoadType(Object p0) {
        return null;
    }
}
