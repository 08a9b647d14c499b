/*
 * Adds a swipe-right-to-dismiss gesture to a child of a CoordinatorLayout on top of a wrapped
 * SlidingBehavior, which always sees touch and nested-scroll events first. When the forward
 * intercepts or reports state 3 or 4, the ViewDragHelper is cancelled and dropped. Otherwise a
 * rightward, mostly horizontal move that began left of mStartSlideArea, over views that cannot
 * scroll left, lets the helper capture the child. DragHelperCallback then prepares a fragment
 * behind the child, fades a shadow as it moves, and after settling either pops the back stack or
 * undoes that preparation.
 */
package com.yandex.alice.behavior;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.customview.widget.ViewDragHelper$2;
import androidx.datastore.core.SimpleActor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.alice.FragmentViewSwitcher;
import com.yandex.alice.TransactionsController;
import com.yandex.alice.list.ChatListFragment;
import com.yandex.alicekit.core.slideup.SlidingBehavior;
import com.yandex.yazeka.R;

import androidx.core.math.MathUtils;

/**
 * Typed on SlidingBehavior so the forward's mState and mTouchOutsideEnabled fields can be read and
 * written directly.
 */
public class DetailBehavior extends ForwardBehavior<SlidingBehavior> {
    /**
     * Never invoked as a listener here; the callback reads its messageQueue and scope as
     * TransactionsController, consumeMessage as FragmentViewSwitcher and remainingMessages as
     * ChatListFragment, so an actor holding other types fails with ClassCastException.
     */
    public final SimpleActor mOnDismissedListener;

    /**
     * X of the latest qualifying down event, truncated to int; this, not the current finger
     * position, is what gets compared with mStartSlideArea.
     */
    public int mInitialTouchPoint;
    /**
     * Exclusive right bound of the strip where a swipe may begin: with a value of 48, a down at x
     * = 30 can start a drag and one at x = 48 cannot.
     */
    public int mStartSlideArea;

    /**
     * Left edge of the child as last reported by the drag callback; onLayoutChild reapplies it so
     * a partly swiped child keeps its place after a relayout.
     */
    public int mCurrentOffset = 0;
    /**
     * Child's left at capture time, the zero point of the shadow fade computed in
     * onViewPositionChanged.
     */
    public int mOffsetWhenCaptured = 0;

    /**
     * Created lazily and set back to null whenever the forward takes a gesture, so the next swipe
     * starts with a fresh helper and no stale pointer state.
     */
    @Nullable public ViewDragHelper mViewDragHelper;

    /**
     * True only after the helper agreed to intercept a qualifying move; onTouchEvent passes events
     * to the helper only while it is set.
     */
    public boolean mShouldInterceptTouchEvent;
    /**
     * Previous event position, used to compute move deltas; a move that starts the drag returns
     * before updating it.
     */
    public float mLastY;
    public float mLastX;

    /**
     * Set by onLayoutChild, so no helper can be built before the first layout; cleared on detach.
     */
    @Nullable
    public View mChildView;

    /**
     * Set by a down below the parent's height; until the next down, every event is rejected before
     * reaching the forward or the helper.
     */
    public boolean mIsDownInOffset;

    public DetailBehavior(SimpleActor dismissListener, SlidingBehavior forward) {
        super(forward);
        mOnDismissedListener = dismissListener;
    }

    /**
     * Hit-tests children from the last index down, so the child drawn on top is tried first, and
     * recurses with coordinates shifted into the child's frame: x = 120 over a child whose left is
     * 100 becomes 20. Returns true as soon as any view under the point, or the view itself, can
     * scroll toward its start.
     */
    public static boolean canScrollLeft(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            int count = parent.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                int left = child.getLeft();
                if (x >= left && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                    float newX = x - left;
                    float newY = y - child.getTop();
                    if (canScrollLeft(child, newX, newY)) {
                        return true;
                    }
                }
            }
        }
        return view.canScrollHorizontally(-1);
    }

    /**
     * Returns null until a child has been laid out. On a screen with density 3 the minimum fling
     * speed becomes 1200 px/s, the threshold onViewReleased compares xvel against.
     */
    @Nullable
    public final ViewDragHelper getViewDragHelper(CoordinatorLayout parent) {
        if (mViewDragHelper == null) {
            View child = mChildView;
            if (child == null) {
                return null;
            }
            // The callback is bound to the child seen now, and tryCaptureView accepts only that
            // view.
            DragHelperCallback callback = new DragHelperCallback(this, child);
            mViewDragHelper = new ViewDragHelper(parent.getContext(), parent, callback);
            float minVelocity = 400f * parent.getContext().getResources().getDisplayMetrics().density;
            // 400dp/s in pixels per second
            mViewDragHelper.setMinVelocity(minVelocity);
        }
        return mViewDragHelper;
    }

    /**
     * Declares every sibling a dependency instead of asking the forward, so CoordinatorLayout lays
     * this child out after the others and reports each sibling change to onDependentViewChanged.
     */
    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return true;
    }

    @Override
    public final void onDetachedFromLayoutParams() {
        // References are dropped before super forwards the detach, so after reattachment a layout
        // must happen again before a helper can exist.
        mChildView = null;
        mViewDragHelper = null;
        super.onDetachedFromLayoutParams();
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        if (y > parent.getHeight()) {
            // touch below the layout: ignore further touches until the next down inside it
            mShouldInterceptTouchEvent = false;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mIsDownInOffset = true;
            }
            return false;
        }

        // A down inside the layout clears the flag; any other event while it is set is dropped, so
        // a gesture that started below the layout never reaches the forward or the helper.
        if (mIsDownInOffset && ev.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        } else {
            mIsDownInOffset = false;
        }

        // The forward gets first say; if it intercepts, a half-started horizontal drag is
        // cancelled so the two gestures never run at once.
        boolean mainInterceptListener = mForward.onInterceptTouchEvent(parent, child, ev);
        if (mainInterceptListener) {
            if (mViewDragHelper != null) {
                mViewDragHelper.cancel();
                mViewDragHelper = null;
            }
            return true;
        }

        // While the forward reports state 3 or 4 the swipe is disabled for this event.
        int state = mForward.mState;
        boolean isDismissableNow = state == 3 ||
                state == 4;
        if (isDismissableNow) {
            // drop state
            if (mViewDragHelper != null) {
                mViewDragHelper.cancel();
                mViewDragHelper = null;
            }
            return false;
        }

        // Skipped when a view under the finger can still scroll left, so inner horizontal
        // scrollers keep the gesture.
        if (!canScrollLeft(child, x, y)) {
            ViewDragHelper viewDragHelper = getViewDragHelper(parent);
            if (viewDragHelper == null) {
                return false;
            }
            switch (ev.getAction()) {
                // The down is fed to the helper only so it records the initial pointer; its
                // verdict is ignored because a down alone never starts the drag.
                case MotionEvent.ACTION_DOWN: {
                    mInitialTouchPoint = (int) x;
                    mShouldInterceptTouchEvent = false;
                    viewDragHelper.shouldInterceptTouchEvent(ev);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float dx = x - mLastX;
                    float dy = y - mLastY;
                    // Example: dx = 12, dy = -5 is mostly horizontal and rightward, so if the down
                    // was inside the strip the helper is asked, and it applies its own touch slop
                    // before capturing through tryCaptureView.
                    boolean mostlyHorizontal = Math.abs(dx) > Math.abs(dy);
                    if (dx > 0 && mostlyHorizontal && mInitialTouchPoint < mStartSlideArea) {
                        mShouldInterceptTouchEvent = viewDragHelper.shouldInterceptTouchEvent(ev);
                        return mShouldInterceptTouchEvent;
                    }
                    break;
                }
                // Up, cancel and pointer events clear the flag and still go to the helper so it
                // can reset its tracking.
                default:
                    mShouldInterceptTouchEvent = false;
                    viewDragHelper.shouldInterceptTouchEvent(ev);
                    break;
            }
            mLastX = x;
            mLastY = y;
        }

        return false;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The forward lays the child out first; shifting by mCurrentOffset afterwards moves it
        // right by the swiped amount, e.g. a child laid out at left 0 and previously dragged to
        // 300 ends at 300.
        boolean result = mForward.onLayoutChild(parent, child, layoutDirection);
        mChildView = child;
        if (mCurrentOffset != 0) {
            child.offsetLeftAndRight(mCurrentOffset);
        }
        return result;
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent,
                                       View child,
                                       View directTargetChild,
                                       View target,
                                       int nestedScrollAxes,
                                       int type) {
        // Forward first. An exactly vertical scroll cancels the drag helper and is declined; a
        // horizontal touch scroll started by the child itself is accepted here even though the
        // forward declined it.
        boolean res = mForward.onStartNestedScroll(parent, child, directTargetChild, target,
                nestedScrollAxes, type);
        if (res) {
            return true;
        }
        // Only an exact match counts: a scroll flagging both axes skips this and can still be
        // accepted below.
        if (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL) {
            if (mViewDragHelper != null) {
                mViewDragHelper.cancel();
                mViewDragHelper = null;
            }
            return false;
        }
        if (type == ViewCompat.TYPE_TOUCH
                && (nestedScrollAxes & ViewCompat.SCROLL_AXIS_HORIZONTAL) != 0
                && child == directTargetChild) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // While the helper holds a captured view the forward never sees the event, and consumed
        // stays false.
        ViewDragHelper viewDragHelper = mViewDragHelper;
        boolean consumed = false;
        if (viewDragHelper != null && viewDragHelper.getCapturedView() != null) {
            consumed = false;
        } else {
            consumed = mForward.onTouchEvent(parent, child, event);
            int state = mForward.mState;
            boolean isDismissableNow =
                    state == 3 ||
                            state == 4;
            if (isDismissableNow) {
                // drop
                if (mViewDragHelper != null) {
                    mViewDragHelper.cancel();
                    mViewDragHelper = null;
                }
                return consumed;
            }
        }
        if (!mShouldInterceptTouchEvent) {
            return consumed;
        }
        final ViewDragHelper helper = getViewDragHelper(parent);
        if (helper == null) {
            return false;
        }
        helper.processTouchEvent(event);
        // Returns false only when the forward did not consume the event and the point lies outside
        // the child; e.g. a helper-driven move over the child returns true.
        return !consumed
                && !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())
                ? false
                : true;
    }


    /**
     * Bridges ViewDragHelper events to the owner's offsets and to the fragment work done through
     * the owner's SimpleActor.
     */
    public static final class DragHelperCallback extends ViewDragHelper.Callback {

        public final DetailBehavior owner;
        public final View mChildView;

        public DragHelperCallback(DetailBehavior sheetBehavior, View childView) {
            owner = sheetBehavior;
            mChildView = childView;
        }

        /**
         * Capture needs the helper still installed on the owner, the exact bound child, forward
         * state 0 and an idle helper, so a view that is settling cannot be grabbed again.
         */
        @Override
        public final boolean tryCaptureView(View child, int pointerId) {
            DetailBehavior owner = this.owner;
            ViewDragHelper viewDragHelper = owner.mViewDragHelper;
            return viewDragHelper != null
                    && mChildView == child
                    && owner.mForward.mState == 0
                    && viewDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE;
        }

        @Override
        public final void onViewPositionChanged(View changedView, int left, int top) {
            // Example: width 1000, captured at 0, now at 400 gives p = 0.4 and alpha = (int)(0.25
            // * 0.6 * 255) = 38; at rest the shadow is 63, fully swiped it is 0. Zero width is
            // skipped because the ratio would not be a finite number.
            owner.mCurrentOffset = changedView.getLeft();
            int width = changedView.getWidth();
            if (width != 0) {
                float p = MathUtils.clamp(1f * (owner.mCurrentOffset - owner.mOffsetWhenCaptured) / width, 0f, 1f);
                int alpha = MathUtils.clamp((int) (0.25 * (1 - p) * 0xFF), 0, 0xFF);
                FragmentViewSwitcher rootView = (FragmentViewSwitcher) owner.mOnDismissedListener.consumeMessage;
                rootView.updateShadowAlpha(alpha);
            }
        }

        @Override
        public final int getViewHorizontalDragRange(View child) {
            // A nonzero range is what lets the helper treat the child as horizontally draggable
            // when checking touch slop.
            return child.getWidth();
        }

        @Override
        public final int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the child between its start and one width to the right: with width 1000, -20
            // becomes 0 and 1050 becomes 1000.
            return Math.max(0, Math.min(child.getWidth(), left));
        }

        @Override
        public final void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                int left = mChildView.getLeft();
                int width = mChildView.getWidth();
                // Fully off to the right counts as dismissed. remainingMessages is cleared first
                // so the chat list added on capture stays, then the back stack is popped unless
                // the state is already saved; the shadow is reset either way.
                if (left >= width) {
                    SimpleActor listener = owner.mOnDismissedListener;
                    listener.remainingMessages = null;
                    TransactionsController controller = (TransactionsController) listener.messageQueue;
                    FragmentManager fragmentManager = controller.mActivity.getSupportFragmentManager();
                    if (!fragmentManager.isStateSaved()) {
                        controller.mViewSwitcher.bringToFront(2);
                        fragmentManager.popBackStackImmediate();
                        controller.notifyZOrderChanged();
                    }
                    FragmentViewSwitcher rootView = (FragmentViewSwitcher) listener.consumeMessage;
                    rootView.updateShadowAlpha(0);
                } else {
                    // Settled back: the inactive fragment is hidden again and a chat list added on
                    // capture is removed, restoring what was behind the child.
                    SimpleActor listener = owner.mOnDismissedListener;
                    TransactionsController controller = (TransactionsController) listener.messageQueue;
                    TransactionsController scope = (TransactionsController) listener.scope;
                    FragmentViewSwitcher viewSwitcher = scope.mViewSwitcher;
                    FragmentActivity activity = scope.mActivity;
                    Fragment inactiveFragment = viewSwitcher.getInactiveFragment();
                    if (inactiveFragment != null) {
                        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                        transaction.hide(inactiveFragment);
                        controller.commitTransactionSafe(transaction);
                    }
                    ChatListFragment remainingMessages = (ChatListFragment) listener.remainingMessages;
                    if (remainingMessages != null) {
                        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                        transaction.remove(remainingMessages);
                        controller.commitTransactionSafe(transaction);
                        listener.remainingMessages = null;
                    }
                    FragmentViewSwitcher rootView = (FragmentViewSwitcher) listener.consumeMessage;
                    rootView.updateShadowAlpha(0);
                }
            }
            // The forward's mTouchOutsideEnabled is true only in the idle state and false while
            // dragging or settling.
            owner.mForward.mTouchOutsideEnabled = state == ViewDragHelper.STATE_IDLE;
        }

        @Override
        public final void onViewCaptured(View capturedChild, int activePointerId) {
            // Records the baseline for the shadow fade, then prepares what appears behind the
            // child: an existing inactive fragment that is not being removed is brought forward
            // and shown.
            owner.mOffsetWhenCaptured = capturedChild.getLeft();
            SimpleActor listener = owner.mOnDismissedListener;
            TransactionsController controller = (TransactionsController) listener.messageQueue;
            TransactionsController scope = (TransactionsController) listener.scope;
            FragmentViewSwitcher viewSwitcher = scope.mViewSwitcher;
            FragmentActivity activity = scope.mActivity;
            Fragment inactiveFragment = viewSwitcher.getInactiveFragment();
            if (inactiveFragment != null && !inactiveFragment.isRemoving()) {
                viewSwitcher.bringToFront(1);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.show(inactiveFragment);
                controller.commitTransactionSafe(transaction);
                return;
            }
            // no hidden fragment to show: add a new chat list
            ChatListFragment fragment = new ChatListFragment();
            // Kept in remainingMessages so a swipe that settles back can remove it; the replace
            // targets the root's first child container, exits with slide_out_right and has no pop
            // animations.
            listener.remainingMessages = fragment;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            View container = viewSwitcher.mRoot.getChildAt(0);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.no_anim, R.anim.slide_out_right, 0, 0);
            transaction.replace(container.getId(), fragment, "chat_list");
            controller.commitTransactionSafe(transaction);
        }

        @Override
        public final void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Example with a minimum velocity of 1200 px/s and width 1000: xvel 1500 settles
            // off-screen, xvel -1500 settles back to 0, and a slow release at left 499 goes back
            // while 500 goes off-screen, since width / 2 is 500.
            ViewDragHelper viewDragHelper = owner.mViewDragHelper;
            if (viewDragHelper == null) {
                return;
            }
            int top = mChildView.getTop();
            int left = mChildView.getLeft();
            int width = mChildView.getWidth();
            ViewDragHelper helper = owner.mViewDragHelper;

            boolean settling;
            if (xvel < -helper.getMinVelocity()) {
                settling = helper.settleCapturedViewAt(0, top);
            } else if (xvel > helper.getMinVelocity()) {
                settling = helper.settleCapturedViewAt(width, top);
            } else if (left < width / 2) {
                settling = helper.settleCapturedViewAt(0, top);
            } else {
                settling = helper.settleCapturedViewAt(width, top);
            }
            // When a settle has started, a runnable built from the helper is posted for the next
            // animation frame.
            if (settling) {
                ViewCompat.postOnAnimation(releasedChild, new ViewDragHelper$2(helper, 1));
            }
        }
    }
}
