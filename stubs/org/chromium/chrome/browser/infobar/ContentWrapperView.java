// Stand-in for the browser engine's ContentWrapperView (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class ContentWrapperView {
    public org.chromium.components.infobars.InfoBar infoBar;

    public int mTransitionState;

    public boolean mViewToHide;

    public boolean mViewToShow;

    public void addChildView(android.view.View p0) {
    }

    public void addChildView(boolean p0) {
    }

    public android.view.View getChildAt(int p0) {
        return null;
    }

    public Object getLayoutParams() {
        return null;
    }

    public void removeView(android.view.View p0) {
    }

    public void requestLayout() {
    }

    public void setLayoutParams(Object p0) {
    }
}
