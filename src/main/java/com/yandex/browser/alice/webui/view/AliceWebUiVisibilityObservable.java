/*
 * Reports and drives the Alice web UI container's visibility and notifies registered observers.
 * isShowing checks isViewPrepared first, so a query does not look up the container before the
 * provider reports the view as ready. onShown makes the container visible in three ordered steps:
 * onBeforeShown to each observer, then the visibility change, then onShown to each. This order
 * lets observers adjust state before the container appears.
 */
package com.yandex.browser.alice.webui.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.yandex.browser.base.utils.Observable;

import org.chromium.base.ObserverList;

public final class AliceWebUiVisibilityObservable
    implements Observable<AliceWebUiVisibilityObserver> {

    @NonNull
    public final AliceWebUiViewProvider viewProvider;
    @NonNull
    public final ObserverList<AliceWebUiVisibilityObserver> observerList;

    public AliceWebUiVisibilityObservable(@NonNull AliceWebUiViewProvider viewProvider) {
        this.viewProvider = viewProvider;
        observerList = new ObserverList<>();
    }

    @Override
    public final void addObserver(@NonNull AliceWebUiVisibilityObserver observer) {
        observerList.addObserver(observer);
    }

    @Override
    public final void removeObserver(@NonNull AliceWebUiVisibilityObserver observer) {
        observerList.removeObserver(observer);
    }

    public final boolean isShowing() {
        return viewProvider.isViewPrepared()
                && viewProvider.getContainer().getVisibility() == View.VISIBLE;
    }

    public final void onShown() {
        // Does nothing if the container is already VISIBLE, so observers are not notified twice.
        if (viewProvider.getContainer().getVisibility() != View.VISIBLE) {
            for (AliceWebUiVisibilityObserver observer : observerList) {
                observer.onBeforeShown();
            }

            viewProvider.getContainer().setVisibility(View.VISIBLE);

            for (AliceWebUiVisibilityObserver observer : observerList) {
                observer.onShown();
            }
        }
    }
}
