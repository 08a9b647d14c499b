/*
 * Shows a tab's thumbnail, optionally clipped to a rounded rectangle with a stroked border. When
 * the view is rounded, onSizeChanged builds two paths from the padded bounds, and onDraw paints
 * them over the image. The corner path fills everything outside the rounded shape with the
 * background color, and the border path then strokes the outline. setThumbnailProvider starts a
 * bitmap fetch through the provider and cancels any earlier one. setThumbnailBitmapOrDefaultImage
 * shows the fetched bitmap, or a default drawable when there is none.
 */
package com.yandex.browser.tablist.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yandex.browser.lib_tablist.R$styleable;
import com.yandex.browser.tablist.model.TabThumbnailProvider;
import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

public class ThumbnailImageView extends FitUpImageView {

    public final Paint mBorderPaint;
    public final Path mBorderPath;
    /**
     * Half the side of each corner arc's bounding square; 0 by default, and a new value only
     * reaches the paths at the next onSizeChanged.
     */
    public int mCornerRadius;
    public final Paint mCornerPaint;
    public final Path mCornerPath;
    public final RectF mCornerRect;
    public float mBorderWidth;
    /**
     * Scale passed to setThumbScale whenever a real bitmap is shown; the default image always uses
     * 0 instead.
     */
    public int mRealThumbScale;
    public TabThumbnailProvider mThumbnailProvider;
    public final boolean mIsRounded;

    /**
     * Pending fetch returned by the provider, kept so it can be cancelled when the provider
     * changes; null when there is none.
     */
    public TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0 mThumbnailTask;
    public final ThumbnailImageView$ThumbnailCallback mThumbnailTaskCallback;

    public ThumbnailImageView(Context context) {
        this(context, null);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRealThumbScale = 0;
        mCornerRadius = 0;
        // Starts at NULL_INSTANCE so setThumbnailProvider can call equals and isSameTab on it from
        // the very first call.
        mThumbnailProvider = TabThumbnailProvider.NULL_INSTANCE;
        mThumbnailTaskCallback = new ThumbnailImageView$ThumbnailCallback(this);
        mBorderPaint = new Paint();
        mBorderPath = new Path();
        mCornerPaint = new Paint();
        mCornerPath = new Path();
        mCornerRect = new RectF();

        final TypedArray attributes = context.getTheme()
                .obtainStyledAttributes(attrs, R$styleable.ThumbnailImageView, 0, 0);
        try {
            // Reads index 0 of the styleable; views are rounded unless the attribute turns it off.
            mIsRounded = attributes.getBoolean(0, true);
        } finally {
            attributes.recycle();
        }

        // Calls the superclass directly because this class's own setScaleType override always
        // throws, so MATRIX stays fixed.
        super.setScaleType(ImageView.ScaleType.MATRIX);
        if (mIsRounded) {
            final Resources res = getResources();
            mBorderWidth = res.getDimensionPixelSize(R.dimen.tablist_rounded_tab_thumbnail_border_size);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setColor(res.getColor(R.color.tablist_rounded_tab_thumbnail_border_color, null));
            mBorderPaint.setAntiAlias(true);
            mBorderPath.setFillType(Path.FillType.EVEN_ODD);

            // Padding is the border width rounded up, e.g. 1.5px gives 2px, so the image is laid
            // out inside the stroke.
            int paddingPx = (int) Math.ceil(mBorderWidth);
            setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

            mCornerPaint.setAntiAlias(true);
            mCornerPaint.setAlpha(255);
            mCornerPaint.setStyle(Paint.Style.FILL);
            // An inverse fill covers everything outside the path, which is how the corners outside
            // the rounded shape get masked.
            mCornerPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        }
    }

    // Builds a rounded rectangle path; each corner arc is moved inwards by offset.
    public final void updatePath(Path path, float l, float t, float r, float b, float offset) {
        path.reset();
        // Each arc needs a bounding square of twice the radius: with radius 8 and l=t=0 the
        // top-left square is 0..16, and an offset of 4 moves it to 4..20, towards the centre.
        float cornerRadius = mCornerRadius * 2;
        float rl = l + cornerRadius;
        float rt = t + cornerRadius;
        RectF rect = mCornerRect;
        rect.set(l, t, rl, rt);
        rect.offset(offset, offset);
        // Corners are traced clockwise from top-left with start angles 180, 270, 0 and 90, each
        // sweeping 90 degrees; arcTo links each arc to the previous segment with a straight line.
        path.arcTo(rect, 180.0f, 90.0f, false);
        float rr = r - cornerRadius;
        path.lineTo(rr, t);
        rect.set(rr, t, r, rt);
        rect.offset(-offset, offset);
        path.arcTo(rect, 270.0f, 90.0f, false);
        float rb = b - cornerRadius;
        path.lineTo(r, rb);
        rect.set(rr, rb, r, b);
        rect.offset(-offset, -offset);
        path.arcTo(rect, 0.0f, 90.0f, false);
        path.lineTo(rl, b);
        rect.set(l, rb, rl, b);
        rect.offset(offset, -offset);
        path.arcTo(rect, 90.0f, 90.0f, false);
        path.close();
    }

    public final void setThumbnailBitmapOrDefaultImage(Bitmap bitmap) {
        if (bitmap == null) {
            setImageResource(R.drawable.tablist_tab_default_thumbnail);
            setThumbScale(0);
        } else {
            setImageBitmap(bitmap);
            setThumbScale(mRealThumbScale);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.mIsRounded) {
            // Mask first, then border, so the stroke stays visible on top of the masked corners.
            canvas.drawPath(mCornerPath, mCornerPaint);
            canvas.drawPath(mBorderPath, mBorderPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.mIsRounded) {
            float l = getPaddingLeft();
            float t = getPaddingTop();
            float r = getWidth() - getPaddingRight();
            float b = getHeight() - getPaddingBottom();
            // The border follows the padded content bounds with no offset.
            updatePath(mBorderPath, l, t, r, b, 0.0f);
            // The corner path is grown outwards by twice the border width and its arcs pulled back
            // in by the same amount, so its arcs match the border arcs while its straight edges
            // lie outside the view; e.g. border 2 and left padding 2 give l=-2, with the arc
            // square starting at 2, like the border's.
            float offset = (mBorderWidth * 2.0f);
            updatePath(mCornerPath, l - offset, t - offset, r + offset, b + offset, offset);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // The corner mask takes the background color so the clipped corners blend into the view's
        // background.
        this.mCornerPaint.setColor(color);
    }

    public void setCornerRadius(int cornerRadius) {
        this.mCornerRadius = cornerRadius;
    }

    public void setRealThumbScale(int realThumbScale) {
        this.mRealThumbScale = realThumbScale;
    }

    @Override
    public final void setScaleType(ImageView.ScaleType scaleType) {
        throw new UnsupportedOperationException();
    }

    public void setThumbnailProvider(TabThumbnailProvider thumbnailProvider) {
        // Equal providers are ignored, so binding the same provider again does not restart the
        // fetch.
        if (!mThumbnailProvider.equals(thumbnailProvider)) {
            // Checked against the old provider, before it is replaced.
            boolean isSameTab = mThumbnailProvider.isSameTab(thumbnailProvider);
            mThumbnailProvider = thumbnailProvider;
            if (mThumbnailTask != null) {
                // Cancels the previous fetch through the task's f$0 before a new one is started.
                mThumbnailTask.f$0.cancel();
                mThumbnailTask = null;
            }
            mThumbnailTask = mThumbnailProvider.fetchBitmap(mThumbnailTaskCallback);
            boolean isThumbnailLoaded = mThumbnailTask != null;
            // Only when switching to a different tab and a fetch was returned is the old tab's
            // image replaced by the default one; same-tab updates keep the current image.
            if (!isSameTab && isThumbnailLoaded) {
                setThumbnailBitmapOrDefaultImage(null);
            }
        }
    }
}
