/*
 * A RecyclerView that passes every SlidingPanel call to its layout manager, which must itself
 * implement SlidingPanel. It sorts touches by where each gesture starts. On ACTION_DOWN,
 * onInterceptTouchEvent checks whether any child's decorated top lies at or above the touch and
 * stores the result. Later intercept calls and onTouchEvent read that flag together with
 * mOutsideTouchable and the scroll state. When outside touches are blocked, gestures above the
 * items are fed to an optional detector, and flings can be vetoed by an installed interceptor.
 */
package ru.yandex.maps.uikit.slidingpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuAnchors;
import com.yandex.omnibarmenu.views.SlidingMenuRecyclerView;

import java.util.List;
import java.util.Objects;

/**
 * RecyclerView for anchored sliding of items like bottom sheet
 * and ways to manipulate this behaviour
 */
public class SlidingRecyclerView extends RecyclerView implements SlidingPanel {

    /**
     * A reused scratch rect for decoration insets, so a touch-down allocates nothing.
     */
    public final Rect mTmpRect = new Rect();
    public GestureDetector mOutsideGestureDetector;
    public SlidingRecyclerView$FlingInterceptor mFlingInterceptor;
    /**
     * When true, idle touches above all items are not consumed and can reach views behind. When
     * false, this view keeps them. It is set from XML attribute index 0.
     */
    public boolean mOutsideTouchable = true;
    /**
     * Written only on ACTION_DOWN, so the later events of a gesture follow the decision made at
     * touch-down.
     */
    public boolean mHadViewUnderWhenGestureOccurred;

    public SlidingRecyclerView(final Context context) {
        this(context, null);
    }

    public SlidingRecyclerView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingRecyclerView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes, mOutsideTouchable keeps its field default of true.
        if (attrs != null) {
            final TypedArray typedArray = context.getTheme()
                    .obtainStyledAttributes(attrs, R$styleable.SlidingPanel, 0, 0);

            mOutsideTouchable = typedArray.getBoolean(0, true);

            typedArray.recycle();
        }
        setHasFixedSize(true);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // In pass-through mode, an idle gesture that starts above all items returns false and is
        // not consumed. A gesture that starts on an item, or any touch while scrolling or
        // settling, goes to RecyclerView.
        if (mOutsideTouchable) {
            if (mHadViewUnderWhenGestureOccurred) {
                return super.onTouchEvent(event);
            } else if (getScrollState() != SCROLL_STATE_IDLE) {
                return super.onTouchEvent(event);
            } else {
                return false;
            }
        } else {
            // In blocking mode, gestures that start above the items also feed the outside
            // detector, but RecyclerView still handles every event.
            if (!mHadViewUnderWhenGestureOccurred && mOutsideGestureDetector != null) {
                mOutsideGestureDetector.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final float touchY = event.getY();
            boolean hadViewNearByTouchY = false;
            final LayoutManager layoutManager = getLayoutManager();
            if (layoutManager != null) {
                for (int i = 0; i < getChildCount(); i++) {
                    final View child = getChildAt(i);

                    // The top decoration inset raises each child's threshold so that the space
                    // above the child counts as part of it.
                    layoutManager.calculateItemDecorationsForChild(child, mTmpRect);
                    if (layoutManager.getPosition(child) == 0) {
                        // For adapter position 0 the view height is taken off the inset. With top
                        // 500, inset 100 and height 1000, rectTop becomes 1400, so no touch inside
                        // the view matches that child.
                        mTmpRect.top -= getHeight();
                    }
                    final float rectTop = child.getTop() - mTmpRect.top;

                    // translationY is added so that shifted children are tested where they are
                    // drawn. The loop stops at the first match.
                    if (touchY >= rectTop + child.getTranslationY()) {
                        hadViewNearByTouchY = true;
                        break;
                    }
                }
            }
            mHadViewUnderWhenGestureOccurred = hadViewNearByTouchY;
        }
        // The only case that intercepts unconditionally is blocking mode with an idle list and a
        // touch above the items. This sends the gesture to onTouchEvent instead of the children.
        if (mOutsideTouchable || mHadViewUnderWhenGestureOccurred || getScrollState() != SCROLL_STATE_IDLE) {
            return super.onInterceptTouchEvent(event);
        } else {
            return true;
        }
    }

    public void setOutsideTouchable(boolean touchable) {
        mOutsideTouchable = touchable;
    }

    /**
     * A null listener drops the detector. Any other listener installs a detector whose confirmed
     * single tap returns true.
     */
    public void setOnOutsideClickListener(@Nullable final SlidingRecyclerView$OnOutsideClickListener listener) {
        if (listener == null) {
            mOutsideGestureDetector = null;
        } else {
            mOutsideGestureDetector = new GestureDetector(getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
                            return true;
                        }
                    });
        }
    }

    @Override
    public void setLayoutManager(final LayoutManager layout) {
        // Other managers are not set and trip the assertion when assertions are enabled, so the
        // previous manager stays in place.
        if (layout instanceof SlidingPanel) {
            super.setLayoutManager(layout);
        } else {
            assert false : "You should only set instance of SlidingPanel as LayoutManager!";
        }
    }

    @Override
    public void setAnchors(final List<Anchor> anchors) {
        slidingPanel().setAnchors(anchors);
    }

    @Override
    public List<Anchor> getAnchors() {
        return slidingPanel().getAnchors();
    }

    @Override
    public Anchor getCurrentAnchor() {
        return slidingPanel().getCurrentAnchor();
    }

    @Override
    public final void scrollToAnchor(final Anchor anchor) {
        slidingPanel().scrollToAnchor(anchor);
    }

    @Override
    public final void smoothScrollToAnchor(final Anchor anchor) {
        slidingPanel().smoothScrollToAnchor(anchor);
    }

    @Override
    public final void addAnchorListener(final SlidingPanel$AnchorStateListener anchorStateListener) {
        slidingPanel().addAnchorListener(anchorStateListener);
    }

    @Override
    public void setFillViewPort(final Anchor fillViewPort) {
        slidingPanel().setFillViewPort(fillViewPort);
    }

    /**
     * Every SlidingPanel method goes through here. It throws NullPointerException until a layout
     * manager is set, and the cast relies on the check in setLayoutManager.
     */
    public final SlidingPanel slidingPanel() {
        return (SlidingPanel) Objects.requireNonNull(getLayoutManager());
    }

    @Override
    public final boolean fling(final int velocityX, final int velocityY) {
        // The interceptor's captured values supply the view that holds the collapsed anchor and
        // the panel whose current anchor is compared with it.
        if (mFlingInterceptor != null) {
            final CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 interceptor =
                    (CardsAccessorySheetViewModel$$ExternalSyntheticLambda2) mFlingInterceptor;
            final WebView view = (WebView) interceptor.f$0;
            final Anchor currentAnchor = ((SlidingMenuRecyclerView) interceptor.f$1).slidingPanel().getCurrentAnchor();
            // Slow flings are ignored while the panel rests at the collapsed anchor
            if (Math.abs(velocityY) < 800 && currentAnchor != null
                    && ((SlidingMenuAnchors) view.delayedClose).mCollapsedAnchor.equals(currentAnchor)) {
                // A vertical speed of -500 is dropped at the collapsed anchor, while 1200 passes.
                return false;
            }
        }
        return super.fling(velocityX, velocityY);
    }

    /**
     * Redraw decorations on size changed
     */
    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Marks decoration insets stale so that they are recomputed for the new size.
        invalidateItemDecorations();
    }

    /**
     * Null disables interception. Any other value must be the lambda class that fling casts to, or
     * fling throws ClassCastException.
     */
    public void setFlingInterceptor(final SlidingRecyclerView$FlingInterceptor flingInterceptor) {
        mFlingInterceptor = flingInterceptor;
    }
}
