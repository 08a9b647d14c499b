/*
 * Extends LinearLayoutManager with one extra "floating" child, bound to a single adapter position
 * and placed outside the normal linear flow. The floating view is added and then ignored, and
 * every override that defers to super detaches it first and reattaches it after, so the inherited
 * layout, scroll and measurement logic sees only list children. The adapter position comes from a
 * FloatingItemPositionNotifier that observes adapters implementing HasFloatingViewHolder. A change
 * sets a flag and requests layout, and onLayoutChildren then swaps the bound view, measures it and
 * places it with an anchor helper chosen by omnibox position plus an extra offset. After scrolling
 * and after layout, updateFloatingViewPosition finds the list child at the same position, lets the
 * helper derive offset and collapsed state, applies the offset as translationY and pushes the
 * state to the holder.
 */
package com.yandex.suggest.richview.view.floating;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import androidx.recyclerview.widget.RecyclerView.State;

import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.suggest.richview.adapters.holders.SsdkTurboCarouselViewHolder;
import com.yandex.suggest.richview.adapters.recycler.BaseSuggestViewHolderContainer;

public class FloatingLayoutManager extends LinearLayoutManager {
    /**
     * Child added by addFloatingView; null whenever no floating item is bound.
     */
    public View mFloatingView;
    public FloatingViewHolder mFloatingViewHolder;
    /**
     * Set by the position listener and consumed only in a real (non-prelayout) onLayoutChildren
     * pass.
     */
    public boolean mWasFloatingViewAdapterPositionChanged;

    public final FloatingItemPositionNotifier mFloatingItemPositionNotifier;
    public final FloatingLayoutHelper mLayoutHelper;

    /**
     * Shared with the anchor helpers; viewHolderState 1 is the collapsed state, as
     * updateFloatingViewPosition passes collapsed=true for it.
     */
    public final FloatingViewState mFloatingViewState = new FloatingViewState();
    public RecyclerView mRecyclerView;
    /**
     * Last recycler seen in onLayoutChildren; until the first layout it is null, so updateAdapter
     * drops the floating view without recycling it.
     */
    public Recycler mRecycler;

    public FloatingLayoutManager(@NonNull final SuggestsAttrsProvider suggestsAttrsProvider) {
        // The single-argument constructor gives vertical orientation without reverse layout.
        super(null);
        // Starts collapsed, unbound and untranslated, matching the reset branch of
        // updateFloatingViewPosition.
        mFloatingViewState.viewHolderState = 1;
        mFloatingViewState.adapterPosition = RecyclerView.NO_POSITION;
        mFloatingViewState.verticalOffset = 0;
        mLayoutHelper = new FloatingLayoutHelper(this, suggestsAttrsProvider);
        mFloatingItemPositionNotifier = new FloatingItemPositionNotifier<>(new FloatingItemPositionNotifier.ListenerT() {

            @Override
            public void updateFloatingItemPosition(int positionInAdapter) {
                // Repeated notifications for the same position cause no relayout.
                if (mFloatingViewState.adapterPosition != positionInAdapter) {
                    mFloatingViewState.adapterPosition = positionInAdapter;
                    mWasFloatingViewAdapterPositionChanged = true;
                    requestLayout();
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow(final RecyclerView view) {
        // Stored because addFloatingView needs the RecyclerView to look up the child's view
        // holder.
        mRecyclerView = view;
        updateAdapter(mRecyclerView.getAdapter());
    }

    @Override
    public void onDetachedFromWindow(final RecyclerView recyclerView, final Recycler recycler) {
        super.onDetachedFromWindow(recyclerView, recycler);
        // Runs while mRecycler is still set, so the floating view is recycled before the
        // references are cleared.
        updateAdapter(null);
        mRecycler = null;
        mRecyclerView = null;
    }

    @Override
    public void onAdapterChanged(final Adapter oldAdapter, final Adapter newAdapter) {
        updateAdapter(newAdapter);
    }

    @Override
    public int scrollVerticallyBy(final int dy, final Recycler recycler, final State state) {
        // Detached so super scrolls only list children; afterwards the anchor has moved, so offset
        // and state are recomputed (the horizontal variant skips this).
        detachFloatingView();
        final int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        attachFloatingView();
        updateFloatingViewPosition();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(final int dx, final Recycler recycler, final State state) {
        detachFloatingView();
        final int result = super.scrollHorizontallyBy(dx, recycler, state);
        attachFloatingView();
        return result;
    }

    @Override
    public int computeVerticalScrollOffset(final State state) {
        detachFloatingView();
        final int result = super.computeVerticalScrollOffset(state);
        attachFloatingView();
        return result;
    }

    @Override
    public int computeVerticalScrollExtent(final State state) {
        detachFloatingView();
        final int result = super.computeVerticalScrollExtent(state);
        attachFloatingView();
        return result;
    }

    @Override
    public int computeVerticalScrollRange(final State state) {
        detachFloatingView();
        final int result = super.computeVerticalScrollRange(state);
        attachFloatingView();
        return result;
    }

    @Override
    public int computeHorizontalScrollOffset(final State state) {
        detachFloatingView();
        final int result = super.computeHorizontalScrollOffset(state);
        attachFloatingView();
        return result;
    }

    @Override
    public int computeHorizontalScrollExtent(final State state) {
        detachFloatingView();
        final int result = super.computeHorizontalScrollExtent(state);
        attachFloatingView();
        return result;
    }

    @Override
    public int computeHorizontalScrollRange(final State state) {
        detachFloatingView();
        final int result = super.computeHorizontalScrollRange(state);
        attachFloatingView();
        return result;
    }

    @Override
    public PointF computeScrollVectorForPosition(final int targetPosition) {
        detachFloatingView();
        final PointF result = super.computeScrollVectorForPosition(targetPosition);
        attachFloatingView();
        return result;
    }

    @Override
    public void scrollToPosition(final int position) {
        detachFloatingView();
        super.scrollToPosition(position);
        attachFloatingView();
    }

    @Override
    public void scrollToPositionWithOffset(final int position, final int offset) {
        detachFloatingView();
        super.scrollToPositionWithOffset(position, offset);
        attachFloatingView();
    }

    @Override
    public void getDecoratedBoundsWithMargins(@NonNull final View view, @NonNull final Rect outBounds) {
        // The floating view reports no bounds and outBounds is left as passed in.
        if (view != mFloatingView) {
            super.getDecoratedBoundsWithMargins(view, outBounds);
        }
    }

    @Override
    public void onMeasure(final Recycler recycler, final State state, final int widthSpec, final int heightSpec) {
        // Сбрасываем вью и собираем уже когда все размеры просчитаны
        detachFloatingView();
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        attachFloatingView();
    }

    @Override
    public void onLayoutCompleted(final State state) {
        super.onLayoutCompleted(state);
        // Layout may have moved the anchor child, so the floating offset is resynced.
        updateFloatingViewPosition();
    }

    @Override
    public void onLayoutChildren(final Recycler recycler, final State state) {
        // Сбрасываем вью и собираем уже когда все размеры просчитаны
        detachFloatingView();
        super.onLayoutChildren(recycler, state);
        attachFloatingView();

        // Kept for updateAdapter, which needs a recycler outside a layout pass.
        mRecycler = recycler;

        // Делаем только для реального стейта, не во время preLayout
        if (state.isPreLayout()) {
            return;
        }

        // Example: position 3 changes to 5, the view for 3 is recycled and one for 5 is bound; if
        // it changes to NO_POSITION the view is only removed.
        if (mWasFloatingViewAdapterPositionChanged) {
            removeAndRecycleFloatingView(recycler);
            final int floatingViewAdapterPosition = mFloatingViewState.adapterPosition;
            if (floatingViewAdapterPosition != RecyclerView.NO_POSITION) {
                addFloatingView(floatingViewAdapterPosition, recycler);
            }
            mWasFloatingViewAdapterPositionChanged = false;
        }

        if (mFloatingView != null) {
            final Rect layoutRect = mLayoutHelper.mLayoutRect;
            final SuggestsAttrsProvider attrsProvider = mLayoutHelper.mAttrsProvider;
            final RecyclerView.LayoutManager layoutManager = mLayoutHelper.mLayoutManager;
            // Measured with no space counted as used by other children.
            layoutManager.measureChildWithMargins(mFloatingView, 0, 0);
            // With zero height there is nothing to anchor to, so the view is laid out with an
            // empty rect.
            if (layoutManager.getHeight() == 0) {
                layoutRect.setEmpty();

            } else {
                // Якорь выбирается по положению омнибокса
                (attrsProvider.getOmniboxPosition() == 2
                        ? mLayoutHelper.mOmniboxAnchorLayoutHelperTop
                        : mLayoutHelper.mOmniboxAnchorLayoutHelperBottom)
                        .updateLayoutRect(mFloatingView, layoutRect);
                // Shifts both edges so the height is kept, e.g. top 100 and bottom 180 with offset
                // 16 become 116 and 196.
                final int extraOffset = attrsProvider.getFloatingViewExtraOffset();
                layoutRect.top += extraOffset;
                layoutRect.bottom += extraOffset;
            }
            layoutManager.layoutDecoratedWithMargins(mFloatingView, layoutRect.left, layoutRect.top,
                    layoutRect.right, layoutRect.bottom);
        }
    }

    public void updateFloatingViewPosition() {
        // Nothing bound, so there is no offset or state to update.
        if (mFloatingView == null || mFloatingViewHolder == null) {
            return;
        }

        final int floatingViewPosition = mFloatingViewState.adapterPosition;

        final View floatingAnchor;
        final View firstChild = getChildAt(0);
        // Последний дочерний элемент — сама плавающая вью
        final int offsetCount = getChildCount() - 1;
        if (offsetCount > 0) {
            final View child;
            // Assumes consecutive positions from the first child, e.g. first child at position 4
            // and floating position 6 give index 2; the check below rejects a mismatch.
            final int offset = floatingViewPosition - getPosition(firstChild);
            // The matching child is off-screen or not laid out, so there is no anchor.
            if (offset < 0 || offset >= offsetCount) {
                child = null;

            } else {
                child = getChildAt(offset);
            }

            if (child != null && getPosition(child) == floatingViewPosition) {
                floatingAnchor = child;

            } else {
                floatingAnchor = null;
            }

        } else {
            floatingAnchor = null;
        }

        if (floatingAnchor != null) {
            (mLayoutHelper.mAttrsProvider.getOmniboxPosition() == 2
                    ? mLayoutHelper.mOmniboxAnchorLayoutHelperTop
                    : mLayoutHelper.mOmniboxAnchorLayoutHelperBottom)
                    .updateFloatingState(mFloatingViewState, mFloatingView, floatingAnchor);

        } else {
            // Without a visible anchor the view is collapsed and untranslated.
            mFloatingViewState.viewHolderState = 1;
            mFloatingViewState.verticalOffset = 0;
        }

        // Translation moves the view visually without another layout pass.
        mFloatingView.setTranslationY(mFloatingViewState.verticalOffset);
        final int viewHolderState = mFloatingViewState.viewHolderState;
        final SsdkTurboCarouselViewHolder holder = (SsdkTurboCarouselViewHolder) mFloatingViewHolder;
        // Only real state changes are pushed, and they are posted so the holder applies them
        // outside the current scroll or layout call.
        if (holder.mState != viewHolderState) {
            holder.mState = viewHolderState;
            final boolean collapsed = viewHolderState == 1;
            holder.mRootView.post(() -> holder.applyCollapsedState(collapsed));
        }
    }

    public void attachFloatingView() {
        if (mFloatingView != null) {
            attachView(mFloatingView);
        }
    }

    public void detachFloatingView() {
        if (mFloatingView != null) {
            detachView(mFloatingView);
        }
    }

    /**
     * Recycles the current floating view, moves the observer from the previous adapter to the new
     * one, then makes the observer recompute the floating position for it.
     */
    public void updateAdapter(final @Nullable RecyclerView.Adapter adapter) {
        removeAndRecycleFloatingView(mRecycler);
        // Следим только за адаптерами с плавающим холдером
        final RecyclerView.Adapter floatingAdapter = adapter instanceof HasFloatingViewHolder ? adapter : null;
        final RecyclerView.AdapterDataObserver innerObserver = mFloatingItemPositionNotifier.mInnerObserver;
        final RecyclerView.Adapter previousAdapter = mFloatingItemPositionNotifier.mAdapter;
        if (previousAdapter != null) {
            previousAdapter.unregisterAdapterDataObserver(innerObserver);
        }
        if (floatingAdapter != null) {
            floatingAdapter.registerAdapterDataObserver(innerObserver);
        }
        mFloatingItemPositionNotifier.mAdapter = floatingAdapter;
        ((FloatingItemPositionNotifier.InnerAdapterDataObserver) innerObserver).updateFloatingItemPosition();
    }

    private void addFloatingView(final int floatingViewAdapterPosition, final Recycler recycler) {
        // Obtained and bound through the recycler as a regular item view.
        mFloatingView = recycler.getViewForPosition(floatingViewAdapterPosition);

        addView(mFloatingView);
        // Ignored views are not scrapped or recycled by layout and scroll passes, so the view
        // survives the detach and reattach cycles.
        ignoreView(mFloatingView);

        if (mRecyclerView == null) {
            throw new IllegalStateException("LayoutManager must be attached!");
        }
        // The RecyclerView's holder is a container, and the floating holder is its inner holder.
        mFloatingViewHolder = (FloatingViewHolder)
                ((BaseSuggestViewHolderContainer) mRecyclerView.getChildViewHolder(mFloatingView)).mInnerContainer;

        final SsdkTurboCarouselViewHolder holder = (SsdkTurboCarouselViewHolder) mFloatingViewHolder;
        // A freshly bound view is forced into the collapsed state that the shared state starts
        // from.
        if (holder.mState != 1) {
            holder.mState = 1;
            holder.mRootView.post(() -> holder.applyCollapsedState(true));
        }
    }

    public void removeAndRecycleFloatingView(final Recycler recycler) {
        if (mFloatingView == null) {
            return;
        }

        // Cleared so a reused view does not keep the floating offset.
        mFloatingView.setTranslationY(0);
        // An ignored view cannot be recycled, so ignoring stops first.
        stopIgnoringView(mFloatingView);
        // Without a recycler only the references are dropped.
        if (recycler != null) {
            removeAndRecycleView(mFloatingView, recycler);
        }
        mFloatingView = null;
        mFloatingViewHolder = null;
    }

}
