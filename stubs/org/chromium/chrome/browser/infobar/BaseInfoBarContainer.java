// Stand-in for the browser engine's BaseInfoBarContainer (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class BaseInfoBarContainer implements org.chromium.chrome.browser.infobar.BaseInfoBarContainerMembers {
    public BaseInfoBarContainer() {
    }

    public BaseInfoBarContainer(android.view.ContextThemeWrapper p0, int p1, org.chromium.chrome.browser.infobar.InfoBarContainerViewImpl p2) {
    }

    public int mActiveInfoBarsCount;

    public org.chromium.chrome.browser.infobar.InfoBarContainerViewImpl mContainerView;

    public Object mContext;

    public final java.util.ArrayList<org.chromium.components.infobars.InfoBar> mInfoBars = new java.util.ArrayList<>();

    public Object mIsIncognito;

    public Object mLayoutParamsFactory;

    public Object mListeners;

    public int mTabId;

    public Object mUrl;

    public Object addInfoBar(Object p0) {
        return null;
    }

    public Object addOrReplaceInfoBar(Object p0) {
        return null;
    }
}
