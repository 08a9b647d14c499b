package com.yandex.alice.ui.cloud2;

import android.view.View;

/**
 * Re-applies the bottom sheet's peek height on layout changes of the cloud's content. Moved, body
 * unchanged, out of the merged androidx.camera.view.PreviewView$$ExternalSyntheticLambda0 (id 8,
 * created only by AliceCloud2PeekHeightController).
 */
public final class AliceCloud2PeekHeightController$LayoutListener implements View.OnLayoutChangeListener {
    public final AliceCloud2PeekHeightController peekHeightController;

    public AliceCloud2PeekHeightController$LayoutListener(AliceCloud2PeekHeightController peekHeightController) {
        this.peekHeightController = peekHeightController;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AliceCloud2PeekHeightController peekHeightController = this.peekHeightController;
        // This runs on every layout change, even a pure move, because the peek height is
        // recomputed with no size check.
        peekHeightController.bottomSheetBehavior.setPeekHeight(peekHeightController.calculatePeekHeight(), false);
        return;
    }
}
