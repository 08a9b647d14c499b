/*
 * Holds the state for a vertical swing of the oknyx view. An endless linear animator sweeps one
 * sine period per cycle, and a separate calm animator brings the view back to rest. Both update
 * listeners read and write the public fields here, so swingRangeY, swingLag, needCancel,
 * needRestart and currentTranslation are state shared between the two animators and whatever sets
 * the flags.
 */
package com.yandex.alice.ui.cloud2.content.oknyx;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.camera.view.ScreenFlashView$2;

import com.yandex.alice.oknyx.OknyxController;
import com.yandex.alice.oknyx.OknyxView;
import com.yandex.alice.ui.accessibility.AccessibilityFocusController$$ExternalSyntheticLambda0;
import com.yandex.alice.ui.cloud2.content.title.TextContentItem;
import com.yandex.alicekit.core.utils.SizeKt;

public final class OknyxSwingAnimatorController {

    @NonNull
    public final OknyxView oknyxView;

    @NonNull
    public final OknyxController oknyxController;

    public float swingLag;

    public final int newSwingRange;

    public int swingRangeY;

    public boolean needCancel;

    public boolean needRestart;

    @NonNull
    public final ValueAnimator animator;

    @NonNull
    public final ValueAnimator calmAnimator;

    public final long currentDuration;

    @NonNull
    public final AccessibilityFocusController$$ExternalSyntheticLambda0 oknyxStateListener;

    /**
     * Seeded from the view's present translation, so the first update compares against the real
     * position.
     */
    public float currentTranslation;

    public OknyxSwingAnimatorController(
            @NonNull OknyxView aliceOknyxView,
            @NonNull OknyxController aliceOknyxController,
            @NonNull TextContentItem titleContentItem) {

        this.oknyxView = aliceOknyxView;
        this.oknyxController = aliceOknyxController;
        // The amplitude is 10 dp in pixels; swingRangeY can be changed later while newSwingRange
        // keeps this starting value.
        int newSwingRange = SizeKt.dpToPx(10);
        this.newSwingRange = newSwingRange;
        this.swingRangeY = newSwingRange; // Амплитуда колебаний
        this.animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        this.calmAnimator = ValueAnimator.ofFloat();
        this.currentTranslation = aliceOknyxView.getTranslationY();
        this.currentDuration = 10000;

        this.oknyxStateListener = new AccessibilityFocusController$$ExternalSyntheticLambda0(this, 1);

        animator.setInterpolator(new LinearInterpolator());
        // INFINITE repeat keeps the swing looping until it is cancelled; the calm animator has no
        // values until the swing listener sets them just before starting it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new OknyxSwingAnimatorController$$ExternalSyntheticLambda1(this, 0));
        animator.addListener(new ScreenFlashView$2(this, 5));

        calmAnimator.addUpdateListener(new OknyxSwingAnimatorController$$ExternalSyntheticLambda1(this, 1));
    }
}
