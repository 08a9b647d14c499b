package com.yandex.browser.flexntp;

import android.view.ViewGroup;

/**
 * Listener for attach/detach events for container View which displays flex ntp component.
 */
public interface FlexNtpViewAttachListener {
    /**
     * Both events default to no-op, so implementers override only what they need.
     */
    default void onAttachToContainer(ViewGroup container) {
    }

    default void onDetachFromContainer() {
    }
}
