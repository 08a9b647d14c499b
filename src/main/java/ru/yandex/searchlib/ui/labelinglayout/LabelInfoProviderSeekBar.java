/*
 * Seek bar that shows a popup label with its current value while the user drags the thumb. init
 * reads the label format and installs a WrappedOnSeekBarChangeListener around any client listener:
 * a touch start calls onStartPositionChanging to show the popup, each user progress change calls
 * onPositionChange to set the text and place it, and a touch stop hides it. mPositionIsChanging
 * ties these calls together. provideMaxLengthLabel gives the popup a reference text, so its size
 * is measured once rather than on every move. The popup belongs to the LabelingLayout reached
 * through the label info adapter.
 */
package ru.yandex.searchlib.ui.labelinglayout;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.yandex.div.zoom.ZoomTouchListener;

import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.R$styleable;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;
import ru.yandex.weatherplugin.widgets.settings.WeatherWidgetSettingsInfoFragment;

/**
 * Seek bar that uses labels
 *
 * @see LabelingLayout
 */
public class LabelInfoProviderSeekBar extends AppCompatSeekBar {

    /**
     * Label format describes how progress values are displayed in the label
     */
    public String mLabelFormat;
    /**
     * Range shown in labels: progress from 0 to getMax() is passed to Uris.scaleValue together
     * with this range; init sets it to 0 and getMax().
     */
    public int mMinValue;
    public int mMaxValue;
    /**
     * While false, setMax keeps mMaxValue equal to the bar maximum.
     */
    public boolean mValueLimitsInitByUser;

    /**
     * True from a drag start that found an adapter until the matching touch stop; onPositionChange
     * does nothing outside that span.
     */
    public boolean mPositionIsChanging = false;

    /**
     * Every use casts it to LabelingLayoutLabelInfoAdapter, so any other implementation fails with
     * ClassCastException.
     */
    @Nullable
    public LabelInfoAdapter mLabelInfoAdapter;

    /**
     * Recorded by the setThumb override; getPositionX and getPositionY read its bounds and use 0
     * when it is null.
     */
    @Nullable
    public Drawable mThumb;

    public LabelInfoProviderSeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LabelInfoProviderSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LabelInfoProviderSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
    
    public final void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray arr = context.obtainStyledAttributes(
                attrs, R$styleable.SearchlibPositionProviderSeekBar, defStyle, 0);
        try {
            // A missing attribute gives null, which setLabelFormat turns into "%d"; the finally
            // block recycles the TypedArray even if this throws.
            setLabelFormat(arr.getString(0));
        } finally {
            arr.recycle();
        }

        // Passing null still installs the wrapper, so popup tracking works without a client
        // listener; the wrapper skips the null delegate.
        setOnSeekBarChangeListener(null);

        setOnTouchListener(new ZoomTouchListener(this, 6));

        mMinValue = 0;
        // Labels start on the bar's own range, 0 to getMax().
        mMaxValue = getMax();
    }

    public void setLabelFormat(String labelFormat) {
        // The format must accept the value Uris.scaleValue returns, or String.format throws when a
        // label is built.
        mLabelFormat = labelFormat != null ? labelFormat : "%d";
        provideMaxLengthLabel();
    }

    public void setLabelInfoAdapter(@Nullable final LabelInfoAdapter labelInfoAdapter) {
        mLabelInfoAdapter = labelInfoAdapter;
        provideMaxLengthLabel();
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        // Once the limits come from the user, a new bar maximum changes only the progress side of
        // the scaling, not the shown range.
        if (!mValueLimitsInitByUser) {
            mMaxValue = max;
            provideMaxLengthLabel();
        }
    }

    @Override
    public void setOnSeekBarChangeListener(final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        // Every listener, null included, is wrapped, so the popup callbacks run before the
        // client's.
        super.setOnSeekBarChangeListener(new WrappedOnSeekBarChangeListener(this, onSeekBarChangeListener));
    }

    @Override
    public void setThumb(final Drawable thumb) {
        super.setThumb(thumb);
        mThumb = thumb;
    }

    public final void onStartPositionChanging() {
        // Acts once per drag; repeated start calls before a stop are ignored.
        if (!mPositionIsChanging) {
            LabelInfoAdapter labelInfoAdapter = mLabelInfoAdapter;
            if (labelInfoAdapter != null) {
                LabelingLayout labelingLayout = (LabelingLayout) ((LabelingLayoutLabelInfoAdapter) labelInfoAdapter).a;
                if (labelingLayout.mIsPopupEnabled) {
                    LabelingLayout$PopupLabel popupLabel = labelingLayout.mPopupLabel;
                    Animator hideAnimator = popupLabel.mHideAnimator;
                    // Cancels a hide still animating from the previous drag, so a quick second
                    // touch does not let it hide the label just shown.
                    if (hideAnimator != null) {
                        hideAnimator.cancel();
                        popupLabel.mHideAnimator = null;
                    }
                    popupLabel.mLabelTextView.setVisibility(View.VISIBLE);
                }
                // Set only when an adapter exists, which keeps onPositionChange and the stop
                // handling inert otherwise.
                mPositionIsChanging = true;
            }
        }
    }

    public final void onPositionChange() {
        if (mPositionIsChanging && mLabelInfoAdapter != null) {
            int positionX = getPositionX();
            int positionY = getPositionY();
            CharSequence progressLabel = getProgressAsCharSequence();
            LabelingLayout labelingLayout = (LabelingLayout) ((LabelingLayoutLabelInfoAdapter) mLabelInfoAdapter).a;
            if (labelingLayout.mIsPopupEnabled) {
                // Anchor point: the seek bar's left edge in its parent plus padding and the
                // thumb's left edge, shifted by the layout's delta, for example 16 + 8 + 40 + 0 =
                // 64.
                int labelX = getLeft() + positionX + labelingLayout.mLabelXPositionDelta;
                int labelY = getTop() + positionY + labelingLayout.mLabelYPositionDelta;
                LabelingLayout$PopupLabel popupLabel = labelingLayout.mPopupLabel;
                TextView labelTextView = popupLabel.mLabelTextView;
                int[] anchorLocation = popupLabel.mAnchorLocation;
                labelTextView.setText(progressLabel);
                String maxLengthLabel = popupLabel.mMaxLengthLabel;
                // Measures when there is no reference text or it changed since the last measuring;
                // with no reference, the current progress text is measured on every move.
                if (maxLengthLabel == null || !popupLabel.mMaxLengthLabelWasMeasured) {
                    // Size the popup for the longest label so it does not resize while dragging
                    CharSequence measuredText = maxLengthLabel != null ? maxLengthLabel : progressLabel;
                    CharSequence currentText = labelTextView.getText();
                    labelTextView.setText(measuredText);
                    // Zero specs mean MeasureSpec.UNSPECIFIED, so the text lays out at its natural
                    // size with no width limit.
                    labelTextView.measure(0, 0);
                    Layout textLayout = labelTextView.getLayout();
                    int labelWidth;
                    int labelHeight;
                    if (textLayout != null) {
                        Drawable background = labelTextView.getBackground();
                        int maxLineWidth = 0;
                        // Width is the widest line rounded up plus compound padding, never below
                        // the background's minimum: lines of 37.2 and 20.0 with paddings 8 and 8
                        // give 38 + 16 = 54, above a 48-pixel minimum.
                        for (int line = 0; line < textLayout.getLineCount(); line++) {
                            maxLineWidth = Math.max(maxLineWidth, (int) Math.ceil(textLayout.getLineWidth(line)));
                        }
                        int paddingLeft = labelTextView.getCompoundPaddingLeft();
                        int textWidth = labelTextView.getCompoundPaddingRight() + paddingLeft + maxLineWidth;
                        labelWidth = Math.max(background != null ? background.getMinimumWidth() : 0, textWidth);
                        // getLineTop at the line count is the bottom of the last line, which is
                        // the full text height.
                        int linesHeight = textLayout.getLineTop(textLayout.getLineCount());
                        int textHeight = labelTextView.getCompoundPaddingTop() + linesHeight;
                        textHeight = labelTextView.getCompoundPaddingBottom() + textHeight;
                        labelHeight = Math.max(background != null ? background.getMinimumHeight() : 0, textHeight);
                    } else {
                        // With no text layout, the size from measure(0, 0) is used as is.
                        labelWidth = labelTextView.getMeasuredWidth();
                        labelHeight = labelTextView.getMeasuredHeight();
                    }
                    popupLabel.setWidth(labelWidth);
                    popupLabel.setHeight(labelHeight);
                    // Puts back the progress text that was swapped out for measuring.
                    labelTextView.setText(currentText);
                    // Later moves reuse this size until provideMaxLengthLabel supplies a different
                    // reference text.
                    popupLabel.mMaxLengthLabelWasMeasured = true;
                }
                int popupWidth = popupLabel.getWidth();
                int popupHeight = popupLabel.getHeight();
                // Centers the popup on the anchor point with its bottom edge there: labelX 64 and
                // width 54 give xOffset 37; labelY 10 and height 30 give yOffset -20.
                int xOffset = labelX - popupWidth / 2;
                int yOffset = labelY - popupHeight;
                // A popup already shown with an anchor is only moved, keeping its size; update
                // takes screen positions, so the anchor's on-screen location is added.
                if (popupLabel.isShowing()) {
                    View anchor = popupLabel.mAnchor;
                    if (anchor != null) {
                        popupLabel.mAnchorXOffset = xOffset;
                        popupLabel.mAnchorYOffset = yOffset;
                        anchor.getLocationOnScreen(anchorLocation);
                        popupLabel.update(xOffset + anchorLocation[0], yOffset + anchorLocation[1],
                                popupWidth, popupHeight);
                        return;
                    }
                }
                popupLabel.setWidth(popupWidth);
                popupLabel.setHeight(popupHeight);
                ViewTreeObserver.OnScrollChangedListener scrollChangedListener = popupLabel.mOnScrollChangedListener;
                popupLabel.mAnchor = this;
                popupLabel.mAnchorXOffset = xOffset;
                popupLabel.mAnchorYOffset = yOffset;
                ViewTreeObserver viewTreeObserver = getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Removing first keeps the scroll listener registered only once when the popup
                    // is shown again on a later drag.
                    viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener);
                    viewTreeObserver.addOnScrollChangedListener(scrollChangedListener);
                }
                popupLabel.mAnchor.getLocationOnScreen(anchorLocation);
                int screenX = xOffset + anchorLocation[0];
                int screenY = yOffset + anchorLocation[1];
                // With TOP | LEFT gravity the position counts from the top-left corner, which is
                // why the anchor's on-screen location was added to the offsets.
                popupLabel.showAtLocation(popupLabel.mAnchor, Gravity.TOP | Gravity.LEFT, screenX, screenY);
            }
        }
    }

    private int getPositionX() {
        int thumbCenterX = 0;
        Drawable thumb = mThumb;
        if (thumb != null) {
            Rect thumbBounds = thumb.getBounds();
            // The bounds' center minus half their width is the thumb's left edge, up to rounding:
            // bounds 10 to 50 give 30 - 20 = 10. Padding then turns it into view coordinates.
            thumbCenterX = thumbBounds.centerX() - thumbBounds.width() / 2;
        }
        return getPaddingLeft() + thumbCenterX;
    }

    /**
     * Top of the thumb plus the top padding; 0 without a thumb, so the label then sits at the
     * padding edge.
     */
    private int getPositionY() {
        Drawable thumb = mThumb;
        int thumbTopY = thumb != null ? thumb.getBounds().top : 0;
        return getPaddingTop() + thumbTopY;
    }

    /**
     * Label for the current progress: progress goes to Uris.scaleValue with the bar range 0 to
     * getMax() and the display range, and the result is formatted with mLabelFormat.
     */
    @NonNull
    private CharSequence getProgressAsCharSequence() {
        return String.format(mLabelFormat,
                Uris.scaleValue(getProgress(), 0, getMax(), mMinValue, mMaxValue));
    }

    /**
     * Passes the reference label to the popup. The measured flag is cleared only when the text
     * differs, so an unchanged label keeps the cached size. Does nothing without an adapter or
     * with the popup disabled.
     */
    public final void provideMaxLengthLabel() {
        LabelInfoAdapter labelInfoAdapter = mLabelInfoAdapter;
        if (labelInfoAdapter != null) {
            CharSequence label = getMaxLengthLabel();
            LabelingLayout labelingLayout = (LabelingLayout) ((LabelingLayoutLabelInfoAdapter) labelInfoAdapter).a;
            if (labelingLayout.mIsPopupEnabled) {
                LabelingLayout$PopupLabel popupLabel = labelingLayout.mPopupLabel;
                if (!label.equals(popupLabel.mMaxLengthLabel)) {
                    // String.format returns a String, so this cast holds.
                    popupLabel.mMaxLengthLabel = (String) label;
                    popupLabel.mMaxLengthLabelWasMeasured = false;
                }
            }
        }
    }

    /**
     * The label for mMaxValue serves as the popup's sizing reference.
     */
    @NonNull
    private CharSequence getMaxLengthLabel() {
        return String.format(mLabelFormat,
                Uris.scaleValue(mMaxValue, 0, getMax(), mMinValue, mMaxValue));
    }

    /**
     * Convenient wrapper class so that the ability to monitor the slider positioning
     * don't interfere with anything else.
     *
     * <p>Class id 0 wraps the listener of a {@link LabelInfoProviderSeekBar}; any other id
     * updates the background alpha of a weather widget config.
     */
    public static final class WrappedOnSeekBarChangeListener
            implements SeekBar.OnSeekBarChangeListener
    {

        /**
         * Decides how mOuter and mOnSeekBarChangeListener are cast in each callback; a mismatched
         * pairing fails with ClassCastException.
         */
        public final int classId;
        @NonNull
        public final Object mOuter;
        @Nullable
        public final Object mOnSeekBarChangeListener;

        public WrappedOnSeekBarChangeListener(
                @NonNull LabelInfoProviderSeekBar outer,
                @Nullable final SeekBar.OnSeekBarChangeListener listener)
        {
            classId = 0;
            mOuter = outer;
            mOnSeekBarChangeListener = listener;
        }

        public WrappedOnSeekBarChangeListener(
                @NonNull WeatherWidgetSettingsInfoFragment fragment,
                @NonNull final WeatherWidgetConfig config)
        {
            classId = 1;
            mOnSeekBarChangeListener = fragment;
            mOuter = config;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (classId) {
                case 0: {
                    // Only user drags move the popup; changes made in code still reach the client
                    // listener.
                    if (fromUser) {
                        ((LabelInfoProviderSeekBar) mOuter).onPositionChange();
                    }
                    final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener =
                            (SeekBar.OnSeekBarChangeListener) mOnSeekBarChangeListener;
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                    }
                    return;
                }
                default: {
                    final WeatherWidgetConfig config = (WeatherWidgetConfig) mOuter;
                    if (fromUser) {
                        // Stores the raw progress as the alpha and passes the config to the
                        // settings controller; changes not made by the user are ignored.
                        config.mBackgroundAlpha = seekBar.getProgress();
                        ((WeatherWidgetSettingsInfoFragment) mOnSeekBarChangeListener).mSettingsController
                                .updateBackgroundAlpha(config);
                    }
                    return;
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            switch (classId) {
                case 0: {
                    ((LabelInfoProviderSeekBar) mOuter).onStartPositionChanging();
                    final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener =
                            (SeekBar.OnSeekBarChangeListener) mOnSeekBarChangeListener;
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onStartTrackingTouch(seekBar);
                    }
                    return;
                }
                default:
                    return;
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            switch (classId) {
                case 0: {
                    LabelInfoProviderSeekBar seekBarView = (LabelInfoProviderSeekBar) mOuter;
                    // Hides only a popup this drag showed; the flag is cleared only when an
                    // adapter exists, matching where onStartPositionChanging set it.
                    if (seekBarView.mPositionIsChanging) {
                        LabelInfoAdapter adapter = seekBarView.mLabelInfoAdapter;
                        if (adapter != null) {
                            LabelingLayout labelingLayout = (LabelingLayout) ((LabelingLayoutLabelInfoAdapter) adapter).a;
                            if (labelingLayout.mIsPopupEnabled) {
                                labelingLayout.mPopupLabel.hide(true);
                            }
                            seekBarView.mPositionIsChanging = false;
                        }
                    }
                    final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener =
                            (SeekBar.OnSeekBarChangeListener) mOnSeekBarChangeListener;
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onStopTrackingTouch(seekBar);
                    }
                    return;
                }
                default:
                    return;
            }
        }
    }
}
