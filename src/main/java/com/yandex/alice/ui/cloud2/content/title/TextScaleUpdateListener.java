/*
 * Drives two unrelated animations from one update listener, picked by the id each constructor
 * sets. Id 0 scales, shifts and fades a TextView. Id 1 slides an AdvancedCropBrick's image offsets
 * and then rebuilds its matrix.
 */
package com.yandex.alice.ui.cloud2.content.title;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.yandex.attachments.common.ui.crop.AdvancedCropBrick;

public final class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int $r8$classId;
    public final Object target;
    public final float value0;
    public final float value2;
    public final float value3;
    public final float value4;

    public TextScaleUpdateListener(AdvancedCropBrick advancedCropBrick, float f, float f2, float f3, float f4) {
        this.$r8$classId = 1;
        this.target = advancedCropBrick;
        this.value0 = f;
        this.value2 = f2;
        this.value3 = f3;
        this.value4 = f4;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$r8$classId) {
            case 0:
                TextView textView = (TextView) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Scale runs from value0 at fraction 0 to 1 at fraction 1, while the translation
                // shrinks from value2 to 0.
                float f = (((1.0f - this.value0) * floatValue) + this.value0);
                textView.setScaleX(f);
                textView.setScaleY(f);
                textView.setTranslationY((1.0f - floatValue) * this.value2);
                // Unlike TextScale, alpha here goes from value3 at fraction 0 to value4 at
                // fraction 1.
                textView.setAlpha((floatValue * (this.value4 - this.value3)) + this.value3);
                return;
            default:
                AdvancedCropBrick advancedCropBrick = (AdvancedCropBrick) this.target;
                // Each offset starts at its base value and drops by its full delta at fraction 1;
                // a base of 100 with a delta of 40 gives 80 halfway through.
                advancedCropBrick.mOffsetX = this.value0 - (((Float) valueAnimator.getAnimatedValue()).floatValue() * this.value2);
                advancedCropBrick.mOffsetY = this.value3 - (((Float) valueAnimator.getAnimatedValue()).floatValue() * this.value4);
                // The matrix is rebuilt only after both offsets have changed, so each frame uses
                // the pair together.
                advancedCropBrick.updateImageMatrix();
                return;
        }
    }

    public TextScaleUpdateListener(float f, TextView textView, float f2, float f3, float f4) {
        this.$r8$classId = 0;
        this.value0 = f;
        this.target = textView;
        this.value2 = f2;
        this.value3 = f3;
        this.value4 = f4;
    }
}
