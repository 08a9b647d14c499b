package ru.yandex.mt.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Lets one behavior hold several sheet callbacks: each event goes to every callback in the
 * given order. A null entry (no callback set) is passed over.
 */
public final class CallbackMultiplexer extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior.BottomSheetCallback[] callbacks;

    public CallbackMultiplexer(BottomSheetBehavior.BottomSheetCallback[] callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        for (BottomSheetBehavior.BottomSheetCallback callback : callbacks) {
            if (callback != null) {
                callback.onStateChanged(bottomSheet, newState);
            }
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        for (BottomSheetBehavior.BottomSheetCallback callback : callbacks) {
            if (callback != null) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        }
    }
}
