// Stand-in for the browser engine's InfoBarContainer (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class InfoBarContainer extends org.chromium.chrome.browser.infobar.BaseInfoBarContainer {
    public InfoBarContainer() {
    }

    public InfoBarContainer(android.content.Context context, int tabId, org.chromium.chrome.browser.infobar.InfoBarContainerViewImpl containerView) {
        mContext = context;
        mTabId = tabId;
        mContainerView = containerView;
    }

    public Object addInfoBar(Object p0) {
        return null;
    }

    public void destroy() {
    }

    public boolean hasInfoBars() {
        return !mInfoBars.isEmpty();
    }

    public void setWebContents(org.chromium.content_public.browser.WebContents p0) {
    }
}
