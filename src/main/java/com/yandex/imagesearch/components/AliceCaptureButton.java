/*
 * A capture button whose idle state shows three moving flare views. The constructor inflates its
 * inner layout into itself and hands the three flares to a CaptureButtonAnimationController, and
 * the idle methods start or cancel that controller's animator sets. The layout has to be inflated
 * before the flare ids are looked up.
 */
package com.yandex.imagesearch.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

public class AliceCaptureButton extends CaptureButton {

    public final CaptureButtonAnimationController mCaptureButtonAnimationController;

    public AliceCaptureButton(Context context) {
        this(context, null);
    }

    public AliceCaptureButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliceCaptureButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context)
                .inflate(R.layout.capture_button_alice_inner, this, true);

        // If a flare id is missing from the inflated layout, the lookup returns null, and a null
        // violet view throws at once because the controller reads its resources.
        CaptureButtonAnimationController controller = new CaptureButtonAnimationController(findViewById(R.id.flare_purple), findViewById(R.id.flare_blue),
                findViewById(R.id.flare_violet));
        mCaptureButtonAnimationController = controller;
    }

    @Override
    public void startIdle() {
        // The three loops and the fade-in start together, so the flares appear (alpha 0 to 1 over
        // 3.5 s) while they are already moving.
        mCaptureButtonAnimationController.mPurpleAnim.start();
        mCaptureButtonAnimationController.mBlueAnim.start();
        mCaptureButtonAnimationController.mVioletAnim.start();
        mCaptureButtonAnimationController.mShowAnim.start();
    }

    @Override
    public void stopIdle() {
        // Cancel leaves each flare at its current position, scale and alpha instead of jumping to
        // an end value.
        mCaptureButtonAnimationController.mShowAnim.cancel();
        mCaptureButtonAnimationController.mPurpleAnim.cancel();
        mCaptureButtonAnimationController.mBlueAnim.cancel();
        mCaptureButtonAnimationController.mVioletAnim.cancel();
    }

}
