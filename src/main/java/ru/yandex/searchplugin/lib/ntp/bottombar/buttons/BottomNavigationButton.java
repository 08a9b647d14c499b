/*
 * A bottom navigation button view that draws a centred icon, an optional overlay drawable at the
 * icon's bottom-right corner, and at most one badge: a coloured dot ("mark") or a rounded pill
 * showing a number ("counter"). The constructor reads styled XML attributes for the icon and
 * indicator colours, then builds the paints and converts fixed dp sizes to pixels once. setMarked
 * and setCounter store state and call resolveCurrentIndicator, which picks a single badge by
 * INDICATORS_PRIORITY and records it in the click-logger tag. onDraw hands off to drawDrawable,
 * which reads that state to place the badge relative to the icon's bounds. The colour-filter and
 * alpha setters change the icon drawable and the shared paints.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar.buttons;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Button;

import com.yandex.android.utils.FontProvider;
import com.yandex.android.utils.UiUtils;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.images.ImageManagerImpl;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.yandex.common.util.BottomNavigationDependencies;
import ru.yandex.searchplugin.dialog.fab.AnimatedSwapView;

public class BottomNavigationButton extends AnimatedSwapView {
    /**
     * Badge precedence: the name with the lower index wins, so when both are requested "counter"
     * is shown and "mark" is not.
     */
    public static final List<String> INDICATORS_PRIORITY = Arrays.asList("counter", "mark");

    /**
     * Zero means no icon; the setters compare against this id to skip reloading the same resource.
     */
    public int mImageResourceId = 0;
    public int mRightBottomIndicatorResourceId = 0;

    public Drawable mImageDrawable = null;
    public Drawable mRightBottomIndicatorDrawable = null;

    /**
     * Zero means no mark; 1, 2 and 3 select the important, normal and very important fill paints,
     * and any other non-zero value uses the normal paint.
     */
    public int mMarked = 0;
    /**
     * Raw count; only its zero/non-zero state drives badge selection, while mCounterText is what
     * gets drawn.
     */
    public int mCounter = 0;
    public String mCounterText = "";

    /**
     * Current alpha in the 0 to 255 range, derived by updateAlpha; onDraw also uses it as the
     * layer alpha for the alice button.
     */
    public int mAlpha = 0xFF;

    public ColorFilter mColorFilter;
    public ColorFilter mDisabledIconFilter = null;

    /**
     * Either "mark", "counter" or null for no badge; written only by resolveCurrentIndicator.
     */
    public String mCurrentIndicator;

    public boolean mIsEnabled = true;

    public final Paint mImportantIndicatorFillPaint;
    public final Paint mNormalIndicatorFillPaint;
    public final Paint mVeryImportantIndicatorFillPaint;
    public final Paint mIndicatorOutlinePaint;
    public final Paint mBadgeBackgroundPaint;
    public final Paint mCounterPaint;

    public final int mMarkInnerRadius;
    public final int mMarkOuterRadius;

    /**
     * Fixed dp sizes converted to pixels once, used as the size table for the counter pill.
     */
    public final float mDp2;
    public final float mDp3;
    public final float mDp4;
    public final float mDp8;
    public final float mDp9;
    public final float mDp12;
    public final float mDp18;
    public final float mDp21;
    public final float mDp27;

    /**
     * Offset of the mark centre from the icon's top-right corner: 2dp to the left and 4dp down.
     */
    public final int mMarkOffsetX;
    public final int mMarkOffsetY;

    public final int mCounterOffsetX;
    public final int mCounterOffsetY;

    /**
     * The dp value is kept so the setters can skip repeated calls; the int field holds the pixel
     * value that drawDrawable uses.
     */
    public float mIndicatorPaddingLeftDp;
    public int mIndicatorPaddingLeft;

    public float mIndicatorPaddingTopDp;
    public int mIndicatorPaddingTop;
    public final ImageManagerImpl mImageManager;

    public BottomNavigationButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationButton(final Context context) {
        this(context, null);
    }

    public BottomNavigationButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // The cast requires the application component to be the Yatagan main component; any other
        // type throws ClassCastException while the view is being built.
        mImageManager = ((Yatagan$YazekaAppMainApplicationComponent) BottomNavigationDependencies.dependencies.applicationComponent)
                .cacheImageManager();

        // init resources
        final Resources res = context.getResources();
        // These defaults apply when attrs is null or when the XML leaves a colour attribute unset.
        final int defaultImportantIndicatorColor = Color.RED;
        final int defaultIndicatorOutlineColor = Color.WHITE;
        final int defaultNormalIndicatorColor = Color.BLUE;
        final int defaultVeryImportantIndicatorColor = Color.MAGENTA;

        int importantIndicatorColor = defaultImportantIndicatorColor;
        int indicatorOutlineColor = defaultIndicatorOutlineColor;
        int normalIndicatorColor = defaultNormalIndicatorColor;
        int veryImportantIndicatorColor = defaultVeryImportantIndicatorColor;

        if (attrs != null) {
            // parse attributes
            final TypedArray buttonAttrs = context.obtainStyledAttributes(attrs,
                    ru.yandex.searchplugin.menu.sheet.R.styleable.BottomNavigationButton);
            final int count = buttonAttrs.length();
            // Only the attributes actually set are visited; getIndex returns the styleable
            // position, and positions 0 to 4 are handled as described by the inline comments.
            for (int i = 0; i < count; ++i) {
                final int index = buttonAttrs.getIndex(i);
                if (index == 0) {
                    // image
                    final int resId = buttonAttrs.getResourceId(index, 0);
                    if (mImageResourceId != resId) {
                        mImageResourceId = resId;
                        if (resId != 0) {
                            // Same loading steps as setImageResource, without invalidate, since
                            // the view has not been drawn yet; bounds at intrinsic size let
                            // drawDrawable position the icon only by translating the canvas.
                            mImageDrawable = mImageManager.load(resId)
                                    .loadResourceDrawableSynchronous();
                            mImageDrawable.setColorFilter(mColorFilter);
                            mImageDrawable.setBounds(0, 0, mImageDrawable.getIntrinsicWidth(), mImageDrawable.getIntrinsicHeight());
                        } else {
                            mImageDrawable = null;
                        }
                    }
                } else if (index == 1) {
                    // important indicator color
                    importantIndicatorColor = buttonAttrs.getColor(index, defaultImportantIndicatorColor);
                } else if (index == 2) {
                    // indicator outline color
                    indicatorOutlineColor = buttonAttrs.getColor(index, defaultIndicatorOutlineColor);
                } else if (index == 3) {
                    // normal indicator color
                    normalIndicatorColor = buttonAttrs.getColor(index, defaultNormalIndicatorColor);
                } else if (index == 4) {
                    // very important indicator color
                    veryImportantIndicatorColor = buttonAttrs.getColor(index, defaultVeryImportantIndicatorColor);
                }
            }
            // The TypedArray goes back to the framework pool and must not be read after this
            // point.
            buttonAttrs.recycle();
        }

        // init paints
        mImportantIndicatorFillPaint = new Paint();
        mImportantIndicatorFillPaint.setColor(importantIndicatorColor);
        mImportantIndicatorFillPaint.setDither(true);
        mImportantIndicatorFillPaint.setAntiAlias(true);

        mNormalIndicatorFillPaint = new Paint();
        mNormalIndicatorFillPaint.setColor(normalIndicatorColor);
        mNormalIndicatorFillPaint.setDither(true);
        mNormalIndicatorFillPaint.setAntiAlias(true);

        mVeryImportantIndicatorFillPaint = new Paint();
        mVeryImportantIndicatorFillPaint.setColor(veryImportantIndicatorColor);
        mVeryImportantIndicatorFillPaint.setDither(true);
        mVeryImportantIndicatorFillPaint.setAntiAlias(true);

        mIndicatorOutlinePaint = new Paint();
        mIndicatorOutlinePaint.setColor(indicatorOutlineColor);
        mIndicatorOutlinePaint.setDither(true);
        mIndicatorOutlinePaint.setAntiAlias(true);

        mBadgeBackgroundPaint = new Paint();
        mBadgeBackgroundPaint.setColor(Color.WHITE);
        mBadgeBackgroundPaint.setDither(true);
        mBadgeBackgroundPaint.setAntiAlias(true);

        mCounterPaint = new Paint();
        // The counter digits use the outline colour so they match the ring drawn around the pill.
        mCounterPaint.setColor(indicatorOutlineColor);
        mCounterPaint.setTextSize(res.getDimensionPixelSize(R.dimen.bottom_navigation_button_counter_text_size));
        mCounterPaint.setTextAlign(Paint.Align.LEFT);
        mCounterPaint.setTypeface(((Yatagan$YazekaAppMainApplicationComponent) BottomNavigationDependencies.dependencies.applicationComponent)
                .cacheFontProviderImpl()
                .getFont(FontProvider.Type.MEDIUM));

        // init size and paddings
        final DisplayMetrics displayMetrics = res.getDisplayMetrics();
        // With a 6dp outer and a 4dp inner circle, the mark gets a 2dp outline ring around its
        // fill.
        mMarkInnerRadius = UiUtils.dpToPx(4, displayMetrics);
        mMarkOuterRadius = UiUtils.dpToPx(6, displayMetrics);

        mDp2 = UiUtils.dpToPx(2, displayMetrics);
        mDp3 = UiUtils.dpToPx(3, displayMetrics);
        mDp4 = UiUtils.dpToPx(4, displayMetrics);
        mDp8 = UiUtils.dpToPx(8, displayMetrics);
        mDp9 = UiUtils.dpToPx(9, displayMetrics);
        mDp12 = UiUtils.dpToPx(12, displayMetrics);
        mDp18 = UiUtils.dpToPx(18, displayMetrics);
        mDp21 = UiUtils.dpToPx(21, displayMetrics);
        mDp27 = UiUtils.dpToPx(27, displayMetrics);

        mMarkOffsetX = UiUtils.dpToPx(-2, displayMetrics);
        mMarkOffsetY = UiUtils.dpToPx(4, displayMetrics);

        mCounterOffsetX = UiUtils.dpToPx(0, displayMetrics);
        mCounterOffsetY = UiUtils.dpToPx(0, displayMetrics);

        // The dp fields start at 0, so a left padding of 4 passes the equality check and computes
        // pixels, whereas setIndicatorPaddingTop(0) returns early and leaves the pixel value at
        // its default 0.
        setIndicatorPaddingLeft(4);
        setIndicatorPaddingTop(0);

        // Sets the initial tag to "indicator:none", because no badge has been resolved yet.
        updateLogDescription();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no icon, the alice button draws the superclass content inside a layer faded by
        // mAlpha; any other button with an icon draws only the icon path and never calls
        // super.onDraw, and a button matching neither draws nothing here.
        if (getId() == R.id.bnt_alice_button && mImageDrawable == null) {
            int sc = canvas.saveLayerAlpha(0f, 0f, getWidth(), getHeight(), mAlpha);
            super.onDraw(canvas);
            canvas.restoreToCount(sc);
        } else if (mImageDrawable != null) {
            drawDrawable(mImageDrawable, canvas);
        }
    }

    public final void drawDrawable(Drawable drawable, Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        // Nothing is drawn until the view has a size, for example before the first layout.
        if (width == 0 || height == 0) {
            return;
        }
        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth == 0 || drawableHeight == 0) {
            return;
        }
        // Centres the icon: for a width of 100 and a 24px drawable, imageLeft is 38 and imageRight
        // below is 62.
        final int imageLeft = (width - drawableWidth) / 2;
        final int imageTop = (height - drawableHeight) / 2;
        canvas.save();
        canvas.translate(imageLeft, imageTop);
        drawable.draw(canvas);
        canvas.restore();

        final int imageRight = (width + drawableWidth) / 2;
        final int imageBottom = (height + drawableHeight) / 2;

        if (mRightBottomIndicatorDrawable != null) {
            final int rbIndWidth = mRightBottomIndicatorDrawable.getIntrinsicWidth();
            final int rbIndHeight = mRightBottomIndicatorDrawable.getIntrinsicHeight();
            if (rbIndWidth != 0 && rbIndHeight != 0) {
                // The overlay's right and bottom edges line up with the icon's, then shift by the
                // paddings; the default 4dp left padding moves it 4dp to the right, past the icon
                // edge.
                final int indicatorLeft = imageRight - rbIndWidth + mIndicatorPaddingLeft;
                final int indicatorTop = imageBottom - rbIndHeight + mIndicatorPaddingTop;
                canvas.save();
                canvas.translate(indicatorLeft, indicatorTop);
                mRightBottomIndicatorDrawable.draw(canvas);
                canvas.restore();
            }
        }

        if (mCurrentIndicator != null) {
            final Paint indicatorPaint;

            switch (mCurrentIndicator) {
                case "mark":
                    final int cx = imageRight + mMarkOffsetX;
                    final int cy = imageTop + mMarkOffsetY;
                    // The outline circle is drawn first, so the smaller fill circle drawn over it
                    // leaves a visible ring.
                    canvas.drawCircle(cx, cy, mMarkOuterRadius, mIndicatorOutlinePaint);

                    switch (mMarked) {
                        case 2:
                            indicatorPaint = mNormalIndicatorFillPaint;
                            break;
                        case 1:
                            indicatorPaint = mImportantIndicatorFillPaint;
                            break;
                        case 3:
                            indicatorPaint = mVeryImportantIndicatorFillPaint;
                            break;
                        default:
                            indicatorPaint = mNormalIndicatorFillPaint;
                    }

                    canvas.drawCircle(cx, cy, mMarkInnerRadius, indicatorPaint);
                    break;
                case "counter":
                    indicatorPaint = mImportantIndicatorFillPaint;
                    final float addLeft;
                    final float counterWidth;
                    final float paddingText;

                    // Layout by text length: "7" gives an 18dp pill, "42" 21dp and "99+" 27dp. A
                    // negative counter still selects this badge, but its empty text lands in the
                    // default branch and draws nothing.
                    switch (mCounterText.length()) {
                        case 1:
                            addLeft = mDp8;
                            counterWidth = mDp18;
                            paddingText = mDp4;
                            break;
                        case 2:
                            addLeft = mDp9;
                            counterWidth = mDp21;
                            paddingText = mDp3;
                            break;
                        case 3:
                            addLeft = mDp12;
                            counterWidth = mDp27;
                            paddingText = mDp3;
                            break;
                        default:
                            //wrong text
                            return;
                    }

                    // Example at density 1 with one digit: right is imageRight+8, left is
                    // imageRight-10, top is imageTop-4, bottom is imageTop+14; a radius of 9, half
                    // the 18dp height, gives the pill round ends.
                    final float right = imageRight + addLeft + mCounterOffsetX;
                    final float left = right - counterWidth;
                    final float top = imageTop - mDp4 + mCounterOffsetY;
                    final float bottom = mDp18 + top;
                    final float addRadius = mDp9;

                    canvas.drawRoundRect(left, top, right, bottom, addRadius, addRadius, mIndicatorOutlinePaint);
                    // The fill rectangle is inset 2dp on every side of the outline rectangle,
                    // leaving a 2dp outline border.
                    canvas.drawRoundRect(left + mDp2, top + mDp2, right - mDp2,
                            bottom - mDp2, addRadius, addRadius, indicatorPaint);

                    // One static Rect is shared by all instances so that drawing does not
                    // allocate; its contents are valid only until the next getTextBounds call.
                    final Rect bounds = COUNTER_TEMP_RECT;
                    mCounterPaint.getTextBounds(mCounterText, 0, mCounterText.length(), bounds);
                    // (right+left)/2 - counterWidth/2 equals left, so the text starts at left +
                    // 2dp + paddingText, which is left+6dp for a single digit.
                    int startPosX = (int) ((right + left) / 2.0F - counterWidth / 2.0F + mDp2 + paddingText);
                    // The baseline sits half the text-bounds height below the pill's vertical
                    // centre, which roughly centres the glyphs vertically.
                    final int startPosY = (int) (bounds.height() / 2.0F + (bottom + top) / 2.0F);
                    canvas.drawText(mCounterText, startPosX, startPosY, mCounterPaint);
                    break;
                default:
                    return;
            }
        }
    }

    public static final Rect COUNTER_TEMP_RECT = new Rect();

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Reports the icon and the overlay as drawables this view owns, in addition to those the
        // superclass owns.
        return who == mImageDrawable || who == mRightBottomIndicatorDrawable || super.verifyDrawable(who);
    }

    /**
     * Устанавливает иконку, заданную ресурсом (а не Drawable).
     *
     * @param resId идентификатор ресурса (например, R.drawable.my_icon)
     */
    public void setImageResource(int resId) {
        // Repeated calls with the same id do nothing; an id of 0 clears the icon.
        if (mImageResourceId == resId) {
            return;
        }
        mImageResourceId = resId;
        if (resId != 0) {
            mImageDrawable = mImageManager.load(resId)
                    .loadResourceDrawableSynchronous();
            mImageDrawable.setColorFilter(mColorFilter);
            mImageDrawable.setBounds(0, 0, mImageDrawable.getIntrinsicWidth(), mImageDrawable.getIntrinsicHeight());
        } else {
            mImageDrawable = null;
        }
        invalidate();
    }

    /**
     * Устанавливает иконку в нижнем правом углу, заданную ресурсом
     *
     * @param resId идентификатор ресурса (например, R.drawable.my_icon)
     */
    public void setRightBottomIndicatorImageResource(int resId) {
        // Unlike the icon, the overlay gets no colour filter and no alpha from the setters.
        if (mRightBottomIndicatorResourceId == resId) {
            return;
        }

        mRightBottomIndicatorResourceId = resId;
        if (resId != 0) {
            mRightBottomIndicatorDrawable = mImageManager.load(resId)
                    .loadResourceDrawableSynchronous();
            mRightBottomIndicatorDrawable.setBounds(
                    0, 0,
                    mRightBottomIndicatorDrawable.getIntrinsicWidth(),
                    mRightBottomIndicatorDrawable.getIntrinsicHeight());
        } else {
            mRightBottomIndicatorDrawable = null;
        }
        invalidate();
    }

    public void setIconColorFilter(final ColorFilter colorFilter) {
        this.mColorFilter = colorFilter;
        updateCurrentColorFilter();
    }

    public void setDisabledIconFilter(final ColorFilter disabledIconFilter) {
        this.mDisabledIconFilter = disabledIconFilter;
        updateCurrentColorFilter();
    }

    /**
     * Returns early on an unchanged value to avoid re-resolving the badge and redrawing.
     */
    public void setMarked(final int marked) {
        if (mMarked == marked) {
            return;
        }
        mMarked = marked;
        resolveCurrentIndicator();
        invalidate();
    }

    public void setCounter(int counter) {
        if (mCounter == counter) {
            return;
        }
        mCounter = counter;

        //rule: shows numbers up to 99
        if (counter <= 0) {
            mCounterText = "";
        } else if (counter < 100) {
            mCounterText = Integer.toString(counter);
        } else {
            mCounterText = "99+";
        }
        resolveCurrentIndicator();
        invalidate();
    }

    public void setEnabledState(final boolean enabled) {
        mIsEnabled = enabled;
        updateCurrentColorFilter();
        final Drawable bg = getBackground();
        if (bg != null) {
            // 0x32 is 50 out of 255, so a disabled button's background is drawn at roughly 20%
            // opacity.
            bg.setAlpha(mIsEnabled ? 0xFF : 0x32);
        }
        invalidate();
    }

    public final void updateCurrentColorFilter() {
        // With no disabled filter the enabled state has no effect on the icon; with no icon,
        // nothing changes and no redraw is requested.
        if (mImageDrawable != null) {
            if (mDisabledIconFilter != null) {
                mImageDrawable.setColorFilter(mIsEnabled ? mColorFilter : mDisabledIconFilter);
            } else {
                mImageDrawable.setColorFilter(mColorFilter);
            }
            invalidate();
        }
    }

    /**
     * Возвращает имя класса виджета для специальных возможностей.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services treat this view as a standard Button.
        return Button.class.getName();
    }

    public final void resolveCurrentIndicator() {
        // Builds the list of requested badges, sorts it by priority index, and keeps the first;
        // the tag is refreshed on both the empty and the non-empty paths.
        final List<String> requestedIndicators = new ArrayList<>(INDICATORS_PRIORITY.size());
        if (mMarked != 0) {
            requestedIndicators.add("mark");
        }
        if (mCounter != 0) {
            requestedIndicators.add("counter");
        }
        if (requestedIndicators.isEmpty()) {
            mCurrentIndicator = null;
            updateLogDescription();
            return;
        }
        Collections.sort(requestedIndicators, (o1, o2) -> INDICATORS_PRIORITY.indexOf(o1) - INDICATORS_PRIORITY.indexOf(o2));
        mCurrentIndicator = requestedIndicators.get(0);
        updateLogDescription();
    }

    /**
     * Функция прозрачности всего виджета, включая фон и текст, в отличие от {@link #setImageAlpha(float)}
     *
     * @param alpha значение от 0 до 1 (там и там)
     */
    public void setBackgroundAlpha(float alpha) {
        final Drawable back = getBackground();
        // Updates the paints and mAlpha before the background, so the background is given the
        // newly rounded value.
        updateAlpha(alpha);
        if (back != null) {
            back.setAlpha(mAlpha);
        }
    }

    /**
     * Функция прозрачности только для картинки, в отличие от {@link #setBackgroundAlpha(float)}
     *
     * @param alpha значение от 0 до 1 (там и там)
     */
    public void setImageAlpha(float alpha) {
        // Like setBackgroundAlpha, this also applies the alpha to the badge and counter paints
        // through updateAlpha.
        updateAlpha(alpha);
        if (mImageDrawable != null) {
            mImageDrawable.setAlpha(mAlpha);
            invalidate();
        }
    }

    public final void updateAlpha(float alpha) {
        // Maps 0..1 onto 0..255 with rounding: 0.5 gives round(127.5) = 128.
        mAlpha = Math.round(alpha * 0xFF);
        mCounterPaint.setAlpha(mAlpha);
        mBadgeBackgroundPaint.setAlpha(mAlpha);
        mImportantIndicatorFillPaint.setAlpha(mAlpha);
        mNormalIndicatorFillPaint.setAlpha(mAlpha);
        mIndicatorOutlinePaint.setAlpha(mAlpha);
    }

    public final void setIndicatorPaddingLeft(float leftDp) {
        // The check is exact float equality, so only a value different from the stored one
        // triggers a recompute and a redraw.
        if (Float.compare(mIndicatorPaddingLeftDp, leftDp) == 0) {
            return;
        }
        mIndicatorPaddingLeftDp = leftDp;
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The pixel value is truncated: 4dp becomes 11px at density 2.75 and 6px at density 1.5.
        mIndicatorPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDp, metrics);
        invalidate();
    }

    public final void setIndicatorPaddingTop(float topDp) {
        if (Float.compare(mIndicatorPaddingTopDp, topDp) == 0) {
            return;
        }
        mIndicatorPaddingTopDp = topDp;
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        mIndicatorPaddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topDp, metrics);
        invalidate();
    }
    public final void updateLogDescription() {
        // The tag value is "indicator:mark", "indicator:counter" or "indicator:none", stored under
        // the clicks_logger_description key.
        setTag(R.id.clicks_logger_description,
                "indicator:" + (mCurrentIndicator == null ? "none" : mCurrentIndicator)
        );
    }
}
