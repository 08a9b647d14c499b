package com.yandex.alice.huawei;

import android.view.View;

import androidx.camera.view.AliceHuaweiPromoDialog$Runnable;

/**
 * The promo dialog's root layout listener: shrinks the promo image when the content overflows.
 * Moved, body unchanged, out of the merged androidx.camera.view.PreviewView$$ExternalSyntheticLambda0
 * (id 7, created only by AliceHuaweiPromoDialog).
 */
public final class AliceHuaweiPromoDialog$LayoutListener implements View.OnLayoutChangeListener {
    public final AliceHuaweiPromoDialog promoDialog;

    public AliceHuaweiPromoDialog$LayoutListener(AliceHuaweiPromoDialog promoDialog) {
        this.promoDialog = promoDialog;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AliceHuaweiPromoDialog promoDialog = this.promoDialog;
        // A negative value is how many pixels the content overflows. For example, 600 -
        // 400 - 260 = -60.
        int freeHeight = bottom - top - promoDialog.border.getHeight() - promoDialog.borderVerticalPadding;
        View promoImage = promoDialog.image;
        int imageHeight = promoImage.getHeight();
        if (freeHeight < 0) {
            // The image shrinks by the overflow but never below zero. A 200 px image with
            // -60 free becomes 140, and a 40 px image becomes 0. The posted task runs
            // after this layout pass.
            promoImage.getLayoutParams().height = Math.max(0, imageHeight + freeHeight);
            promoDialog.view.post(new AliceHuaweiPromoDialog$Runnable(promoDialog));
            return;
        }
        return;
    }
}
