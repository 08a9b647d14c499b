package ru.yandex.mt.views;

import android.view.View;

/**
 * Receives each layout of the observed view with the observer, so the callback can stop observing.
 */
public interface ViewLayoutObserver$Callback {
    void onLayout(View view, ViewLayoutObserver observer);
}
