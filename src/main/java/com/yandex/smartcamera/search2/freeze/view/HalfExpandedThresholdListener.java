/*
 * A BottomSheetCallback that turns each slide offset into Above or Below and publishes it through
 * a MutableStateFlow that collectors can observe. The cut-off is one system touch slop expressed
 * as a fraction of the sheet's height. State-change callbacks are ignored.
 */
package com.yandex.smartcamera.search2.freeze.view;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HalfExpandedThresholdListener extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Starts at Below, so collectors see Below until the first onSlide call.
     */
    public final MutableStateFlow thresholdState = StateFlowKt.MutableStateFlow(HalfExpandedThresholdListener$ThresholdPosition.Below);
    public final int touchSlop;

    public HalfExpandedThresholdListener(Context ctx) {
        this.touchSlop = ViewConfiguration.get(ctx).getScaledTouchSlop();
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        MutableStateFlow stateFlowImpl = this.thresholdState;
        stateFlowImpl.getClass();
        // Example: touch slop 24 px on an 800 px sheet gives a threshold of 0.03; an offset of
        // 0.05 yields Above, and 0.03 exactly yields Below because the comparison is strict. If
        // the height is 0, float division gives Infinity and the result is always Below.
        stateFlowImpl.setValue(slideOffset > ((float) this.touchSlop) / bottomSheet.getHeight() ? HalfExpandedThresholdListener$ThresholdPosition.Above : HalfExpandedThresholdListener$ThresholdPosition.Below);
    }

    @Override
    public final void onStateChanged(View view, int newState) {
    }
}
