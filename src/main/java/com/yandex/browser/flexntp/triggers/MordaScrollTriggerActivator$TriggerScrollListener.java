/*
 * Scroll listener that fires one MordaScrollTrigger once the user has scrolled far enough in the
 * trigger's direction. It tracks the summed vertical offset and the distance of the current
 * same-direction run. A direction change starts a new run and re-arms the trigger, and the offset
 * and condition gates must pass before dispatch.
 */
package com.yandex.browser.flexntp.triggers;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alicekit.core.utils.SizeKt;

public final class MordaScrollTriggerActivator$TriggerScrollListener
extends RecyclerView.OnScrollListener {
    public boolean isTriggered;
    public ScrollDirection lastDirection;
    public int totalScrollDistance;
    public int totalVerticalOffset;
    public final MordaScrollTriggerActivator activator;
    public final MordaScrollTrigger trigger;

    public MordaScrollTriggerActivator$TriggerScrollListener(MordaScrollTriggerActivator activator, MordaScrollTrigger mordaScrollTrigger) {
        this.activator = activator;
        this.trigger = mordaScrollTrigger;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Every dy is summed here, including zero and opposite-direction moves, before the early
        // returns below.
        this.totalVerticalOffset += dy;
        ScrollDirection scrollDirection;
        if (dy > 0) {
            scrollDirection = ScrollDirection.DOWN;
        } else {
            if (dy >= 0) return;
            scrollDirection = ScrollDirection.UP;
        }
        // Direction change restarts the distance accumulation.
        if (this.lastDirection != scrollDirection) {
            this.totalScrollDistance = 0;
            this.isTriggered = false;
        }
        this.lastDirection = scrollDirection;
        MordaScrollTrigger mordaScrollTrigger = this.trigger;
        if (scrollDirection != mordaScrollTrigger.getScrollDirection()) return;
        // Distance is added before the offset and condition gates, so scrolling done while gated
        // still counts toward the threshold.
        this.totalScrollDistance += Math.abs(dy);
        Integer minimumScrollOffset = mordaScrollTrigger.getMinimumScrollOffset();
        if (minimumScrollOffset != null && this.totalVerticalOffset < minimumScrollOffset.intValue()) return;
        MordaTriggerCondition condition = mordaScrollTrigger.getCondition();
        boolean bl;
        if (condition != null) {
            bl = this.activator.conditionEvaluator.evaluate(condition);
        } else {
            bl = true;
        }
        if (!bl) return;
        if (this.isTriggered) return;
        // If dpToPx gives 200, moves of 120 then 90 reach 210 on the second call and dispatch;
        // later moves in the same direction do nothing until the direction flips.
        if (this.totalScrollDistance < SizeKt.dpToPx(mordaScrollTrigger.getDistanceThreshold())) return;
        this.isTriggered = true;
        this.activator.mordaTriggerDispatcher.dispatch(mordaScrollTrigger);
    }
}
