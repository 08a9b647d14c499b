/*
 * Treats the stubs coordinator view's own visibility as the state: VISIBLE means showing, and
 * anything else, including INVISIBLE, means not. setShowing switches between VISIBLE and GONE. It
 * notifies observers only when the state actually flips, so repeating the current value is silent.
 */
package com.yandex.browser.alice.webui.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.yandex.browser.base.utils.stateobservables.StateObservable;

public final class AliceWebUiStubsVisibilityObservable
    extends StateObservable {

    @NonNull
    public final AliceWebUiViewProvider viewProvider;

    public AliceWebUiStubsVisibilityObservable(@NonNull AliceWebUiViewProvider viewProvider) {
        super();
        this.viewProvider = viewProvider;
    }

    public final boolean isShowing() {
        return viewProvider.getStubsCoordinator().getVisibility() == View.VISIBLE;
    }

    public final void setShowing(boolean isShowing) {
        if ((viewProvider.getStubsCoordinator().getVisibility() == View.VISIBLE) != isShowing) {
            viewProvider.getStubsCoordinator()
                    .setVisibility(isShowing
                            ? View.VISIBLE
                            : View.GONE);
            notifyObservers();
        }
    }
}
