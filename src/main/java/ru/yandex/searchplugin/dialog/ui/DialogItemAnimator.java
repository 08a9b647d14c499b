/*
 * Configures RecyclerView item animations for the dialog list. Add and remove share one duration,
 * and move and change share another; both come from the resource provider at construction.
 * Zero-height items skip animation, and so do some holder types: human items on add and imitated
 * human items on remove and change. For these the finished callback is dispatched at once and
 * false is returned, so no run is queued. When a progressive-text holder finishes an add or change
 * and a scroll-space controller is present, the controller's offset grows, and during a stream the
 * placeholder may be shrunk once per request.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import yads.uc0;

public final class DialogItemAnimator extends DefaultItemAnimator {

    /**
     * Returned by getAddDuration and getRemoveDuration; read from field e of the provider.
     */
    public final long mAddRemoveAnimationDuration;

    /**
     * Returned by getMoveDuration and getChangeDuration; read from field f of the provider.
     */
    public final long mChangeMoveAnimationDuration;

    /**
     * May be empty; both finish callbacks check isPresent before setScrollSpaceForStreamingCard,
     * which calls get without checking.
     */
    @NonNull
    public final Optional<ScrollSpaceController> mScrollSpaceController;

    public DialogItemAnimator(@NonNull final uc0 resourceProvider,
                       @NonNull final Optional<ScrollSpaceController> scrollSpaceControllerOptional
    ) {
        super();
        mAddRemoveAnimationDuration = resourceProvider.e;
        mChangeMoveAnimationDuration = resourceProvider.f;
        mScrollSpaceController = scrollSpaceControllerOptional;
    }

    @Override public long getMoveDuration() {
        return mChangeMoveAnimationDuration;
    }

    @Override public long getAddDuration() {
        return mAddRemoveAnimationDuration;
    }

    @Override public long getChangeDuration() {
        return mChangeMoveAnimationDuration;
    }

    @Override public long getRemoveDuration() {
        return mAddRemoveAnimationDuration;
    }

    @Override public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // A zero-height item has nothing visible to fade in. Dispatching the finish and returning
        // false tells RecyclerView that no animation is pending for this holder.
        if (holder.itemView.getHeight() == 0 || holder instanceof DialogItemHumanViewHolder) {
            dispatchAddFinished(holder);
            return false;
        }
        // The default animator queues the fade-in, and returning true asks RecyclerView to run
        // pending animations.
        super.animateAdd(holder);
        return true;
    }

    @Override public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        // Imitated human items vanish at once instead of fading out.
        if (holder instanceof DialogItemHumanImitateViewHolder) {
            dispatchAnimationFinished(holder);
            return false;
        }
        if (holder.itemView.getHeight() == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        super.animateRemove(holder);
        return true;
    }

    @Override public boolean animateMove(
        final RecyclerView.ViewHolder holder, final int fromX, final int fromY, final int toX, final int toY
    ) {
        final View view = holder.itemView;
        if (view.getHeight() == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        boolean animate = super.animateMove(holder, fromX, fromY, toX, toY);
        return animate;
    }

    @Override
    public boolean animateChange(
        final RecyclerView.ViewHolder oldHolder,
        final RecyclerView.ViewHolder newHolder, final int fromLeft, final int fromTop, final int toLeft,
        final int toTop
    ) {
        if (oldHolder instanceof DialogItemHumanImitateViewHolder ||
            newHolder instanceof DialogItemHumanImitateViewHolder) {
            // Both holders are reported finished, but a holder that is both old and new is
            // dispatched only once.
            dispatchChangeFinished(oldHolder, true);
            if (newHolder != oldHolder) {
                dispatchChangeFinished(newHolder, false);
            }
            return false;
        } else if (oldHolder instanceof DialogItemAssistLoadingViewHolder) {
            dispatchChangeFinished(newHolder, false);
            final boolean canBeAnimated = super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
            return canBeAnimated;
        }
        final boolean canBeAnimated = super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
        return canBeAnimated;
    }

    @Override
    public void onAddFinished(@NonNull final RecyclerView.ViewHolder item) {
        // Only progressive-text holders affect the scroll space; other holders finish with no
        // extra work.
        if (item instanceof DialogProgressiveTextViewHolder) {
            if (mScrollSpaceController.isPresent()) {
                setScrollSpaceForStreamingCard(item);
            }
        }
    }

    @Override
    public void onChangeFinished(@NonNull final RecyclerView.ViewHolder item, final boolean oldItem) {
        if (item instanceof DialogProgressiveTextViewHolder) {
            if (mScrollSpaceController.isPresent()) {
                setScrollSpaceForStreamingCard(item);
            }
        }
    }

    /**
     * Precondition: the controller is present. The offset accumulates across calls: with offsetPx
     * 100, item height 300 and top margin 16, the new offsetPx is 416.
     */
    public void setScrollSpaceForStreamingCard(@NonNull final RecyclerView.ViewHolder item) {
        final ScrollSpaceController controller = mScrollSpaceController.get();
        final int offsetPx = controller.offsetPx;
        final int offsetWithItem = item.itemView.getHeight() + offsetPx;
        controller.offsetPx = item.itemView.getResources().getDimensionPixelSize(R.dimen.dialog_item_margin_top)
            + offsetWithItem;
        final View dialogView = controller.dialogView;
        // Runs at most once per request, because the flag is set after shrinking, and only while
        // the progressive text is still in progress.
        if (!controller.alreadyUsedForCurrentRequest && controller.progressiveTextController.isInProgress()) {
            final View placeholder = controller.getPlaceholder();
            if (placeholder != null) {
                // Space left for the placeholder below the streaming card, minus suggests and toolbar shadow
                final int availableHeight = dialogView.getHeight() - controller.offsetPx
                    - SizeKt.dimen(dialogView.getContext(), R.dimen.allou_suggests_height)
                    - dialogView.getRootView().findViewById(R.id.dialog_toolbar_shad).getHeight();
                // Shrinks only when the list is taller than the remaining space. With dialog 1000,
                // offset 416, suggests 120 and shadow 8, 456 is left, so a 600-tall list sets the
                // placeholder height to 456.
                if (controller.recyclerView.getHeight() > availableHeight) {
                    ViewSizes.setHeight(availableHeight, placeholder);
                    controller.alreadyUsedForCurrentRequest = true;
                }
            }
        }
    }
}
