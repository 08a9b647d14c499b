/*
 * Measures how far the panel's anchors are from the current RecyclerView layout, scrolls or jumps
 * to an anchor, and notifies listeners when the current anchor changes.
 * smoothScrollToAnchorInternal is the main path. It checks distanceToAnchor and parks the request
 * in a PendingScroll while no RecyclerView is set. It then stops any anchor scroll in progress and
 * starts a snap scroller, a spring animation or an offset smooth scroller. It shares mTargetAnchor
 * with stopScrollSilentlyForScrollStateCallback. saveState and restoreState carry the current
 * anchor and the anchor list through a SlidingDelegateState.
 */
package ru.yandex.maps.uikit.slidingpanel.delegates.sliding;

import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.base.utils.AnchorComparator;
import com.yandex.omnibarmenu.SlidingMenuExpansionConverter;
import com.yandex.omnibarmenu.views.SlidingGridLayoutManager;
import com.yandex.quark.files.QuarkDirsImpl;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import just.adapter.snapping.SlidingFlingListener;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.AnchorOffsetSmoothScroller;
import ru.yandex.maps.uikit.slidingpanel.AnchorSnapScroller;
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel;
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel$AnchorStateListener;
import ru.yandex.searchlib.notification.PendingScroll;

import yads.ExamplesAdapterDelegate;
import yads.OverlappingItemDecorator;

public final class SlidingDelegate {
    public final AnchorComparator mAnchorComparator;
    public final QuarkDirsImpl mApi;
    public final SlidingFlingListener mFlingListener;
    public final SlidingGridLayoutManager mLayoutManager;
    public final boolean mSpringExpansion;

    /**
     * Set in smoothScrollToAnchorInternal just before a scroll starts, recording whether the user
     * asked for it.
     */
    public boolean mAnchorChangedByUser = false;
    /**
     * Starts as NONE and is replaced by setCurrentAnchor or restoreState.
     */
    public Anchor mCurrentAnchor = Anchor.NONE;
    /**
     * Null until the first notification, so the first call to setCurrentAnchor with a non-null
     * anchor always notifies listeners.
     */
    public Anchor mLastNotifiedAnchor;
    public final ExamplesAdapterDelegate mClosestAnchorInfo;
    public final OverlappingItemDecorator mOffsetDecoration;
    public final CopyOnWriteArrayList<SlidingPanel$AnchorStateListener> mAnchorStateListeners;
    public final SlidingMenuExpansionConverter mScrollDispatcher;
    /**
     * Holds a request made while mRecyclerView is unset; the next call that finds the view present
     * clears it.
     */
    public PendingScroll mPendingScroll;

    public RecyclerView mRecyclerView;
    public Integer mUnconsumedDistanceToUnreachableAnchor;
    public Anchor mUnconsumedUnreachableUpperAnchor;

    /**
     * Default anchor order; restoreState replaces the whole list with the restored one.
     */
    public ArrayList<Anchor> mAnchors = new ArrayList<>(Arrays.asList(Anchor.HIDDEN, Anchor.SUMMARY, Anchor.OPENED));
    /**
     * Set when a scroll toward an anchor starts and cleared by
     * stopScrollSilentlyForScrollStateCallback; while it is set, a repeat request for the same
     * anchor is ignored.
     */
    public Anchor mTargetAnchor;
    public int mScrollState;
    public int mLastScrollDirection;
    public int mPendingScrollPosition = RecyclerView.NO_POSITION;
    /**
     * True only while stopScrollSilentlyForScrollStateCallback is inside stopScroll.
     */
    public boolean mScrollStopsSilently;

    public boolean mAnimationsEnabledBySystemFlags = true;

    public SlidingDelegate(QuarkDirsImpl api, SlidingGridLayoutManager layoutManager, SlidingMenuExpansionConverter scrollDispatcher, final boolean isSpringExpansion) {
        mApi = api;
        mLayoutManager = layoutManager;
        mScrollDispatcher = scrollDispatcher;
        mAnchorComparator = new AnchorComparator(layoutManager, 10);
        mOffsetDecoration = new OverlappingItemDecorator(3);
        // Both helpers receive this delegate, so they work on its shared state.
        mFlingListener = new SlidingFlingListener(this);
        mClosestAnchorInfo = new ExamplesAdapterDelegate(this);

        mAnchorStateListeners = new CopyOnWriteArrayList<>();
        mSpringExpansion = isSpringExpansion;
    }
    
    /**
     * Listeners hear about a change once: the loop runs only when the new anchor is non-null and
     * differs from mLastNotifiedAnchor, so setting the same anchor twice sends a single callback.
     */
    public final void setCurrentAnchor(@NonNull final Anchor currentAnchor, final boolean byUser, final boolean notify) {
        mCurrentAnchor = currentAnchor;
        if (mCurrentAnchor != null) {
            if (mLastNotifiedAnchor == null ||!mLastNotifiedAnchor.equals(mCurrentAnchor)) {
                // The copy-on-write list lets a listener add or remove listeners during this loop
                // without a ConcurrentModificationException.
                for (SlidingPanel$AnchorStateListener listener : mAnchorStateListeners) {
                    listener.onAnchorReached(mCurrentAnchor);
                }
                mLastNotifiedAnchor = mCurrentAnchor;
            }
        }
    }

    /**
     * Returns the anchor item's top edge minus anchor.offset(height), or null when neither that
     * item nor the one before it is laid out. Item 0's top is shifted down by the panel height.
     * When the item is missing, the previous item's bottom stands in for its top. Example:
     * position 0, top -200, height 1000 gives 800 minus anchor.offset(1000).
     */
    @Nullable
    public final Integer distanceToAnchor(@NonNull final Anchor anchor) {
        boolean topVisible = true;
        int position = anchor.position;
        View v = mLayoutManager.findViewByPosition(position);

        if (v == null) {
            topVisible = false;
            v = mLayoutManager.findViewByPosition(position - 1);
        }

        return v == null ? null :
                  (topVisible ? mLayoutManager.getDecoratedTop(v) + (position == 0 ? mLayoutManager.mHeight : 0)
                              : mLayoutManager.getDecoratedBottom(v))
                - anchor.offset(mLayoutManager.mHeight);
    }

    /**
     * Needs item 0 laid out; e.g. top -300 and height 1000 give 200 for state 500, so true, but
     * -100 for state 800, so false.
     */
    public final boolean snapBehaviorEnabled(int state) {
        View firstItem = mLayoutManager.findViewByPosition(0);
        return (firstItem != null)
                && (mLayoutManager.getDecoratedTop(firstItem) + mLayoutManager.mHeight - state) >= 0;
    }

    /**
     * Scrolls without animation. An anchor past the last item falls back to the last position with
     * offset -height. Otherwise the offset is anchor.offset(height), less height for position 0,
     * mirroring the shift distanceToAnchor adds. Example: position 0, height 1000, offset 600
     * gives dy -400.
     */
    public final void jumpTo(final Anchor anchor, final RecyclerView.State state) {
        final int height = mLayoutManager.mHeight;
        final int position;
        final int dy;
        if (anchor.position >= state.getItemCount()) {
            position = state.getItemCount() - 1;
            dy = -height;
        } else {
            final int positionOffset = anchor.position == 0 ? height : 0;
            position = anchor.position;
            dy = Math.round(anchor.offset(height) - positionOffset);
        }
        mLayoutManager.scrollToPositionWithOffset(position, dy);
    }

    /**
     * True only when the last attached child is the adapter's last item and its decorated bottom
     * fits within the RecyclerView's height; an empty layout gives false, and mRecyclerView must
     * be set.
     */
    public final boolean isLastPositionCompletelyVisible() {
        boolean result = false;

        SlidingGridLayoutManager layoutManager = mLayoutManager;
        int childCount = layoutManager.getChildCount();

        if (childCount != 0) {
            View lastChild = layoutManager.getChildAt(childCount - 1);
            if (lastChild != null) {
                result = layoutManager.getPosition(lastChild) == layoutManager.getItemCount() - 1
                        && layoutManager.getDecoratedBottom(lastChild) <= mRecyclerView.getHeight();
            }
        }

        return result;
    }

    /**
     * Does nothing unless an anchor scroll is targeted.
     */
    public final void stopScrollSilentlyForScrollStateCallback() {
        if (mTargetAnchor != null) {
            // The flag is true only during stopScroll, so a scroll-state callback fired
            // synchronously by that call can see the stop as silent; afterwards the state is
            // forced to idle.
            mScrollStopsSilently = true;
            mTargetAnchor = null;
            mRecyclerView.stopScroll();

            mScrollState = RecyclerView.SCROLL_STATE_IDLE;
            mScrollStopsSilently = false;
        }
    }

    /**
     * Stores mCurrentAnchor and the mAnchors list itself, not a copy, around the layout manager's
     * saved state.
     */
    public final Parcelable saveState(LinearLayoutManager.SavedState superState) {
        final SlidingDelegateState state = new SlidingDelegateState(superState);
        state.mAnchors = new ArrayList<>();
        state.mCurrentAnchor = mCurrentAnchor;
        state.mAnchors = mAnchors;
        return state;
    }

    /**
     * Unwraps a SlidingDelegateState and returns its inner state for the layout manager; any other
     * Parcelable comes back unchanged and leaves the anchors as they were.
     */
    public final Parcelable restoreState(Parcelable savedState) {
        Parcelable superState = savedState;
        if (superState instanceof SlidingDelegateState) {
            SlidingDelegateState myState = (SlidingDelegateState) superState;
            superState = myState.getSuperState();
            mCurrentAnchor = myState.mCurrentAnchor;
            mAnchors = myState.mAnchors;
        }
        return superState;
    }

    public final void smoothScrollToAnchorInternal(@NonNull final Anchor anchor, final boolean immediate, final boolean byUser) {
        // A repeat request for the anchor already being scrolled to is dropped, so the running
        // scroll is not restarted.
        if (anchor.equals(mTargetAnchor)) {
            return;
        }

        // Already at the anchor: mark it current and skip scrolling; a null distance (item not
        // laid out) falls through to a real scroll.
        if (Integer.valueOf(0).equals(distanceToAnchor(anchor))) {
            setCurrentAnchor(anchor, byUser, false);
            return;
        }

        // Nothing can scroll without a view, so the request is parked.
        if (mRecyclerView == null) {
            mPendingScroll = new PendingScroll(this, anchor, immediate, byUser);
            return;
        } else {
            mPendingScroll = null;
        }

        // Runs before mTargetAnchor is assigned, because the stop clears mTargetAnchor.
        stopScrollSilentlyForScrollStateCallback();
        mAnchorChangedByUser = byUser;
        mTargetAnchor = anchor;

        final RecyclerView recyclerView = mRecyclerView;
        final SlidingGridLayoutManager layoutManager = mLayoutManager;
        // A spring is used only when it is enabled and the anchor is a positive distance away; a
        // negative or null distance, or spring off, uses the offset smooth scroller.
        if (immediate) {
            layoutManager.startSmoothScroll(new AnchorSnapScroller(recyclerView, anchor));
        } else {
            if (mSpringExpansion) {
                Integer finalPosition = distanceToAnchor(anchor);
                if (finalPosition != null && finalPosition > 0) {
                    final int startPosition = 0;
                    // The spring's final value is the anchor distance in pixels; low-bouncy
                    // damping and low stiffness make it settle slowly with slight overshoot.
                    SpringAnimation animation = new SpringAnimation(recyclerView,
                            DynamicAnimation.SCROLL_Y,
                            finalPosition);

                    SpringForce spring = animation.getSpring();
                    spring.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
                    spring.setStiffness(SpringForce.STIFFNESS_LOW);

                    float minimumVisibleChange = 1f;
                    // Changes below one unit count as invisible when the spring decides whether it
                    // has settled.
                    animation.setMinimumVisibleChange(minimumVisibleChange);

                    // The spring tracks the total distance; scroll only by the change since the previous frame.
                    final AtomicReference<Float> reference = new AtomicReference<>((float) startPosition);
                    animation.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
                        @Override
                        public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                            float previousValue = reference.get();

                            // The delta is truncated toward zero while the full float is stored:
                            // with previous 0, value 2.7 scrolls 2 and stores 2.7, then value 5.1
                            // scrolls 2 again since 2.4 truncates.
                            int dy = value < previousValue ? ((int) (value - previousValue)) : (int) (value - previousValue);
                            recyclerView.scrollBy(0, dy);
                            reference.set(value);
                        }
                    });

                    animation.start();
                    // Returning here keeps the offset smooth scroller below from also starting.
                    return;
                }
            }
            layoutManager.startSmoothScroll(new AnchorOffsetSmoothScroller(recyclerView, anchor));
        }
    }
}
