package com.yandex.alice.voice.neon;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.smartcam.view.SmartCameraBottomSheetCenteringController;

/**
 * The centering role (kind 1) of the merged NeonVoiceSearchDialogFragment$setupDismissOnSlideDown$1
 * sheet callback: while the sheet slides, the view is kept centered in its visible part. rect is
 * the view's rect in the container frame, shared with the view's layout updater, which fills it.
 */
public final class CenteringBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final SmartCameraBottomSheetCenteringController controller;
    public final View view;
    public final Rect rect;
    public final int kind;

    public CenteringBottomSheetCallback(SmartCameraBottomSheetCenteringController controller, View view, Rect rect, int kind) {
        this.controller = controller;
        this.view = view;
        this.rect = rect;
        this.kind = kind;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        controller.centerView(view, bottomSheet.getTop(), rect.top);
    }

    /** The centering follows the sheet's position only; state changes need nothing. */
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }
}
