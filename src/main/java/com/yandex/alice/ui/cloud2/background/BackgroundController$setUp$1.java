/*
 * Routes bottom-sheet slide and state callbacks to one of two owners, picked by $r8$classId when
 * the callback is built. For a BackgroundController, slide offsets drive the background drawable's
 * progress only while hasBorder is set. State changes pin that progress to 1 or 0 and toggle
 * hasBorder. For an AliceCloud2FullscreenAnimationController, the background view's position
 * within the dialogs view becomes a fullscreen progress, and the outline is refreshed.
 */
package com.yandex.alice.ui.cloud2.background;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder;
import com.yandex.alice.ui.cloud2.AliceCloud2Behavior.AliceCloud2BehaviorCallback;
import com.yandex.alice.ui.cloud2.AliceCloud2FullscreenAnimationController;
import com.yandex.alice.ui.cloud2.AliceCloud2PeekHeightController;

import kotlin.ranges.RangesKt;

/**
 * One callback class serves two owners chosen by $r8$classId: 0 means a BackgroundController and any other
 * value an AliceCloud2FullscreenAnimationController.
 */
public final class BackgroundController$setUp$1 implements AliceCloud2BehaviorCallback {
    /**
     * Chooses the branch in both callbacks. Any owner whose type does not match this id fails with
     * a ClassCastException at the cast.
     */
    public final int $r8$classId;
    public final Object owner;

    public BackgroundController$setUp$1(Object obj, int i) {
        this.$r8$classId = i;
        this.owner = obj;
    }

    @Override
    public final void onSlide(float f) {
        int i = this.$r8$classId;
        // Progress stays at 0 when the dialogs view has zero height.
        float f2 = 0.0f;
        Object obj = this.owner;
        switch (i) {
            case 0:
                BackgroundController div2Content = (BackgroundController) obj;
                // Slides are ignored unless hasBorder is true. onStateChanged sets it on state 5
                // and clears it on states 3 and 4.
                if (div2Content.hasBorder) {
                    AliceCloud2BackgroundDrawable aliceCloud2BackgroundDrawable = (AliceCloud2BackgroundDrawable) div2Content.palette;
                    // Shifts the offset up by one and caps it at 1, with no lower bound. For
                    // example, f=-0.3 gives 0.7 and f=0.5 gives 1.0.
                    float min = Math.min(f + 1, 1.0f);
                    // The drawable is invalidated only when the value actually changes, which
                    // saves redundant redraws.
                    if (aliceCloud2BackgroundDrawable.progress != min) {
                        aliceCloud2BackgroundDrawable.progress = min;
                        aliceCloud2BackgroundDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            default:
                AliceCloud2FullscreenAnimationController aliceCloud2FullscreenAnimationController = (AliceCloud2FullscreenAnimationController) obj;
                AliceCloud2ViewHolder dialogInfoProvider = aliceCloud2FullscreenAnimationController.viewHolder;
                BackgroundController div2Content2 = aliceCloud2FullscreenAnimationController.backgroundController;
                // Continues only if fullscreen content exists or the drawable still has a nonzero
                // shift. This lets the shift be driven back to zero after the content is gone.
                if (!(AliceCloud2FullscreenAnimationController._access$getHasFullscreenContent(aliceCloud2FullscreenAnimationController) || ((AliceCloud2BackgroundDrawable) div2Content2.palette).getFullscreenShift() != 0.0f)) {
                    return;
                }
                // This is the share of the dialogs view's height lying above the background view's
                // top. For example, top 300 and height 1000 give 0.3, so progress becomes 0.7. The
                // division runs before the zero-height check. Float division by zero does not
                // throw, and its result is unused in that case.
                float top = ((float) ((ViewGroup) dialogInfoProvider.backgroundDispatcher).getTop()) / ((float) ((ViewGroup) dialogInfoProvider.dialogsStorage).getHeight());
                if (((ViewGroup) dialogInfoProvider.dialogsStorage).getHeight() != 0) {
                    // Clamping keeps progress in [0,1] even when the top is negative or below the
                    // container.
                    f2 = RangesKt.coerceIn(1.0f - top, 0.0f, 1.0f);
                }
                ((AliceCloud2BackgroundDrawable) div2Content2.palette).setFullscreenProgress(f2);
                int i3 = aliceCloud2FullscreenAnimationController.bottomSheetBehavior.getState();
                // Only in states 1 and 2 is any running animator cancelled and the outline
                // recomputed.
                if (i3 == 1 || i3 == 2) {
                    ValueAnimator valueAnimator = aliceCloud2FullscreenAnimationController.animator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    AliceCloud2FullscreenAnimationController._access$updateOutline(aliceCloud2FullscreenAnimationController);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStateChanged(int i) {
        int i2 = this.$r8$classId;
        Object obj = this.owner;
        switch (i2) {
            case 0:
                BackgroundController div2Content = (BackgroundController) obj;
                AliceCloud2BackgroundDrawable aliceCloud2BackgroundDrawable = (AliceCloud2BackgroundDrawable) div2Content.palette;
                // States 3 and 4 pin progress at 1 and stop slide tracking. State 5 resets it to 0
                // and re-enables tracking. Other states change nothing.
                if (i == 3 || i == 4) {
                    if (aliceCloud2BackgroundDrawable.progress != 1.0f) {
                        aliceCloud2BackgroundDrawable.progress = 1.0f;
                        aliceCloud2BackgroundDrawable.invalidateSelf();
                    }
                    div2Content.hasBorder = false;
                    return;
                } else if (i == 5) {
                    if (aliceCloud2BackgroundDrawable.progress != 0.0f) {
                        aliceCloud2BackgroundDrawable.progress = 0.0f;
                        aliceCloud2BackgroundDrawable.invalidateSelf();
                    }
                    div2Content.hasBorder = true;
                    return;
                } else {
                    return;
                }
            default:
                AliceCloud2FullscreenAnimationController aliceCloud2FullscreenAnimationController = (AliceCloud2FullscreenAnimationController) obj;
                // Reaching state 3 clears all three peek-height display flags.
                if (i == 3) {
                    AliceCloud2PeekHeightController aliceCloud2PeekHeightController = aliceCloud2FullscreenAnimationController.peekHeightController;
                    aliceCloud2PeekHeightController.showCollapsed = false;
                    aliceCloud2PeekHeightController.showOnlyText = false;
                    aliceCloud2PeekHeightController.showMinimumContent = false;
                }
                // The outline is refreshed on each state change, but only when fullscreen content
                // exists.
                if (AliceCloud2FullscreenAnimationController._access$getHasFullscreenContent(aliceCloud2FullscreenAnimationController)) {
                    AliceCloud2FullscreenAnimationController._access$updateOutline(aliceCloud2FullscreenAnimationController);
                    return;
                }
                return;
        }
    }
}
