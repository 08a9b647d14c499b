/*
 * Tracks the container the Flex NTP view is attached to, set on attach and cleared on detach, and
 * looks up the swipe-refresh layout inside it.
 */
package com.yandex.browser.flexntp;

import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yandex.yazeka.R;

public final class FlexNtpContainerProviderImpl implements FlexNtpViewAttachListener {
    public ViewGroup container;

    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        // Returns null when detached, and also when the container has no view with that id, since
        // findViewById then returns null.
        if (container != null) {
            return (SwipeRefreshLayout)container.findViewById(R.id.flexsdk_swipe_refresh_layout_id);
        }
        return null;
    }

    @Override
    public final void onAttachToContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void onDetachFromContainer() {
        this.container = null;
    }
}
