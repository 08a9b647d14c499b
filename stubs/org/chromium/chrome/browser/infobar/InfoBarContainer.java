// Stand-in for the browser engine's InfoBarContainer (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class InfoBarContainer extends org.chromium.chrome.browser.infobar.BaseInfoBarContainer {
    public InfoBarContainer() {
    }

    public InfoBarContainer(Object p0, int p1, org.chromium.chrome.browser.infobar.InfoBarContainerViewImpl p2) {
    }

    public android.view.View mContainerView;

    public Object mLayoutParamsFactory;

    public Object mListeners;

    public Object addInfoBar(Object p0) {
        return null;
    }

    public void destroy() {
    }

    /**
     * Always false; the real one is true when any infobar is listed.
     */
    public boolean hasInfoBars() {
        return false;
    }

    public void setWebContents(org.chromium.content_public.browser.WebContents p0) {
    }
}
