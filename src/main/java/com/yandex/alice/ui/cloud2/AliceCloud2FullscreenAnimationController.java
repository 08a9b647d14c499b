/*
 * Moves the sheet's background drawable into its fullscreen state once the content is tall enough
 * to fill the dialog area. The constructor registers a sheet state callback. It also adds a layout
 * listener on the dialog storage view that keeps the drawable's maximum fullscreen shift in step
 * with the top window inset. show() first waits for layout and checks that the content fills the
 * area. It then either sets the drawable's progress straight to 1 or animates it from 0 to 1, and
 * finally matches the scrollable content's outline to the drawable's current shift.
 */
package com.yandex.alice.ui.cloud2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.alice.ui.cloud2.background.AliceCloud2BackgroundDrawable;
import com.yandex.alice.ui.cloud2.background.BackgroundController;
import com.yandex.alice.ui.cloud2.background.BottomSheetStateCallback;
import com.yandex.alice.ui.cloud2.content.ScrollableContentItem;
import com.yandex.yazeka.R;

import kotlin.math.MathKt;


public final class AliceCloud2FullscreenAnimationController {
    public final AliceCloud2ViewHolder viewHolder;
    public final AliceCloud2Behavior bottomSheetBehavior;
    public final BackgroundController backgroundController;
    public final ScrollableContentItem scrollableContentItem;
    public final AliceCloud2PeekHeightController peekHeightController;
    /**
     * Holds the animator from the latest show() call, or null when that call set the progress
     * directly.
     */
    public ValueAnimator animator;

    public AliceCloud2FullscreenAnimationController(Context context, AliceCloud2ViewHolder viewHolder,
            AliceCloud2Behavior bottomSheetBehavior, BackgroundController backgroundController,
            ScrollableContentItem scrollableContentItem, AliceCloud2PeekHeightController peekHeightController) {
        this.viewHolder = viewHolder;
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.backgroundController = backgroundController;
        this.scrollableContentItem = scrollableContentItem;
        this.peekHeightController = peekHeightController;
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateCallback(this, 1));
        float dimension = context.getResources().getDimension(R.dimen.alice_cloud2_bg_fullscreen_translation);
        ((ViewGroup) viewHolder.dialogsStorage).addOnLayoutChangeListener((view, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom) -> {
            WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(
                    (ViewGroup) this.viewHolder.dialogsStorage);
            // When the view has no root insets, the top inset counts as 0 and the whole dimension
            // is used as the shift.
            int topInset = rootWindowInsets != null ? rootWindowInsets.getInsets(519).top : 0;
            AliceCloud2BackgroundDrawable palette = (AliceCloud2BackgroundDrawable) this.backgroundController.palette;
            // For example, a 100px dimension with a 24px top inset gives a maximum shift of 76px.
            float maxFullscreenShift = dimension - topInset;
            // Layout passes that leave the inset unchanged return early, so they do not trigger a
            // redraw.
            if (palette.maxFullscreenShift == maxFullscreenShift) {
                return;
            }
            palette.maxFullscreenShift = maxFullscreenShift;
            palette.invalidateSelf();
        });
        bottomSheetBehavior.minimalExpandedOffset = 0;
    }

    /**
     * True when the background view is at least as tall as the dialog storage view; for example,
     * heights of 1200 and 1200 give true, while 900 and 1200 give false.
     */
    public static final boolean _access$getHasFullscreenContent(AliceCloud2FullscreenAnimationController controller) {
        AliceCloud2ViewHolder viewHolder = controller.viewHolder;
        return ((ViewGroup) viewHolder.backgroundDispatcher).getHeight()
                >= ((ViewGroup) viewHolder.dialogsStorage).getHeight();
    }

    /**
     * The drawable's fractional shift is rounded to whole pixels for the outline, so a shift of
     * 37.6 becomes 38.
     */
    public static final void _access$updateOutline(AliceCloud2FullscreenAnimationController controller) {
        controller.scrollableContentItem.updateOutline(MathKt.roundToInt(
                ((AliceCloud2BackgroundDrawable) controller.backgroundController.palette).getFullscreenShift()));
    }

    /**
     * Starts fullscreen animation
     */
    public final void show() {
        View backgroundDispatcher = (ViewGroup) viewHolder.backgroundDispatcher;
        // Heights and tops are not reliable before layout, so the work is handed to a listener
        // that runs after layout finishes.
        if (!backgroundDispatcher.isLaidOut() || backgroundDispatcher.isLayoutRequested()) {
            backgroundDispatcher.addOnLayoutChangeListener(new AliceCloud2FullscreenAnimationController$FullscreenLayoutListener(this));
            return;
        }
        if (!_access$getHasFullscreenContent(this)) {
            return;
        }
        ValueAnimator valueAnimator = null;
        // Matching tops leave no distance to travel, so progress jumps to 1 without an animator.
        if (backgroundDispatcher.getTop() == ((ViewGroup) viewHolder.dialogsStorage).getTop()) {
            ((AliceCloud2BackgroundDrawable) backgroundController.palette).setFullscreenProgress(1.0f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            valueAnimator.addUpdateListener(new AliceCloud2FullscreenProgressUpdater(this));
            valueAnimator.setDuration(1000L);
            valueAnimator.start();
        }
        animator = valueAnimator;
        // Runs once here with the shift as it stands at this moment, whether or not an animation
        // has started.
        _access$updateOutline(this);
    }
}
