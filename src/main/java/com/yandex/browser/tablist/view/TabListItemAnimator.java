/*
 * Item animator for the tab list that slides removed tabs off along the scroll axis, leaves other
 * changes to DefaultItemAnimator, and never animates the spacer. animateRemove queues removals in
 * mPendingRemovals, runPendingAnimations starts them together, and mRemoveAnimations tracks them
 * while they run. endAnimation, endAnimations and isRunning all account for both lists as well as
 * the base class state. Additions finish at once, so new tabs appear without animation.
 */
package com.yandex.browser.tablist.view;

import android.content.res.Resources;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class TabListItemAnimator extends DefaultItemAnimator {

    public final ArrayList mPendingRemovals = new ArrayList<>();
    public final ArrayList mRemoveAnimations = new ArrayList<>();
    public int mOrientation;

    public TabListItemAnimator(YandexBrowserMainActivity activity, int orientation) {
        Resources resources = activity.getResources();
        this.mOrientation = orientation;
        // One resource duration drives add, remove, move and change timing, and change animations
        // are turned off.
        long duration = resources.getInteger(R.integer.tablist_add_remove_duration);
        setAddDuration(duration);
        setRemoveDuration(duration);
        setMoveDuration(duration);
        setChangeDuration(duration);
        setSupportsChangeAnimations(false);
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        dispatchAddFinished(viewHolder);
        return false;
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        // The spacer finishes at once instead of sliding to its new place.
        if (viewHolder instanceof OverscrollSpacerViewHolder) {
            dispatchAnimationFinished(viewHolder);
            return false;
        }
        return super.animateMove(viewHolder, fromX, fromY, toX, toY);
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        // The spacer's removal is also finished at once, and returning false tells RecyclerView
        // nothing is pending for it.
        if (viewHolder instanceof OverscrollSpacerViewHolder) {
            dispatchAnimationFinished(viewHolder);
            return false;
        } else {
            // Any earlier animation on this holder is ended first, so the removal starts from a
            // clean state. Returning true asks RecyclerView to call runPendingAnimations.
            endAnimation(viewHolder);
            mPendingRemovals.add(viewHolder);
            return true;
        }
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(itemView);
        animation.cancel();

        // A removal that was queued but never started is finished here, with translation and alpha
        // restored so a reused view does not keep them.
        if (mPendingRemovals.remove(viewHolder)) {
            itemView.setTranslationX(0.0f);
            itemView.setTranslationY(0.0f);
            itemView.setAlpha(1.0f);
            dispatchAnimationFinished(viewHolder);
        }

        mRemoveAnimations.remove(viewHolder);
        super.endAnimation(viewHolder);
    }

    @Override
    public final void endAnimations() {
        super.endAnimations();

        ArrayList pendingRemovals = mPendingRemovals;
        // Walks backwards so that removing by index does not skip entries; each queued removal is
        // reported finished without animating.
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) pendingRemovals.get(i);
            dispatchAnimationFinished(viewHolder);
            pendingRemovals.remove(i);
        }

        // Remove animations that are still running are cancelled.
        if (isRunning()) {
            ArrayList removeAnimations = mRemoveAnimations;
            for (int i = removeAnimations.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) removeAnimations.get(i);
                View itemView = viewHolder.itemView;
                ViewPropertyAnimatorCompat animation = ViewCompat.animate(itemView);
                animation.cancel();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        return super.isRunning()
                || !mPendingRemovals.isEmpty() ||
                !mRemoveAnimations.isEmpty();
    }

    @Override
    public final void runPendingAnimations() {
        ArrayList pendingRemovals = mPendingRemovals;

        if (pendingRemovals.isEmpty()) {
            super.runPendingAnimations();
            return;
        }

        Iterator iter = pendingRemovals.iterator();
        while (iter.hasNext()) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iter.next();
            View itemView = holder.itemView;

            ViewPropertyAnimatorCompat animation;
            if (mOrientation == 1) {
                float translationX = itemView.getTranslationX();
                float width = itemView.getWidth();
                animation = ViewCompat.animate(itemView);

                // The slide follows the direction of any existing offset: a positive offset goes
                // off by the full width to the right, and zero or negative goes to the left.
                // Example: width 300 with translationX 40 animates to 300, while translationX 0
                // animates to -300.
                if (!(translationX > 0.0f)) {
                    width = -width;
                }

                animation.translationX(width);
            } else {
                float translationY = itemView.getTranslationY();
                float height = itemView.getHeight();
                animation = ViewCompat.animate(itemView);

                // The vertical case works the same way with height: a positive translationY slides
                // down, and anything else slides up.
                if (!(translationY > 0.0f)) {
                    height = -height;
                }

                animation.translationY(height);
            }

            // The holder is tracked before the slide starts, so isRunning stays true while the
            // slide runs.
            mRemoveAnimations.add(holder);
            animation.setDuration(getRemoveDuration());
            animation.setListener(new TabListRemoveAnimationListener(this, holder, animation));
            animation.setUpdateListener(new BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1(this, 2));
            animation.start();
        }

        // The queue is cleared after all slides start, and then the base class runs its own queued
        // adds, moves and changes.
        pendingRemovals.clear();
        super.runPendingAnimations();
    }
}
