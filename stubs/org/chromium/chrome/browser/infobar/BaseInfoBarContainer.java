// Stand-in for the browser engine's BaseInfoBarContainer (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class BaseInfoBarContainer implements org.chromium.chrome.browser.infobar.BaseInfoBarContainerMembers {
    public BaseInfoBarContainer() {
    }

    public BaseInfoBarContainer(android.view.ContextThemeWrapper context, int tabId, org.chromium.chrome.browser.infobar.InfoBarContainerViewImpl containerView) {
        mContext = context;
        mTabId = tabId;
        mContainerView = containerView;
    }

    public int mActiveInfoBarsCount;

    public org.chromium.chrome.browser.infobar.InfoBarContainerViewImpl mContainerView;

    public android.content.Context mContext;

    public final java.util.ArrayList<org.chromium.components.infobars.InfoBar> mInfoBars = new java.util.ArrayList<>();

    public Object mIsIncognito;

    public org.chromium.components.infobars.LayoutParamsFactory mLayoutParamsFactory;

    /** The container's listeners; the engine, which adds and removes infobars, tells them. */
    public final org.chromium.base.ObserverList<Object> mListeners = new org.chromium.base.ObserverList<>();

    public int mTabId;

    public Object mUrl;

    public Object addInfoBar(Object p0) {
        return null;
    }

    public Object addOrReplaceInfoBar(Object p0) {
        return null;
    }
}
