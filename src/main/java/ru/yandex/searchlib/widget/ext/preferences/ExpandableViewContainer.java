/*
 * Stacks an expandable view on top and a content view below it, with an inflated floating expand
 * button centred on the edge between them. onMeasure works out the expandable view's full height,
 * its collapsed height from screen-height and self-height percentages, and the height currently
 * shown, which follows the animator in mExpandAnimationController while expanding or collapsing.
 * onLayout reuses mExpandableViewRealHeight from the last measure, so layout must follow measure.
 * Both do their normal work only once mInitializationState reports initialized. The expand state
 * is saved in SavedState, and an unfinished animation is restored at its end state.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.pdf.view.TileBoard$Tile;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.yazeka.R;

import okio.PriorityQueue;

import ru.yandex.searchlib.util.ToolbarHelper$1;
import ru.yandex.searchlib.widget.ext.R$styleable;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * After addView all child's should be configured via layoutParams. <br/>
 * <b>Do not</b> call setVisibility() on expand button after addView
 */
public class ExpandableViewContainer extends ViewGroup {

    /**
     * Parcelable state holding mExpandState; the parcel constructor turns any stored value outside
     * 0..3 into 0, collapsed.
     */
    public static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new ExpandableViewContainerSavedStateCreator();

        public final int mExpandState;

        public SavedState(final int expandState, final Parcelable superState) {
            super(superState);
            mExpandState = expandState;
        }

        public SavedState(final Parcel in) {
            super(in);

            int expandState = in.readInt();
            if (expandState != 0 &&
                    expandState != 1 &&
                    expandState != 2 &&
                    expandState != 3) {
                expandState = 0;
            }
            mExpandState = expandState;
        }

        @Override
        public final void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(mExpandState);
        }
    }

    /**
     * Its isInitialized result gates onMeasure and onLayout; the inflated button and each child
     * accepted by addView are reported to it.
     */
    public final PriorityQueue mInitializationState = new PriorityQueue(this, 19);

    public View mExpandableView;
    public View mContentView;
    public View mExpandButton;

    // <editor-fold desc="Init">

    public ExpandableViewContainer(final Context context) {
        this(context, null);
    }

    public ExpandableViewContainer(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("SameParameterValue")
    public ExpandableViewContainer(
        final Context context,
        final AttributeSet attrs,
        final int defStyle
    ) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @TargetApi(21)
    public ExpandableViewContainer(
        final Context context, final AttributeSet attrs,
        final int defStyle, final int defStyleRes
    )
    {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs, defStyle);
    }

    /**
     * Share of the expandable view's own height; if the collapsed limit already covers at least
     * this share, the view is shown whole instead of collapsed.
     */
    public float mMaxExpandableSelfPercent;
    /**
     * Collapsed-height limit in pixels, computed once in init from the display's real height.
     */
    public int mMaxNotExpandableScreenHeight;
    public float mExpandSpeed;

    public final void init(
        final Context context,
        final AttributeSet attrs,
        final int defStyle
    ) {
        final TypedArray a = context.obtainStyledAttributes(
            attrs, R$styleable.SearchlibExpandableViewContainer, defStyle, 0
        );
        try {
            // Styleable indexes 2, 1 and 0 are read by position, with defaults of 15 percent of
            // the screen, 85 percent of self and 0.3.
            final float maxNotExpandableScreenPercent = a.getFloat(2, 15);
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = wm.getDefaultDisplay();
            final Point displaySize = new Point();
            display.getRealSize(displaySize);
            final int screenHeight = displaySize.y;
            // With a 2000 px display and the default 15 percent, this gives 2000 / 100 * 15 = 300
            // px.
            mMaxNotExpandableScreenHeight =
                (int) (screenHeight / 100f * maxNotExpandableScreenPercent);

            mMaxExpandableSelfPercent = a.getFloat(1, 85);

            mExpandSpeed = a.getFloat(0, 0.3f);

        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }

        // The button is inflated without attaching so it can be added below with this container's
        // type 2 params.
        final FloatingActionButton fab = (FloatingActionButton) LayoutInflater.from(getContext())
            .inflate(R.layout.searchlib_widget_expand_button, this, false);
        fab.setOnClickListener(new ToolbarHelper$1(this, 5));

        final ExpandableViewContainerLayoutParams params;
        if (fab.getLayoutParams() == null) {
            params = new ExpandableViewContainerLayoutParams();
        }
        else {
            params = new ExpandableViewContainerLayoutParams(fab.getLayoutParams(), 2);
        }
        // addViewInLayout attaches without requesting a layout and does not go through the
        // overridden addView, so the button is reported to mInitializationState explicitly on the
        // next line.
        addViewInLayout(fab, -1, params);
        mInitializationState.onAddView(fab, params);

        mExpandAnimationController = new TileBoard$Tile(this, mExpandButton);
    }

    // </editor-fold>

    // <editor-fold desc="Expand and collapse functionality">

    public View.OnClickListener mExpandButtonClickListener;

    /**
     * Both stay -1 until the first initialized measure, which resets them to 0 before computing
     * them.
     */
    public int mExpandableViewExpandedHeight = -1;
    public int mExpandableViewCollapsedHeight = -1;
    /**
     * Height of the expandable view that is currently shown, set in onMeasure; onLayout places the
     * button and the content view from it.
     */
    public int mExpandableViewRealHeight;

    // 0 - collapsed, 1 - expanding, 2 - expanded, 3 - collapsing
    public int mExpandState = 0;
    /**
     * Its offsetPx is read in onMeasure as a ValueAnimator whose animated Float scales the height
     * difference while expanding or collapsing.
     */
    public TileBoard$Tile mExpandAnimationController;

    public void setExpandButtonClickListener(final View.OnClickListener expandButtonClickListener) {
        mExpandButtonClickListener = expandButtonClickListener;
    }

    // </editor-fold>

    // <editor-fold desc="Measure and layout">

    public final int measureChildAndGetHeight(
        final View child, final int widthMeasureSpec, final int heightMeasureSpec, final int heightUsed
    ) {
        // measureChildWithMargins subtracts padding, margins and heightUsed from the parent specs;
        // the return value adds vertical margins so callers get the space the child takes.
        measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        final ExpandableViewContainerLayoutParams lp = (ExpandableViewContainerLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Children are not positioned until initialization is complete.
        if (!mInitializationState.isInitialized()) {
            return;
        }

        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();

        final int top;
        final int right;
        {
            // Expandable child layout
            final ExpandableViewContainerLayoutParams lp =
                (ExpandableViewContainerLayoutParams) mExpandableView.getLayoutParams();
            final int childMeasuredHeight = mExpandableView.getMeasuredHeight();
            final int childMeasuredWidth = mExpandableView.getMeasuredWidth();

            // Top edge of the expandable view; the button and content positions are both derived
            // from it.
            top = paddingTop + lp.topMargin;
            right = paddingLeft + childMeasuredWidth;

            mExpandableView.layout(
                paddingLeft,
                top,
                right,
                top + childMeasuredHeight
            );
        }

        {
            // Expand-button layout, centered horizontally under the expandable child
            final int y = top + mExpandableViewRealHeight;
            final int childWidth = mExpandButton.getMeasuredWidth();
            final int childHeight = mExpandButton.getMeasuredHeight();
            // Because right = paddingLeft + width, the sum over two is the expandable view's
            // horizontal centre; padding 16 and width 400 give centre 216, so a 56 px button
            // starts at 188, clamped at 0.
            final int childLeft =
                Math.max(0, (right + paddingLeft) / 2 - childWidth / 2);
            // The button is vertically centred on the bottom of the shown expandable height and
            // clamped so it never starts above the container.
            final int childTop = Math.max(0, y - childHeight / 2);
            mExpandButton.layout(
                childLeft,
                childTop,
                childLeft + childWidth,
                childTop + childHeight
            );
        }

        {
            // Content layout
            final ExpandableViewContainerLayoutParams lp =
                (ExpandableViewContainerLayoutParams) mContentView.getLayoutParams();
            final int childMeasuredHeight = mContentView.getMeasuredHeight();
            final int childMeasuredWidth = mContentView.getMeasuredWidth();

            // The content starts at the shown height, not the measured height, so it moves with
            // the animation and, when collapsed, is placed over the lower part of the expandable
            // view.
            final int childTop = top + mExpandableViewRealHeight + lp.topMargin;

            mContentView.layout(
                paddingLeft,
                childTop,
                paddingLeft + childMeasuredWidth,
                childTop + childMeasuredHeight
            );
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Before initialization the plain ViewGroup measurement is used.
        if (!mInitializationState.isInitialized()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        mExpandableViewExpandedHeight = 0;
        mExpandableViewCollapsedHeight = 0;

        // Measuring expandable child
        final int expandableHeight =
            measureChildAndGetHeight(mExpandableView, widthMeasureSpec, heightMeasureSpec, 0);

        mExpandableViewExpandedHeight = expandableHeight;

        // With a 300 px limit and 85 percent: a 250 px child stays 250; a 340 px child gives 289
        // <= 300 and shows whole; a 1000 px child gives 850 > 300 and collapses to 300.
        if (mMaxNotExpandableScreenHeight >= expandableHeight) {
            mExpandableViewCollapsedHeight = expandableHeight;
        } else {
            mExpandableViewCollapsedHeight = mMaxNotExpandableScreenHeight;
            if (mMaxNotExpandableScreenHeight >= 1f * expandableHeight / 100 * mMaxExpandableSelfPercent)
                mExpandableViewCollapsedHeight = expandableHeight;
        }

        // State 2 uses the full height, 0 the collapsed one; expanding adds the difference times
        // the animated value to the collapsed height, collapsing subtracts it from the full
        // height. With 300, 1000 and value 0.5 both give 650.
        int realExpandableHeight = mExpandState == 2
            ? expandableHeight
            : mExpandState == 0
            ? mExpandableViewCollapsedHeight
            : (int) (
                (
                    mExpandState == 1
                    ? mExpandableViewCollapsedHeight
                    : expandableHeight
                ) + (float) (
                    expandableHeight - mExpandableViewCollapsedHeight
                ) * (
                    (Float) ((ValueAnimator) mExpandAnimationController.offsetPx).getAnimatedValue()
                ) * (
                    mExpandState == 1
                    ? 1
                    : -1
                )
            );

        mExpandableViewRealHeight = realExpandableHeight;

        // The content gets the shown expandable height as heightUsed, so it is measured in the
        // space left below it.
        int measuredContentHeight =
            measureChildAndGetHeight(mContentView, widthMeasureSpec, heightMeasureSpec, realExpandableHeight);

        // The button is needed only when collapsing actually hides something; its visibility is
        // rewritten on every measure.
        boolean hasExpanding = mExpandableViewCollapsedHeight != mExpandableViewExpandedHeight;

        int measuredButtonHeight;
        if (hasExpanding) {
            mExpandButton.setVisibility(View.VISIBLE);
            // The button's height is not stacked; it only counts when larger than the stacked
            // children.
            measuredButtonHeight = measureChildAndGetHeight(mExpandButton, widthMeasureSpec, heightMeasureSpec, 0);
        } else {
            mExpandButton.setVisibility(View.GONE);
            measuredButtonHeight = 0;
        }

        final int widestChildWidth = Math.max(
            Math.max(getMeasuredChildWidthWithMargins(mExpandableView), getMeasuredChildWidthWithMargins(mContentView)),
            getMeasuredChildWidthWithMargins(mExpandButton)
        );

        // Counting own dimensions
        final int heightMeasureSize = realExpandableHeight + measuredContentHeight;

        final int widthMeasureSize = getPaddingLeft() + widestChildWidth + getPaddingRight();

        final int ownWidthMeasureSize = Math.max(widthMeasureSize, getSuggestedMinimumWidth());
        int ownHeightMeasureSize = getPaddingTop() + Math.max(heightMeasureSize, measuredButtonHeight) + getPaddingBottom();
        ownHeightMeasureSize = Math.max(ownHeightMeasureSize, getSuggestedMinimumHeight());

        setMeasuredDimension(ownWidthMeasureSize, ownHeightMeasureSize);
    }

    public static int getMeasuredChildWidthWithMargins(final View child) {
        final ExpandableViewContainerLayoutParams lp = (ExpandableViewContainerLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    // </editor-fold>

    // <editor-fold desc="Save and restore instance state">

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        // Any other state type is handed to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState bundledSignState = (SavedState) state;
        super.onRestoreInstanceState(bundledSignState.getSuperState());

        // An interrupted expanding restores as expanded, an interrupted collapsing as collapsed
        if (bundledSignState.mExpandState != 0
            && bundledSignState.mExpandState != 3
        ) {
            // A rotation of 180 marks the button as expanded and 0 as collapsed.
            mExpandState = 2;
            mExpandButton.setRotation(180);
        } else {
            mExpandState = 0;
            mExpandButton.setRotation(0);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable parcelable = super.onSaveInstanceState();
        // BaseSavedState rejects a null super state, so EMPTY_STATE is substituted.
        return new SavedState(mExpandState, parcelable != null ? parcelable : BaseSavedState.EMPTY_STATE);
    }

    // </editor-fold>

    // <editor-fold desc="Overrides methods to support View goodness">

    @Override
    public final void addView(
        final View child, final int index, final ViewGroup.LayoutParams aLayoutParams
    ) {
        // Only this container's params are accepted; otherwise the child is not added and the
        // message is passed to m$1.
        if (aLayoutParams instanceof ExpandableViewContainerLayoutParams) {
            super.addView(child, index, aLayoutParams);
            mInitializationState.onAddView(child, (ExpandableViewContainerLayoutParams) aLayoutParams);
        } else
            bl0$$ExternalSyntheticLambda0.m$1("params must be instance of LayoutParams");
    }

    @Override
    public final boolean checkLayoutParams(final LayoutParams p) {
        return p instanceof ExpandableViewContainerLayoutParams;
    }

    @Override
    public final LayoutParams generateLayoutParams(final LayoutParams p) {
        // Params of this type are returned as is; any other params are copied into type 0 params.
        return p instanceof ExpandableViewContainerLayoutParams
               ? (ExpandableViewContainerLayoutParams) p
               : new ExpandableViewContainerLayoutParams(p, 0);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(final AttributeSet attrs) {
        // Children inflated from XML get params read from the layout attributes, including their
        // type.
        return new ExpandableViewContainerLayoutParams(getContext(), attrs);
    }

    // </editor-fold>

}
