/*
 * Callbacks around the container being shown or hidden; only onHidden must be implemented, and the
 * show hooks default to doing nothing.
 */
package com.yandex.browser.alice.webui.view;

import androidx.annotation.NonNull;

import com.yandex.browser.alice.webui.state.AliceWebUiHideReason;

public interface AliceWebUiVisibilityObserver {

    default void onBeforeShown() {

    }

    default void onShown() {

    }

    void onHidden(@NonNull AliceWebUiHideReason reason);
}
