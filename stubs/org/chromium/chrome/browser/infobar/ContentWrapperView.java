// Stand-in for the browser engine's ContentWrapperView (its native library is not available).
package org.chromium.chrome.browser.infobar;

/** The frame that holds one infobar's view inside the container. */
public class ContentWrapperView extends android.widget.FrameLayout {
    public org.chromium.components.infobars.InfoBar infoBar;

    /** 0 when no transition runs. */
    public int mTransitionState;

    public android.view.View mViewToHide;

    public android.view.View mViewToShow;

    public ContentWrapperView(android.content.Context context, org.chromium.components.infobars.InfoBar infoBar) {
        super(context);
        this.infoBar = infoBar;
    }

    public void addChildView(android.view.View child) {
        addView(child);
    }
}
