/*
 * Acts as a Drawable that delegates size, drawing, alpha and color filter to the current mArtist,
 * which starts as the empty artist with zero size. setBounds stores a top padding that centers the
 * artist vertically, and draw applies it as a translation. Two lazy providers build a reviews
 * artist and a rating artist on first request, choosing their form from mShowOnlyIcon, which the
 * constructor sets to true.
 */
package com.yandex.browser.website.reviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.yandex.browser.base.lazy.StandaloneLazyProvider;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.function.Supplier;

import ru.rustore.sdk.appupdate.e0;

public final class WebsiteReviewsDrawable extends Drawable {
    @NonNull
    public final Context mContext;
    @NonNull
    public final e0 mRemoteRatingIcon;
    public final boolean mShowOnlyIcon;
    @NonNull
    public final StandaloneLazyProvider mReviewsArtist = new StandaloneLazyProvider(new Supplier() {
         public Object get() {
            return !mShowOnlyIcon ? new TrayReviewsArtist(mContext) : new MenuReviewsArtist(mContext);
         }
    }, 0);
    @NonNull
    public final StandaloneLazyProvider mRatingArtist = new StandaloneLazyProvider(new Supplier() {
         public Object get() {
            WebsiteReviewsDrawable that = WebsiteReviewsDrawable.this;
            // Registers this drawable with the remote rating icon.
            ((ArrayList) mRemoteRatingIcon.g).add(new WebsiteReviewsDrawable$$ExternalSyntheticLambda2(that));
            // The horizontal offset is 0 in icon-only mode, otherwise the tray icon offset
            // dimension.
            return new ModernRatingArtist(mContext, mRemoteRatingIcon, (mShowOnlyIcon ?
                    0 : mContext.getResources().getDimensionPixelSize(R.dimen.bro_website_reviews_tray_icon_offset_x)));
         }
    }, 0);
    @NonNull
    public WebsiteReviewsDrawable$Artist mArtist;
    public int mPaddingTop;
    @NonNull
    public final ColorTheme mTheme;

    public WebsiteReviewsDrawable(
            @NonNull Context mContext,
            @NonNull e0 mRemoteRatingIcon
    ) {
        mArtist = WebsiteReviewsDrawable$Artist.EMPTY;
        mTheme = ColorTheme.Default;
        this.mContext = mContext;
        this.mRemoteRatingIcon = mRemoteRatingIcon;
        this.mShowOnlyIcon = true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        // Shifts the artist down by the padding from setBounds so its content sits centered in the
        // bounds.
        canvas.translate(0.0f, (float)mPaddingTop);
        mArtist.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return mArtist.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mArtist.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {
        mArtist.setAlpha(alpha);
        // Requests a redraw so the new alpha shows.
        invalidateSelf();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Example: a bounds height of 40 and an artist height of 24 give padding 8; 41 and 24 give
        // 17/2 = 8. A taller artist makes it negative. It uses the artist current at this call, so
        // a later artist change keeps the old padding until bounds are set again.
        mPaddingTop = ((bottom - top) - mArtist.getIntrinsicHeight()) / 2;
        super.setBounds(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mArtist.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
