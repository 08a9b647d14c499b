/*
 * Draws two drawables, a source and a destination, stacked on one shared center point of the view.
 * Setting either drawable wraps it in a DrawableArtist and records its intrinsic size times the
 * current image scale, and setImageScale rescales those stored sizes in place. onSizeChanged
 * recomputes the shared center and raises two flags, and onDraw consumes each flag by recentering
 * that artist before drawing. In every draw the source is drawn at its stored size with no
 * rotation, and the destination at zero width and height, rotated by -90.
 */
package ru.yandex.searchplugin.dialog.fab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.alice.oknyx.OknyxAccessibilityDelegate;
import com.yandex.alicekit.core.artist.DrawableArtist;

public class AnimatedSwapView extends View {
    public final float mSrcScale = 1.0f;
    public final int mDstAngle = -90;
    public DrawableArtist mDstArtist;
    public int mDstHeight;
    public int mDstWidth;
    public boolean mIsSizeChangedDst;
    public boolean mIsSizeChangedSrc;
    public float mImageScale = 1.0f;
    public int mSrcHeight;
    public DrawableArtist mSrcArtist;
    public int mSrcWidth;
    /**
     * Half the view width, used as both the x and the y of each artist's center; for a width of
     * 101 it is 50.
     */
    public int mCenter;

    public AnimatedSwapView(Context context) {
        this(context, null, 0);
    }

    public AnimatedSwapView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AnimatedSwapView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setAccessibilityDelegate(new OknyxAccessibilityDelegate(4));
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        // A flag is cleared only once its artist exists, so a size change seen before a drawable
        // is set is still applied on the first draw after it arrives.
        if (this.mIsSizeChangedSrc) {
            DrawableArtist artist = this.mSrcArtist;
            if (artist != null) {
                int center = this.mCenter;
                artist.setCenter(center, center);
                this.mIsSizeChangedSrc = false;
            }
        }
        if (this.mIsSizeChangedDst) {
            DrawableArtist artist = this.mDstArtist;
            if (artist != null) {
                int center = this.mCenter;
                artist.setCenter(center, center);
                this.mIsSizeChangedDst = false;
            }
        }
        canvas.save();
        DrawableArtist srcArtist = this.mSrcArtist;
        if (srcArtist != null) {
            srcArtist.setSize(this.mSrcWidth * 1.0f, this.mSrcHeight * 1.0f);
            DrawableArtist currentSrcArtist = this.mSrcArtist;
            currentSrcArtist.mRotation = 0;
            currentSrcArtist.draw(canvas);
        }
        DrawableArtist dstArtist = this.mDstArtist;
        if (dstArtist != null) {
            dstArtist.setSize(this.mDstWidth * 0.0f, this.mDstHeight * 0.0f);
            DrawableArtist currentDstArtist = this.mDstArtist;
            currentDstArtist.mRotation = -90;
            currentDstArtist.draw(canvas);
        }
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The height is not used, so in a non-square view the center sits at half the width on
        // both axes.
        this.mCenter = width / 2;
        this.mIsSizeChangedSrc = true;
        this.mIsSizeChangedDst = true;
    }

    public void setDstDrawable(Drawable drawable) {
        DrawableArtist drawableArtist = new DrawableArtist(drawable);
        drawableArtist.mIsVisible = true;
        this.mDstArtist = drawableArtist;
        int center = this.mCenter;
        drawableArtist.setCenter(center, center);
        this.mDstWidth = (int) (drawable.getIntrinsicWidth() * this.mImageScale);
        this.mDstHeight = (int) (drawable.getIntrinsicHeight() * this.mImageScale);
        invalidate();
    }

    public void setImageScale(float imageScale) {
        float oldScale = this.mImageScale;
        this.mImageScale = imageScale;
        if (this.mSrcArtist != null) {
            // Sizes are scaled by the ratio of new to old scale and truncated to int. For example,
            // a width of 33 at scale 1.0 becomes 49 at scale 1.5, and repeated changes can lose
            // pixels to that truncation.
            this.mSrcWidth = (int) ((this.mSrcWidth * imageScale) / oldScale);
            this.mSrcHeight = (int) ((this.mSrcHeight * imageScale) / oldScale);
        }
        if (this.mDstArtist != null) {
            this.mDstWidth = (int) ((this.mDstWidth * imageScale) / oldScale);
            this.mDstHeight = (int) ((this.mDstHeight * imageScale) / oldScale);
        }
        invalidate();
    }

    public void setSrcDrawable(Drawable drawable) {
        DrawableArtist drawableArtist = new DrawableArtist(drawable);
        drawableArtist.mIsVisible = true;
        this.mSrcArtist = drawableArtist;
        // Unlike setDstDrawable, no center is set here; the source gets mCenter in onDraw only
        // while mIsSizeChangedSrc is still set.
        this.mSrcWidth = (int) (drawable.getIntrinsicWidth() * this.mImageScale);
        this.mSrcHeight = (int) (drawable.getIntrinsicHeight() * this.mImageScale);
        invalidate();
    }
}
