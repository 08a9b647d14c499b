/*
 * Draws a bottom-sheet button icon: a square image combined with a mask bitmap and laid over a
 * background bitmap, with either a numeric badge or a small mark dot at the image's top-right
 * corner, plus an optional highlight frame. Sizes, the mask, the highlight drawable and Paint
 * caches come from one ButtonIconConfig kept in a static holder and shared by every instance. Each
 * setter changes one piece of state and invalidates only when the value differs. onDraw then
 * composes everything from the current fields.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;
import androidx.pdf.util.PreconditionsApp;


import com.yandex.images.DrawableProvider;
import com.yandex.images.ImagesLogger;

import ru.yandex.searchplugin.menu.sheet.R$styleable;

public class BottomSheetIcon extends View {

    /**
     * One Rect shared by every instance; it only holds counter text bounds within a single onDraw
     * call.
     */
    public static final Rect COUNTER_TEMP_RECT = new Rect();
    public static final int DEFAULT_INDICATOR_FILL_COLOR = Color.rgb(255, 54, 54);

    public final Bitmap mBackgroundBitmap;
    public final ButtonIconConfig mConfig;
    public int mCounter;
    public String mCounterText;
    public final Paint mCounterPaint;
    public Bitmap mImageBitmap;
    public final Rect mImageDstRect;
    public final Rect mImageSrcRect;
    public final Paint mIndicatorFillPaint;
    public final Paint mIndicatorOutlinePaint;
    public final Drawable mHighlightDrawable;
    public boolean mMarked;
    public boolean mHighlight;

    public BottomSheetIcon(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BottomSheetIcon(Context context) {
        this(context, null);
    }

    public BottomSheetIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageSrcRect = new Rect();
        mImageDstRect = new Rect();
        mMarked = false;
        mCounter = 0;
        mHighlight = false;
        mCounterText = "";
        // Layer type 1 is LAYER_TYPE_SOFTWARE, so the view draws into a software layer.
        setLayerType(1, null);
        // The first icon constructed creates the config and stores it in the holder; every later
        // icon reuses that object.
        final ButtonIconConfig strategy = ButtonIconConfigHolder.CONFIG;
        if (strategy != null) {
            mConfig = (ButtonIconConfig) strategy;
        }
        else {
            ButtonIconConfig _mConfig = new ButtonIconConfig(context);
            ButtonIconConfigHolder.CONFIG = _mConfig;
            mConfig = _mConfig;
        }
        int indicatorFillColor = DEFAULT_INDICATOR_FILL_COLOR;
        int indicatorOutlineColor = -1;
        if (attrs != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R$styleable.BottomSheetIcon);
            int length = obtainStyledAttributes.length();
            int i = 0;
            while (i < length) {
                int index = obtainStyledAttributes.getIndex(i);
                // Attribute index 0 sets the indicator fill color and index 1 the outline color;
                // other indices are ignored.
                if (index == 0) {
                    indicatorFillColor = obtainStyledAttributes.getColor(index, indicatorFillColor);
                }
                else {
                    if (index == 1) {
                        indicatorOutlineColor = obtainStyledAttributes.getColor(index, indicatorOutlineColor);
                    }
                }
                i++;
            }
            obtainStyledAttributes.recycle();
        }

        ButtonIconConfig buttonIconConfig = mConfig;
        // Paints are cached by color in the shared config, so icons with equal colors share one
        // Paint object. The outline paint is looked up in the same fill cache, so a fill and an
        // outline of equal color also share one.
        SparseArray<Paint> sparseArray = buttonIconConfig.mIndicatorFillPaintCache;
        Paint paint = (Paint) sparseArray.get(indicatorFillColor);
        if (paint == null) {
            paint = new Paint();
            paint.setColor(indicatorFillColor);
            paint.setDither(true);
            paint.setAntiAlias(true);
            sparseArray.put(indicatorFillColor, paint);
        }
        mIndicatorFillPaint = paint;
        SparseArray<Paint> sparseArray2 = buttonIconConfig.mIndicatorFillPaintCache;
        Paint paint2 = (Paint) sparseArray2.get(indicatorOutlineColor);
        if (paint2 == null) {
            paint2 = new Paint();
            paint2.setColor(indicatorOutlineColor);
            paint2.setDither(true);
            paint2.setAntiAlias(true);
            sparseArray2.put(indicatorOutlineColor, paint2);
        }
        mIndicatorOutlinePaint = paint2;
        ButtonIconConfig buttonIconConfig2 = mConfig;
        SparseArray<Paint> sparseArray3 = buttonIconConfig2.mCounterPaintCache;
        // The counter text paint is keyed by the outline color, so the badge digits take the
        // outline color, white by default.
        Paint paint3 = (Paint) sparseArray3.get(indicatorOutlineColor);
        if (paint3 == null) {
            paint3 = Fragment$5$$ExternalSyntheticOutline0.m(indicatorOutlineColor);
            paint3.setTextSize(buttonIconConfig2.mCounterTextSize);
            paint3.setAntiAlias(true);
            paint3.setTextAlign(Paint.Align.CENTER);
            sparseArray3.put(indicatorOutlineColor, paint3);
        }
        mCounterPaint = paint3;
        int anInt = buttonIconConfig.backgroundResource;
        Bitmap bitmap2;
        try {
            Drawable alphaDrawable = PreconditionsApp.getDrawable(context, anInt);
            alphaDrawable = alphaDrawable == null ? new BitmapDrawable(context.getResources(), DrawableProvider.STUB_BITMAP) : alphaDrawable;
            bitmap2 = com.yandex.images.utils.BitmapUtils.drawableToBitmap(alphaDrawable);
        }
        catch (OutOfMemoryError e) {
            if (ImagesLogger.sBackend != null) {
                ImagesLogger.sBackend.logException((Throwable) e);
            }
            bitmap2 = DrawableProvider.STUB_BITMAP;
        }
        mBackgroundBitmap = bitmap2;
        mHighlightDrawable = mConfig.highlightDrawable;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        final float centerX = width / 2.0f;
        final ButtonIconConfig mConfig = this.mConfig;
        // Adding dp7 before halving moves the image center down by half of dp7. The image square
        // spans each center plus or minus dp24; for example, with width 200, height 120, dp7 7 and
        // dp24 24, it spans x 76..124 and y 39..87.
        final float centerY = (height + mConfig.dp7) / 2.0f;
        final int left = (int) (centerX - mConfig.dp24);
        final int right = (int) (centerX + mConfig.dp24);
        final int top = (int) (centerY - mConfig.dp24);
        final int bottom = (int) (centerY + mConfig.dp24);
        final Rect mImageDstRect = this.mImageDstRect;
        // The destination rect is updated only while an image is set. Without one it keeps its
        // last value, which starts empty, and that rect also bounds the highlight frame.
        if (mImageBitmap != null) {
            final Rect mImageSrcRect = this.mImageSrcRect;
            mImageSrcRect.set(0, 0, mImageBitmap.getWidth(), mImageBitmap.getHeight());
            mImageDstRect.set(left, top, right, bottom);
            if (mBackgroundBitmap != null) {
                // The background is sampled with the image bitmap's size as its source rect, so
                // both layers land in the same destination square.
                canvas.drawBitmap(mBackgroundBitmap, mImageSrcRect, mImageDstRect, null);
            }
            canvas.drawBitmap(mImageBitmap, mImageSrcRect, mImageDstRect, null);
        }

        // A nonzero counter takes precedence over the mark. A negative counter still draws a
        // badge, with empty text and the minimum width.
        if (mCounter != 0) {
            float x = right;
            final float y = top;
            final Rect textBounds = COUNTER_TEMP_RECT;
            mCounterPaint.getTextBounds(mCounterText, 0, mCounterText.length(), textBounds);
            final float dp7 = mConfig.dp7;
            final float dp4 = mConfig.dp4;
            // The badge grows with the text: with dp7 7, dp4 4 and text 10 px wide, the fill width
            // is max(14, 18) = 18, so the fill half width is 9 and the outline half width is 11.
            final float fillWidth = Math.max(dp7 * 2.0f, dp4 * 2.0f + textBounds.width());
            final float fillHalfWidth = fillWidth / 2.0f;
            final float outlineHalfWidth = (fillWidth + dp4) / 2.0f;
            final float viewWidth = getWidth();
            // Shift the counter badge left so it stays inside the view.
            if (x + outlineHalfWidth > viewWidth) {
                x = viewWidth - outlineHalfWidth;
            }
            final float dp9 = mConfig.dp9;
            // The outline pill is 2*dp9 tall and drawn first, so the narrower fill, 2*dp7 tall,
            // leaves a rim of outline color around it.
            canvas.drawRoundRect(x - outlineHalfWidth, y - dp9, outlineHalfWidth + x, y + dp9, dp9, dp9, mIndicatorOutlinePaint);
            canvas.drawRoundRect(x - fillHalfWidth, y - dp7, x + fillHalfWidth, y + dp7, dp7, dp7, mIndicatorFillPaint);
            // The text is centered horizontally by the paint's CENTER alignment and vertically by
            // placing the baseline half the text height below the corner point.
            canvas.drawText(mCounterText, x, textBounds.height() / 2.0f + y, mCounterPaint);
        }
        else {
            if (mMarked) {
                canvas.drawCircle(right, top, mConfig.markOuterRadius, mIndicatorOutlinePaint);
                canvas.drawCircle(right, top, mConfig.markInnerRadius, mIndicatorFillPaint);
            }
        }

        if (mHighlight) {
            final int dp2 = mConfig.dp2;
            // The highlight is drawn last, over image and badge, on the image rect grown by dp2 on
            // every side.
            mHighlightDrawable.setBounds(mImageDstRect.left - dp2, mImageDstRect.top - dp2, mImageDstRect.right + dp2, mImageDstRect.bottom + dp2);
            mHighlightDrawable.draw(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = widthMeasureSpec;
        final int mode = MeasureSpec.getMode(width);
        final int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        final ButtonIconConfig mConfig = this.mConfig;
        int n3 = heightMeasureSpec;
        // 1073741824 is MeasureSpec.EXACTLY. Any other width mode, AT_MOST included, is replaced
        // by an exact dp68, and a non-exact height by exactly dp48 plus dp11.
        if (mode != 1073741824) {
            width = MeasureSpec.makeMeasureSpec(mConfig.dp68, 1073741824);
        }
        if (mode2 != 1073741824) {
            n3 = MeasureSpec.makeMeasureSpec((int) (mConfig.dp48 + mConfig.dp11), 1073741824);
        }
        super.onMeasure(width, n3);
    }

    public void setCounter(int counter) {
        if (mCounter != counter) {
            mCounter = counter;
            // 0 or below gives empty text, 1 to 99 the number itself, and 100 and up gives "99+";
            // for example, 7 shows 7 and 150 shows 99+.
            final boolean z = counter < 0 || counter == 0;

            mCounterText = z ? "" : (counter < 100 ? Integer.toString(counter) : "99+");

            invalidate();
        }
    }

    public void setCounterTypeface(Typeface typeface) {
        // The Paint comes from the shared cache, so this typeface reaches every icon with the same
        // outline color.
        mCounterPaint.setTypeface(typeface);
    }

    public void setHighlight(boolean highlight) {
        if (mHighlight != highlight) {
            mHighlight = highlight;
            invalidate();
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        Bitmap mImageBitmap;
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        final ButtonIconConfig mConfig = this.mConfig;
        // Whatever the source size, the drawable is scaled into a dp48 by dp48 square.
        bitmapDrawable.setBounds(0, 0, mConfig.dp48, mConfig.dp48);
        final int dp48 = mConfig.dp48;
        mImageBitmap = this.mImageBitmap;
        boolean b2;
        // The first call allocates the square bitmap. Later calls reuse it and clear it with CLEAR
        // mode so the old image does not show through.
        if (mImageBitmap == null) {
            mImageBitmap = Bitmap.createBitmap(dp48, dp48, Bitmap.Config.ARGB_8888);
            b2 = false;
        } else {
            b2 = true;
        }
        final Canvas canvas = new Canvas(mImageBitmap);
        if (b2) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        bitmapDrawable.draw(canvas);
        // The config's mask bitmap is drawn over the image at the origin with the config's mask
        // paint.
        canvas.drawBitmap(mConfig.maskBitmap, 0.0f, 0.0f, mConfig.maskPaint);

        this.mImageBitmap = mImageBitmap;
        invalidate();
    }

    public void setMarked(boolean marked) {
        if (mMarked != marked) {
            mMarked = marked;
            invalidate();
        }
    }
}
