/*
 * Watches a view's layout passes until the view leaves the window: observe creates an observer and
 * registers it for both layout changes and attach-state changes. Each layout pass forwards the
 * view and the observer to the callback, which may call removeListeners to stop early; detaching
 * from the window removes both listeners automatically.
 */
package ru.yandex.mt.views;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewLayoutObserver implements View.OnLayoutChangeListener, View.OnAttachStateChangeListener {

    @NonNull
    public final View view;

    @NonNull
    public final ViewLayoutObserver$Callback callback;

    public ViewLayoutObserver(@NonNull View view, @NonNull ViewLayoutObserver$Callback callback) {
        this.view = view;
        this.callback = callback;
    }

    public static void observe(@NonNull View view, @NonNull ViewLayoutObserver$Callback callback) {
        ViewLayoutObserver layoutObserver = new ViewLayoutObserver(view, callback);
        view.addOnLayoutChangeListener(layoutObserver);
        view.addOnAttachStateChangeListener(layoutObserver);
    }

    @Override   // View.OnLayoutChangeListener
    public void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {
        // The observer itself is passed so the callback can unregister it.
        callback.onLayout(v, this);
    }

    @Override   // View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View v) {
        // ignore
    }

    @Override   // View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View v) {
        removeListeners();
    }

    public void removeListeners() {
        view.removeOnLayoutChangeListener(this);
        view.removeOnAttachStateChangeListener(this);
    }
}
