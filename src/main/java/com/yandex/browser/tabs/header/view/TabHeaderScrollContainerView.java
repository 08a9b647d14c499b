/*
 * A FrameLayout around the header tab strip. After inflation it looks up the tab container and the
 * horizontal scroll view by id and gives the container an animation listener. Its setters forward
 * clipping and user-scroll switches to the scroll view. Those setters need onFinishInflate to have
 * run first, since mScrollView is null until then.
 */
package com.yandex.browser.tabs.header.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.divpro.di.ViewModule;
import com.yandex.yazeka.R;

public class TabHeaderScrollContainerView extends FrameLayout {
    public static final /* synthetic */ int clinit = 0;
    public TabContainerView mContainerView;
    public TabHeaderScrollView mScrollView;

    public TabHeaderScrollContainerView(Context context) {
        super(context);
    }

    public TabHeaderScrollContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabHeaderScrollContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        getResources().getDimensionPixelSize(R.dimen.custo_header_autoscroll_velocity);
        // Both lookups are cast without null checks, so the inflated layout must contain these ids
        // with these view types.
        this.mContainerView = (TabContainerView) findViewById(R.id.custo_header_scroll_container);
        this.mScrollView = (TabHeaderScrollView) findViewById(R.id.custo_header_scroll_view);
        this.mContainerView.setOnOnAnimationListener(new ViewModule(this, 4));
        indexOfChild(this.mScrollView);
    }

    /**
     * Returns the on-screen x of this view's left edge, taken from the first slot that
     * getLocationOnScreen fills.
     */
    private int getDragShadowContainerLeft() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location[0];
    }

    /**
     * Applied both here and on the scroll view, because children can draw outside their bounds
     * only when every level allows it.
     */
    public void setClippingEnabled(boolean enabled) {
        setClipToPadding(enabled);
        setClipChildren(enabled);
        this.mScrollView.setClipToPadding(enabled);
        this.mScrollView.setClipChildren(enabled);
    }

    public void setUserScrollEnabled(boolean enabled) {
        this.mScrollView.setUserScrollEnabled(enabled);
    }
}
