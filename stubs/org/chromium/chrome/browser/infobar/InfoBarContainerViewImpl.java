// Stand-in for the browser engine's InfoBarContainerViewImpl (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class InfoBarContainerViewImpl {
    public InfoBarContainerViewImpl() {
    }

    public InfoBarContainerViewImpl(android.view.ContextThemeWrapper p0, android.view.ViewGroup p1, boolean p2, boolean p3) {
    }

    public org.chromium.chrome.browser.infobar.AnimationHelper mAnimation;

    public org.chromium.components.infobars.LayoutParamsFactory mLayoutParamsFactory;

    public final java.util.ArrayList<org.chromium.chrome.browser.infobar.ContentWrapperView> mWrapperViews = new java.util.ArrayList<>();

    /** The wrapper that holds the infobar's view, or null when it has none. */
    public org.chromium.chrome.browser.infobar.ContentWrapperView getWrapperForInfoBar(org.chromium.components.infobars.InfoBar infoBar) {
        for (org.chromium.chrome.browser.infobar.ContentWrapperView wrapper : mWrapperViews) {
            if (wrapper.infoBar == infoBar) return wrapper;
        }
        return null;
    }

    public void addInfoBar(org.chromium.components.infobars.InfoBar p0) {
    }

    public Object determineGravity() {
        return null;
    }

    public Object getContext() {
        return null;
    }

    public Object getLayoutParamsForInfobar(Object p0) {
        return null;
    }

    public Object getOrCreateWrapperForInfoBar(org.chromium.components.infobars.InfoBar p0) {
        return null;
    }

    public void processPendingInfoBars() {
    }

    public void setGravity(Object p0) {
    }

    public void setLayoutParamsFactory(com.yandex.browser.infobars.DefaultLayoutParamsFactory p0) {
    }

    public void setParentView(Object p0) {
    }
}
