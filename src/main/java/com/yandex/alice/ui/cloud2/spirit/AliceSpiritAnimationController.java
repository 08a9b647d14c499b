/*
 * Drives a one-shot "spirit" effect in which the oknyx view shrinks and fades, a contour drawable
 * runs along its path from the oknyx center on the dialogs container's overlay, and the oknyx
 * grows back before the run ends. startAnimation sets the flags and starts oknyxSizeAnimator. That
 * animator's end listener launches spiritAnimator, whose updates move the contour and, past 80% of
 * the run, restart the size animator to grow the oknyx back. Shared state (state, oknyxDissolve,
 * started, isAnimationAgainAllowed) links the listeners, and switchState(-1) plus resumed swing is
 * the idle state after construction, each completed run and resetAll.
 */
package com.yandex.alice.ui.cloud2.spirit;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder;
import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.alice.io.listening.IOListener$1;
import com.yandex.alice.oknyx.OknyxController;
import com.yandex.alice.oknyx.OknyxView;
import com.yandex.alice.ui.ads.AdViewController$$ExternalSyntheticLambda3;
import com.yandex.alice.ui.cloud2.AliceCloud2Behavior;
import com.yandex.alice.ui.cloud2.AliceCloud2Behavior.AliceCloud2BehaviorCallback;
import com.yandex.alice.ui.cloud2.OnDestroy;
import com.yandex.alice.ui.cloud2.content.oknyx.OknyxContentItem;
import com.yandex.alice.ui.cloud2.content.oknyx.OknyxSwingAnimatorController;
import com.yandex.bricks.Hooks;
import com.yandex.quark.oknyx.DefaultOknyxView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.chromium.base.CallbackController;

import yads.ax1;

public final class AliceSpiritAnimationController implements OnDestroy {
    /**
     * Lazily built contours indexed by state. Only index 0 is filled, so state is either -1 or 0.
     */
    public final ArrayList<Lazy> contours;
    public final ExperimentConfig experimentConfig;
    public final boolean enabled;
    public final DefaultOknyxView quarkOknyx;
    /**
     * -1 means no contour is attached to the overlay. Otherwise it is the index of the contour
     * currently shown.
     */
    public int state;
    public final AliceCloud2ViewHolder viewHolder;
    public final OknyxController oknyx;
    public final OknyxView view;
    public final OknyxSwingAnimatorController oknyxSwing;
    public final ValueAnimator spiritAnimator;
    public final ValueAnimator oknyxSizeAnimator;
    public PointF oknyxCenter;
    /**
     * Chooses the size animator's direction on every frame: true shrinks and then launches the
     * spirit run, false grows back.
     */
    public boolean oknyxDissolve;
    /**
     * Cleared by each accepted start. It is set again only by the bottom sheet callback, so at
     * most one run happens per re-arm.
     */
    public boolean isAnimationAgainAllowed = true;
    /**
     * True while spiritAnimator is running. It blocks overlapping starts in startAnimation.
     */
    public boolean started;

    @Override
    public final void onDestroy() {
        resetAll();
    }

    public AliceSpiritAnimationController(IOAliceEngine ioAliceEngine, OknyxContentItem oknyxContentItem, AliceCloud2ViewHolder viewHolder,
                                          AliceCloud2Behavior aliceCloud2Behavior,
                                          ExperimentConfig experimentConfig,
                                          CallbackController onDestroy, ax1 aliceCloud2Config) {
        this.viewHolder = viewHolder;
        this.experimentConfig = experimentConfig;
        this.enabled = !aliceCloud2Config.d;
        this.state = -1;
        this.oknyx = oknyxContentItem.oknyxController;
        this.quarkOknyx = oknyxContentItem.quarkOknyxView;
        this.view = oknyx.mOknyxView;
        this.oknyxSwing = oknyxContentItem.oknyxSwingAnimatorController;
        // Created without values. The range 0..endValue and the duration are set just before each
        // start in the size animator's end listener.
        this.spiritAnimator = ValueAnimator.ofFloat();
        this.oknyxSizeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.oknyxCenter = new PointF();
        ArrayList<Lazy> arrayList = new ArrayList<>();
        // The list is built once, so later switchState calls reuse the same contour instance
        // instead of creating new ones.
        arrayList.add(0, LazyKt.lazy(new AdViewController$$ExternalSyntheticLambda3(this, 9)));
        this.contours = arrayList;
        this.spiritAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                View background = (ViewGroup) viewHolder.backgroundDispatcher;
                float headPosition = (Float) animator.getAnimatedValue();
                float animatedFraction = animator.getAnimatedFraction();
                // Bring the oknyx back shortly before the spirit run finishes.
                if (oknyxDissolve && animatedFraction > 0.8F) {
                    // The flag is cleared before the restart, so the restarted size animator grows
                    // the oknyx instead of shrinking it and does not launch a second spirit run
                    // when it ends.
                    oknyxDissolve = false;
                    oknyxSizeAnimator.start();
                }
                if (state >= 0) {
                    AliceSpiritMainContour mainContour = (AliceSpiritMainContour) contours.get(state).getValue();
                    ArrayList realPathPositions = mainContour.realPathPositions;
                    // An empty path falls back to the origin. For example, a background at x 0, an
                    // oknyx center at 540 and a path start at 100 give biasX 440.
                    PointF pathStart = !realPathPositions.isEmpty() ? (PointF) realPathPositions.get(0) : new PointF();
                    // Shift the contour so that its path starts at the oknyx center.
                    mainContour.biasX = background.getX() + (oknyxCenter.x - pathStart.x);
                    mainContour.biasY = background.getY() + (oknyxCenter.y - pathStart.y);
                    mainContour.headPosition = headPosition;
                    mainContour.invalidateSelf();
                }
            }
        });
        this.spiritAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This runs on normal completion and also when resetAll cancels the animator,
                // because ValueAnimator.cancel notifies onAnimationEnd. Swing and idle state are
                // restored either way.
                oknyxSwing.animator.resume();
                AliceSpiritAnimationController.this.switchState(-1);
                AliceSpiritAnimationController.this.started = false;
            }
        });
        this.oknyxSizeAnimator.setDuration(300L);
        this.oknyxSizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                View quarkOknyxView = quarkOknyx;
                float animatedFraction = animator.getAnimatedFraction();
                float scale;
                // The same 0..1 animator serves both directions, and only the flag decides whether
                // the scale goes from 1.0 toward 0.3 or back.
                if (oknyxDissolve) {
                    scale = Hooks.lerp(1.0F, 0.3F, animatedFraction);
                } else {
                    scale = Hooks.lerp(0.3F, 1.0F, animatedFraction);
                }
                View oknyxView = oknyx.mOknyxView;
                oknyxView.setScaleX(scale);
                oknyxView.setScaleY(scale);
                if (quarkOknyxView != null) {
                    quarkOknyxView.setScaleX(scale);
                    quarkOknyxView.setScaleY(scale);
                }
                // At the minimum size the oknyx is made practically invisible.
                float alpha = 1.0F;
                // Only a scale at or just above 0.3 counts as the minimum. This is the end of a
                // shrink or the first frame of a grow-back. Those frames get alpha 0.0001, and
                // every other frame is fully opaque.
                if (scale < Math.ulp(0.3F) + 0.3F) {
                    alpha = 0.0001F;
                }
                oknyx.mOknyxView.setAlpha(alpha);
                if (quarkOknyxView != null) {
                    quarkOknyxView.setAlpha(alpha);
                }
            }
        });
        this.oknyxSizeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end of a shrink starts the spirit run. The end of the grow-back has the
                // flag false and does nothing.
                if (oknyxDissolve) {
                    AliceSpiritMainContour mainContour = (AliceSpiritMainContour) AliceSpiritAnimationController.this.contours.get(AliceSpiritAnimationController.this.state).getValue();
                    mainContour.isShown = true;
                    ValueAnimator valueAnimator = AliceSpiritAnimationController.this.spiritAnimator;
                    // repeatCount 0 gives a single pass from 0 to the contour's endValue over the
                    // duration from its config.
                    valueAnimator.setFloatValues(0.0F, mainContour.endValue);
                    AliceSpiritConfig aliceSpiritConfig = mainContour.config;
                    valueAnimator.setRepeatCount(0);
                    valueAnimator.setDuration(aliceSpiritConfig.getDuration());
                    valueAnimator.start();
                    AliceSpiritAnimationController.this.started = true;

                    View view = AliceSpiritAnimationController.this.oknyx.mOknyxView;
                    // This pins the oknyx at the shrunk size for the run, until the grow-back
                    // started at 80% takes over.
                    view.setScaleX(0.3F);
                    view.setScaleY(0.3F);
                }
            }
        });
        ioAliceEngine.addAliceEngineListener(new IOListener$1(this, 8));
        aliceCloud2Behavior.addBottomSheetCallback(new AliceCloud2BehaviorCallback() {
            @Override
            public void onStateChanged(int newState) {
                // Only bottom sheet state 5 re-arms the effect. Every other state leaves the flag
                // as it is.
                if (newState == 5) {
                    isAnimationAgainAllowed = true;
                }
            }
        });

        // Puts the controller in the same idle state that a finished spirit run leaves.
        this.oknyxSwing.animator.resume();
        switchState(-1);
        this.started = false;

        // Registers this object with the given controller as an OnDestroy, whose onDestroy runs
        // resetAll.
        onDestroy.subscribe(this);
    }

    public static final void startAnimation(AliceSpiritAnimationController controller) {
        // A start is rejected when the effect is disabled, the overlay container has no height
        // yet, the effect is not re-armed, or a run is already in progress.
        if (controller.enabled && ((ViewGroup) controller.viewHolder.dialogsStorage).getHeight() != 0
                && controller.isAnimationAgainAllowed && !controller.started) {
            controller.isAnimationAgainAllowed = false;
            controller.switchState(0);
            controller.oknyxSwing.animator.pause();
            View oknyxView = controller.oknyx.mOknyxView;
            // The center is taken in the parent's coordinates from getX/getY plus half the size.
            // For example, x 500 and width 80 give centerX 540.
            float centerX = oknyxView.getWidth() / 2.0F + oknyxView.getX();
            float centerY = oknyxView.getHeight() / 2.0F + oknyxView.getY();
            controller.oknyxCenter = new PointF(centerX, centerY);
            controller.oknyxDissolve = true;
            controller.oknyxSizeAnimator.start();
        }
    }

    public final void resetAll() {
        // Cleared before the cancels, because cancelling fires the size animator's end listener,
        // which would otherwise launch a new spirit run.
        this.oknyxDissolve = false;
        this.spiritAnimator.cancel();
        this.oknyxSizeAnimator.cancel();
        this.oknyxSwing.animator.resume();
        switchState(-1);
        this.started = false;

        // Undoes the shrink and near-zero alpha, which a cancel in mid-animation would otherwise
        // leave in place.
        this.oknyx.mOknyxView.setAlpha(1.0F);
        View view = this.oknyx.mOknyxView;
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
    }

    public final void switchState(int newState) {
        View background = (ViewGroup) this.viewHolder.backgroundDispatcher;
        ViewGroup overlaysContainer = (ViewGroup) this.viewHolder.dialogsStorage;
        ArrayList<Lazy> contours = this.contours;
        int size = contours.size();
        // Every contour is detached and its flags and bias are reset, so at most one contour is on
        // the overlay after the switch.
        for (int i = 0; i < size; i++) {
            Lazy lazy = contours.get(i);
            AliceSpiritMainContour aliceSpiritMainContour = (AliceSpiritMainContour) lazy.getValue();
            aliceSpiritMainContour.firstLoop = true;
            aliceSpiritMainContour.isShown = false;
            aliceSpiritMainContour.biasX = 0.0F;
            aliceSpiritMainContour.biasY = 0.0F;
            overlaysContainer.getOverlay().remove((Drawable) lazy.getValue());
        }
        this.state = newState;
        if (newState >= 0) {
            // The head restarts at 0. A background 900 wide gives bounds of 900 by 1200, and the
            // overlay draws the contour once it is added.
            AliceSpiritMainContour mainContour = (AliceSpiritMainContour) contours.get(newState).getValue();
            mainContour.headPosition = 0.0F;
            // Contour height is 4/3 of the background width.
            mainContour.setBounds(0, 0, background.getWidth(), (int) (background.getWidth() * 1.3333334F));
            overlaysContainer.getOverlay().add(mainContour);
        }
    }
}
