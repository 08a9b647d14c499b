/*
 * A FrameLayout that accepts at most one LabelInfoProviderSeekBar among its children and hands
 * that seek bar the layout's label info adapter. Each constructor runs init, which reads label
 * offsets and the popup switch from the SearchlibLabelingElementLayout attributes and then builds
 * the PopupLabel from the same attributes and default style. setLabelTextAppearance restyles the
 * popup's text and marks its widest label as needing to be measured again.
 */
package ru.yandex.searchlib.ui.labelinglayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.searchlib.widget.ext.R$styleable;

import yads.Logger;

/**
 * A ViewGroup that displays the Views passed to addView and at most one LabelInfoProviderSeekBar,
 * which is given the label info adapter of this layout.
 */
public class LabelingLayout extends FrameLayout {
    /**
     * Set when the first LabelInfoProviderSeekBar is added; nothing in this class clears it, so
     * the limit holds even after that child is removed.
     */
    public boolean mHasLabelInfoProviderView;

    public int mLabelXPositionDelta;
    public int mLabelYPositionDelta;
    public boolean mIsPopupEnabled;

    @Nullable
    public LabelingLayout$PopupLabel mPopupLabel;

    /**
     * Created during field initialisation, before any constructor body runs, so it already exists
     * when inflation adds the seek bar.
     */
    @NonNull
    public final LabelingLayoutLabelInfoAdapter mLabelInfoAdapter =
        new LabelingLayoutLabelInfoAdapter(this);

    public LabelingLayout(final Context context) {
        this(context, null);
    }

    public LabelingLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelingLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LabelingLayout(final Context context, final AttributeSet attrs,
                          final int defStyle, final int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs, defStyle);
    }

    @Override
    public final void addView(@NonNull final View child, final int index,
                              @Nullable final ViewGroup.LayoutParams params)
    {
        // The other ViewGroup addView overloads, and XML inflation, end up here, so this check
        // covers every way a child is added.
        if (child instanceof LabelInfoProviderSeekBar) {
            final LabelInfoProviderSeekBar labeledView = (LabelInfoProviderSeekBar) child;
            // A second seek bar is logged and dropped: it is never added to the layout and never
            // gets the adapter.
            if (mHasLabelInfoProviderView) {
                Logger.warn("We already have a LabelInfoProviderView, can only have one");
                return;
            }

            mHasLabelInfoProviderView = true;
            labeledView.setLabelInfoAdapter(mLabelInfoAdapter);
        }

        super.addView(child, index, params);
    }

    public final void init(final Context context, final AttributeSet attrs, final int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                                                            R$styleable.SearchlibLabelingElementLayout,
                                                            defStyle,
                                                            0);
        try {
            // Attribute indexes 3 and 4 give the label's x and y offsets in pixels; both default
            // to 0dp, which is 0px.
            mLabelXPositionDelta = a.getDimensionPixelSize(3,
                                                           (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                                                           0, context.getResources().getDisplayMetrics()));
            mLabelYPositionDelta = a.getDimensionPixelSize(4, (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                          0, context.getResources().getDisplayMetrics()));
            // Attribute index 5 turns the popup on or off and defaults to true.
            mIsPopupEnabled = a.getBoolean(5,
                                             true);
        } finally {
            a.recycle();
        }

        // The popup is built last, after the layout's own attributes are read, and reads its own
        // styling from the same attrs and defStyle.
        mPopupLabel = new LabelingLayout$PopupLabel(this, attrs, defStyle);
    }

    public void setLabelTextAppearance(final int label) {
        mPopupLabel.mLabelTextView.setTextAppearance(label);
        // The new appearance can change text width, so the widest label must be measured again.
        mPopupLabel.mMaxLengthLabelWasMeasured = false;
    }

    public void setPopupLabelEnabled(final boolean isEnabled) {
        mIsPopupEnabled = isEnabled;
    }
}
