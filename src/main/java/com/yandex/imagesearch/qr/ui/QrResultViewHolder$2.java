/*
 * One attach-state listener class that serves two roles, fixed at construction by classId. Both
 * roles act on the stored popup view, not on the view passed to the callback.
 */
package com.yandex.imagesearch.qr.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionManager;

public final class QrResultViewHolder$2 implements View.OnAttachStateChangeListener {
    /**
     * 0 requests insets on attach; any other value ends transitions on detach.
     */
    public final int classId;
    public final ViewGroup popup;

    public QrResultViewHolder$2(ViewGroup popup, int classId) {
        this.classId = classId;
        this.popup = popup;
    }

    private void onViewAttachedToWindow$com$yandex$div$core$view2$animations$SceneRootWatcher$OnDetachListener(View v) {
    }

    private void onViewDetachedFromWindow$com$yandex$imagesearch$qr$ui$QrResultViewHolder$2(View v) {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Insets are requested again on every attach, so the popup gets fresh insets each time it
        // enters a window.
        if (classId == 0) {
            popup.requestApplyInsets();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Unregistering from popup first means this detach handling runs once; it assumes the
        // listener was added to popup itself.
        if (classId != 0) {
            popup.removeOnAttachStateChangeListener(this);
            TransitionManager.endTransitions(popup);
        }
    }
}
