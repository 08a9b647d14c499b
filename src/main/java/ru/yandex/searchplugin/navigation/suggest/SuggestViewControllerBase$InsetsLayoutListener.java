package ru.yandex.searchplugin.navigation.suggest;

import android.view.ViewTreeObserver;

import ru.rustore.sdk.pushclient.app.f;

/**
 * Recalculates the suggest view's height once, on the next layout after an orientation change.
 * Moved, body unchanged, out of ru.yandex.searchlib.util.GlobalLayoutListener (kind 6, its
 * default branch).
 */
public final class SuggestViewControllerBase$InsetsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final f listener;
    public final ViewTreeObserver view;

    public SuggestViewControllerBase$InsetsLayoutListener(f listener, ViewTreeObserver view) {
        this.listener = listener;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Here view holds the ViewTreeObserver itself.
        ViewTreeObserver viewTreeObserver2 = this.view;
        if (viewTreeObserver2.isAlive()) {
            viewTreeObserver2.removeOnGlobalLayoutListener(this);
        }
        this.listener.onSuggestViewInsetsChanged(0);
    }
}
