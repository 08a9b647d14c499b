/*
 * Per-node animation state for a detected object's marker. The node owns two animators that write
 * radius, stroke and alpha into its fields and its lazily built paints, then call
 * performAnimInvalidate so the owner redraws. The start animator moves innerRadius toward an entry
 * of the config's radius array. The pulse animator loops through the three config states and
 * drives the outer ring. setState, the class's only method, decides when the start animator runs
 * and when the animators are cancelled.
 */
package com.yandex.smartcamera.search.view.points;

import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.smartcam.tracking.view.NodeAnimationState;
import com.yandex.smartcam.tracking.view.NodeAnimationStateEvaluator;
import com.yandex.smartcamera.search.detection.DetectedObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import kotlin.NoWhenBranchMatchedException;

public final class NodeInfo {

    public final ValueAnimator startAnimation;
    public final ValueAnimator pulseAnimation;
    public final int selectedInnerPaintColor;
    public final Function0 performAnimInvalidate;
    public final NodeAnimationConfiguration animConfig;
    public final DetectedObject obj;
    public final Object startPulseRadius$delegate;
    public final Object selectedInnerPaint$delegate;
    public final Object innerPaint$delegate;
    public final Object outerPaint$delegate;
    public float cx;
    public float cy;
    public int currState;
    public float innerRadius;
    public float outerRadius;
    public float scale;
    public float selectedInnerRadius;

    public NodeInfo(
            DetectedObject obj,
            NodeAnimationConfiguration animConfig,
            int selectedInnerPaintColor,
            float scale,
            Function0 performAnimInvalidate
    ) {
        this.obj = obj;
        this.animConfig = animConfig;
        this.selectedInnerPaintColor = selectedInnerPaintColor;
        this.performAnimInvalidate = performAnimInvalidate;

        // Each lazy calls NodeInfoFactory with this object. NONE means no locking, so first access
        // must come from a single thread. The radius lazy returns the config's own array, not a
        // copy.
        this.startPulseRadius$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NodeInfoFactory(this, 0));
        this.selectedInnerPaint$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NodeInfoFactory(this, 1));
        this.innerPaint$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NodeInfoFactory(this, 2));
        this.outerPaint$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NodeInfoFactory(this, 3));

        NodeAnimationState state1 = new NodeAnimationState(animConfig.pulsePreAlpha, animConfig.pulsePreRadius, animConfig.pulsePreStroke);
        NodeAnimationState state2 = new NodeAnimationState(animConfig.middleAlpha, animConfig.middleRadius, animConfig.middleStroke);
        NodeAnimationState state3 = new NodeAnimationState(animConfig.finalAlpha, animConfig.finalRadius, animConfig.finalStroke);
        NodeAnimationState[] states = new NodeAnimationState[]{state1, state2, state3};

        // Created with no values, because setState supplies the from and to radii before each
        // start.
        ValueAnimator start = ValueAnimator.ofFloat();
        start.addUpdateListener(new NodeInfoUpdateListener(this, 0));
        start.addListener(new NodeInfoStartListener(this));
        start.setDuration(700L);
        // The cubic curve (0,0)-(0.58,1) is an ease-out, so the dot moves fast at first and
        // settles slowly over the 700 ms.
        start.setInterpolator(new PathInterpolator(0f, 0f, 0.58f, 1f));
        this.startAnimation = start;

        // The three states are spaced evenly, so the middle one sits at animated fraction 0.5.
        // After the ease-out curve, that point comes before 1250 ms of each 2500 ms cycle.
        ValueAnimator pulse = ValueAnimator.ofObject(new NodeAnimationStateEvaluator(0), (Object[]) states);
        pulse.addUpdateListener(new NodeInfoUpdateListener(this, 1));
        // -1 is ValueAnimator.INFINITE, so the pulse repeats until it is cancelled, which setState
        // does for ordinals 0 and 2.
        pulse.setRepeatCount(-1);
        pulse.setDuration(2500L);
        pulse.setInterpolator(new PathInterpolator(0f, 0f, 0.58f, 1f));
        this.pulseAnimation = pulse;

        // Starting at 3 means the first setState with any other value gets past the equality
        // check.
        this.currState = 3;

        this.scale = scale;
    }

    /**
     * Setting the current state again returns at once, so repeated calls never restart an
     * animation. Ordinal 0 moves innerRadius to startPulseRadius[2] and stops the pulse. Ordinal 1
     * moves it to startPulseRadius[1]. Ordinal 2 cancels both animators. Any other ordinal
     * throws NoWhenBranchMatchedException.
     */
    public final void setState(int state, boolean animate) {
        if (this.currState == state) {
            return;
        }

        this.currState = state;

        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(state);
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Cancelling leaves innerRadius and the ring paint at their last animated
                    // values.
                    this.startAnimation.cancel();
                    this.pulseAnimation.cancel();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else if (animate) {
                // Animating from the current innerRadius keeps an interrupted start smooth. For
                // example, with radii {4, 8, 12} and innerRadius 12, this runs from 12 to 8 over
                // 700 ms.
                this.startAnimation.setFloatValues(this.innerRadius, ((float[]) ((Lazy) this.startPulseRadius$delegate).getValue())[1]);
                this.startAnimation.start();
            } else {
                // No invalidate is requested on this path, unlike the animated path, where the
                // update listener calls performAnimInvalidate.
                this.innerRadius = ((float[]) ((Lazy) this.startPulseRadius$delegate).getValue())[1];
            }
        } else {
            if (animate) {
                this.startAnimation.setFloatValues(this.innerRadius, ((float[]) ((Lazy) this.startPulseRadius$delegate).getValue())[2]);
                this.startAnimation.start();
            } else {
                this.innerRadius = ((float[]) ((Lazy) this.startPulseRadius$delegate).getValue())[2];
            }
            this.pulseAnimation.cancel();
        }
    }
}
