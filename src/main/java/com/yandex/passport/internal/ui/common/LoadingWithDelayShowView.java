package com.yandex.passport.internal.ui.common;

import android.view.View;

/**
 * LoadingWithDelaySlab's delayed callback: shows the loading view once loading has lasted past the
 * delay. Posted with the slab's view and removed from it when the slab is destroyed.
 */
public final class LoadingWithDelayShowView implements Runnable {
    private final View view;

    public LoadingWithDelayShowView(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
