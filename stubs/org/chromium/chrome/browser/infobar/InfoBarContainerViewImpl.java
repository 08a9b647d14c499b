// Stand-in for the browser engine's InfoBarContainerViewImpl (its native library is not available).
package org.chromium.chrome.browser.infobar;

/** The view that lays out a container's infobars, one ContentWrapperView each. */
public class InfoBarContainerViewImpl extends android.widget.FrameLayout {
    public InfoBarContainerViewImpl(android.view.ContextThemeWrapper context, android.view.ViewGroup parentView, boolean overlapInfoBars, boolean allowRedesign) {
        super(context);
        mParentView = parentView;
    }

    public android.view.ViewGroup mParentView;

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

    /** The infobar's wrapper; a new one is made and added when it has none. */
    public org.chromium.chrome.browser.infobar.ContentWrapperView getOrCreateWrapperForInfoBar(org.chromium.components.infobars.InfoBar infoBar) {
        org.chromium.chrome.browser.infobar.ContentWrapperView wrapper = getWrapperForInfoBar(infoBar);
        if (wrapper == null) {
            wrapper = new org.chromium.chrome.browser.infobar.ContentWrapperView(getContext(), infoBar);
            mWrapperViews.add(wrapper);
            addView(wrapper);
        }
        return wrapper;
    }

    public void addInfoBar(org.chromium.components.infobars.InfoBar p0) {
    }

    /** The gravity the layout params factory gives for this context. */
    public int determineGravity() {
        return mLayoutParamsFactory.determineGravity(getContext());
    }

    /** Applies the gravity to this view's layout params, once it has some. */
    public void setGravity(int gravity) {
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof android.widget.FrameLayout.LayoutParams) {
            ((android.widget.FrameLayout.LayoutParams) params).gravity = gravity;
            setLayoutParams(params);
        }
    }

    /** The wrapper's layout params: kept as they are. */
    public android.view.ViewGroup.LayoutParams getLayoutParamsForInfobar(org.chromium.components.infobars.InfoBar infoBar) {
        org.chromium.chrome.browser.infobar.ContentWrapperView wrapper = getWrapperForInfoBar(infoBar);
        return wrapper == null ? null : wrapper.getLayoutParams();
    }

    /** The running transition ended: it is dropped and waiting infobars are laid out. */
    public void onAnimationStopped() {
        mAnimation = null;
        processPendingInfoBars();
    }

    public void processPendingInfoBars() {
    }

    public void setLayoutParamsFactory(org.chromium.components.infobars.LayoutParamsFactory factory) {
        mLayoutParamsFactory = factory;
    }

    /** Moves this view into the given parent (out of any other); null only detaches it. */
    public void setParentView(android.view.ViewGroup parentView) {
        mParentView = parentView;
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        if (parentView != null) {
            parentView.addView(this);
        }
    }
}
