/*
 * Paints a page tile: a main-color circle or rounded rectangle, then whatever the subclass draws
 * above it, then a logo bitmap, a favicon or the host as text, centered in the bounds. Layout is
 * worked out inside draw only while mNeedsUpdate is set; the flag starts true and is set again on
 * each bounds change. The results are cached in mBitmapRect, mHostRect and mHostToDraw, so
 * changing the bitmaps or the host does not alter the layout until the flag is set again.
 */
package com.yandex.browser.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;

import com.evraro.cookies.PropertyKt;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.fonts.TypefaceUtils;
import com.yandex.browser.tabgroups.base.TabletTabGroupCellDrawable;
import com.yandex.yazeka.R;

public abstract class AbstractCellDrawable extends Drawable {
    public String mPageTitle;
    public final String mPageUrlString;
    public float mXRadius;
    public float mYRadius;
    public final String mHostName;
    public final Rect mBitmapRect = new Rect();
    public final Rect mHostRect = new Rect();
    public final Paint mPaintHost = new Paint();
    public final Paint mPaintAbove = new Paint();
    public final Paint mPaintMainColor = new Paint();
    public final Rect mTempRect = new Rect();
    public String mHostToDraw;
    public final Point mLogoSize = new Point();
    public final Point mContentSize = new Point();
    public final Point mFavIconSize = new Point();
    public final Point mTextBoundsSize = new Point();
    public String mLogoTitle;
    public Bitmap mLogoBitmap;
    public Bitmap mFavIconBitmap;
    public int mScreenDensity;
    public final int mStroke;
    public int mMaxFavIconSize;
    public boolean mNeedsUpdate = true;

    public AbstractCellDrawable(Context context, Uri mainUrl, String title, String hostName, String domainA11y) {
        this.mXRadius = 0.0f;
        this.mYRadius = 0.0f;
        // Only mPaintAbove gets the additive transfer mode and, through setColorFilter, the color
        // filter; the main-color and host paints are left alone.
        mPaintAbove.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        mPaintMainColor.setAntiAlias(true);
        Resources res = context.getResources();
        this.mStroke = (int) res.getDimension(R.dimen.circle_stroke_size);
        this.mPageUrlString = Uri.parse(PropertyKt.decodeIDN(mainUrl.toString())).toString();
        this.mHostName = hostName;
        // When UrlUtils.isLikeUrl judges the title to look like the URL, the title is replaced by
        // the lowercased host, so hostName must not be null in that case.
        this.mPageTitle = UrlUtils.isLikeUrl(this.mPageUrlString, title) ? hostName.toLowerCase() : title;
        this.mLogoTitle = domainA11y;
        this.mPaintHost.setAntiAlias(true);
        this.mPaintHost.setTextSize(res.getDimension(R.dimen.bro_cell_title_font_size));
        this.mPaintHost.setTypeface(TypefaceUtils.getFontFromResource(context, R.font.ys_text_bold));
        this.mMaxFavIconSize = context.getResources().getDimensionPixelSize(R.dimen.bro_web_max_fav_icon_size);
    }

    /**
     * Scales both logo sides by limit / size when size exceeds limit, which keeps the aspect
     * ratio. For example, a 200x100 logo with size 200 and limit 100 becomes 100x50. The method
     * reads the current mLogoSize, so successive calls compound.
     */
    public final void calculateLogoSizeIfNeeded(int i, float f) {
        float f2 = (float) i;
        if (f2 > f) {
            float f3 = f / f2;
            this.mLogoSize.x = Math.round(((float) this.mLogoSize.x) * f3);
            this.mLogoSize.y = Math.round(((float) this.mLogoSize.y) * f3);
        }
    }

    public final void draw(Canvas canvas) {
        if (isCircleShape()) {
            // The center and radius all come from half the bounds width, measured from the canvas
            // origin rather than from bounds.left; the height is not used.
            float width = (float) (getBounds().width() / 2);
            canvas.drawCircle(width, width, width, this.mPaintMainColor);
        } else if (drawMainColorOnBackground()) {
            canvas.drawRoundRect(new RectF(getBounds()), this.mXRadius, this.mYRadius, this.mPaintMainColor);
        }
        if (this.mNeedsUpdate) {
            // Cleared at each layout pass, so host text is drawn only after a pass that takes the
            // host branch with isDrawHost true.
            this.mHostToDraw = null;
            Bitmap logoBitmap = this.mLogoBitmap;
            if (logoBitmap != null) {
                int i;
                int i2;
                this.mLogoSize.x = logoBitmap.getScaledWidth(this.mScreenDensity);
                this.mLogoSize.y = this.mLogoBitmap.getScaledHeight(this.mScreenDensity);
                Rect bounds = getBounds();
                // A logo side longer than the bound minus 10 px makes that reduced value the
                // limit; otherwise the limit is the full bound.
                if (this.mLogoSize.x > bounds.width() - 10) {
                    i = bounds.width() - 10;
                } else {
                    i = bounds.width();
                }
                if (this.mLogoSize.y > bounds.height() - 10) {
                    i2 = bounds.height() - 10;
                } else {
                    i2 = bounds.height();
                }
                float f = ((float) this.mLogoSize.x) / ((float) i);
                float f2 = ((float) this.mLogoSize.y) / ((float) i2);
                // A logo that fills more than 90% of its limit on either side is shrunk by
                // dividing by the larger ratio plus 0.1. Example: 100x100 bounds and a 95x50 logo
                // give limits 90 and 100 and ratios of about 1.06 and 0.5. The logo becomes 82x43;
                // its aspect ratio is under 2 and 43 is below 100 / 2, so it stays 82x43.
                if (f > 0.9f || f2 > 0.9f) {
                    float max = 0.1f + Math.max(f, f2);
                    this.mLogoSize.x = Math.round(((float) this.mLogoSize.x) / max);
                    this.mLogoSize.y = Math.round(((float) this.mLogoSize.y) / max);
                }
                // A logo no more than twice as long as it is wide is capped only by half the
                // height limit, using integer division. A longer one is capped first by the
                // subclass width limit and then by the height limit, applied to the already scaled
                // size.
                if (((float) Math.max(this.mLogoSize.x, this.mLogoSize.y)) / ((float) Math.min(this.mLogoSize.x, this.mLogoSize.y)) <= 2.0f) {
                    calculateLogoSizeIfNeeded(this.mLogoSize.y, (float) (i2 / 2));
                } else {
                    float maxWidth = getMaxWidth(i);
                    float maxHeight = getMaxHeight(i2);
                    calculateLogoSizeIfNeeded(this.mLogoSize.x, maxWidth);
                    calculateLogoSizeIfNeeded(this.mLogoSize.y, maxHeight);
                }
                Gravity.apply(17, this.mLogoSize.x, this.mLogoSize.y, bounds, this.mBitmapRect);
            } else {
                Bitmap favIconBitmap = this.mFavIconBitmap;
                if (favIconBitmap == null || !isDrawFavIcon()) {
                    Rect bounds = getBounds();
                    // The host text may use 80% of the bounds width, less the width of the
                    // ellipsis.
                    float width2 = ((float) bounds.width()) * 0.8f;
                    this.mContentSize.x = this.mHostRect.width();
                    this.mContentSize.y = this.mHostRect.height() + (this.mStroke * 2);
                    if (isDrawHost()) {
                        // The host gets a leading space; breakText counts how many characters fit,
                        // and when not all of them fit the rest is replaced by '…'.
                        String substring = " " + this.mHostName;
                        String concat = Character.valueOf('…').toString();
                        int breakText = this.mPaintHost.breakText(substring, true, width2 - this.mPaintHost.measureText(concat), null);
                        if (breakText < substring.length()) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(substring.substring(0, breakText));
                            stringBuilder.append(concat);
                            substring = stringBuilder.toString();
                        }
                        this.mPaintHost.getTextBounds(substring, 0, substring.length(), this.mHostRect);
                        width2 = this.mPaintHost.measureText(substring);
                        Rect rect = this.mHostRect;
                        // getTextBounds gives tight ink bounds, so the right edge is reset to left
                        // plus the measureText advance, and the width used for centering matches
                        // the drawn string.
                        rect.right = Math.round(((float) rect.left) + width2);
                        this.mHostToDraw = substring;
                    }
                    // This runs even when isDrawHost is false, but then mHostToDraw stays null and
                    // no text is drawn.
                    Gravity.apply(17, this.mHostRect.width(), this.mHostRect.height(), bounds, this.mHostRect);
                } else {
                    int i = this.mMaxFavIconSize;
                    this.mFavIconSize.x = i;
                    this.mFavIconSize.y = i;
                    // Only the tablet tab-group subclass keeps the favicon's aspect ratio: a 64x32
                    // icon with a 32 px maximum becomes 32x16 through integer math, while the
                    // others stay square.
                    if (this instanceof TabletTabGroupCellDrawable) {
                        int width = favIconBitmap.getWidth();
                        int height = favIconBitmap.getHeight();
                        if (width > height) {
                            this.mFavIconSize.y = height * this.mMaxFavIconSize / width;
                        } else {
                            this.mFavIconSize.x = width * this.mMaxFavIconSize / height;
                        }
                    }
                    // With no text, the content box equals the favicon size, so aligning the
                    // icon's horizontal edges to the centered content box keeps the icon centered.
                    this.mTextBoundsSize.x = 0;
                    this.mTextBoundsSize.y = 0;
                    this.mContentSize.x = this.mFavIconSize.x;
                    this.mContentSize.y = Math.max(this.mFavIconSize.y, this.mTextBoundsSize.y);
                    Gravity.apply(17, this.mContentSize.x, this.mContentSize.y, getBounds(), this.mTempRect);
                    Gravity.apply(17, this.mFavIconSize.x, this.mFavIconSize.y, getBounds(), this.mBitmapRect);
                    this.mBitmapRect.left = this.mTempRect.left;
                    this.mBitmapRect.right = this.mTempRect.left + this.mFavIconSize.x;
                }
            }
            this.mNeedsUpdate = false;
        }
        drawAboveBackground(canvas);
        // A logo takes precedence over a favicon, and the bitmap is stretched to fill mBitmapRect.
        Bitmap bitmap = this.mLogoBitmap;
        if (bitmap == null) {
            bitmap = this.mFavIconBitmap;
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, this.mBitmapRect, null);
        }
        String hostToDraw = this.mHostToDraw;
        if (hostToDraw != null) {
            // The bottom of mHostRect serves as the text baseline.
            canvas.drawText(hostToDraw, 0, hostToDraw.length(), (float) this.mHostRect.left, (float) this.mHostRect.bottom, this.mPaintHost);
        }
    }

    public abstract void drawAboveBackground(Canvas canvas);

    public boolean drawMainColorOnBackground() {
        return true;
    }

    public abstract boolean isDrawFavIcon();

    public abstract boolean isDrawHost();

    public abstract float getMaxHeight(int i);

    public abstract float getMaxWidth(int i);

    public boolean isCircleShape() {
        return false;
    }

    public final void setAlpha(int i) {
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.mPaintAbove.setColorFilter(colorFilter);
    }

    public final int getOpacity() {
        return drawMainColorOnBackground() ? -2 : -1;
    }

    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Makes the next draw redo the layout for the new size.
        this.mNeedsUpdate = true;
    }
}
