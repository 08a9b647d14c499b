/*
 * Draws the thumbnail for one password entry and keeps it in step with a DashboardThumbnailData.
 * The constructor seeds the cell with the data's URL, title, host (target host, else default host)
 * and logo title. It then registers a listener that copies bitmaps, colors and titles into the
 * inherited fields and calls invalidateSelf. The data holds that listener only through a
 * WeakReference, so the drawable's own field is what keeps it alive. The listener runs once right
 * away, so the first draw already shows the current data.
 */
package com.yandex.browser.passman.passwordlist.personaldata;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.dashboard.DashboardThumbnailData;
import com.yandex.browser.dashboard.ThumbnailData$InvalidateListener;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.ui.AbstractCellDrawable;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class PasswordThumbnailDrawable extends AbstractCellDrawable {
   /**
    * The listener's first run in the constructor overwrites this at once; isDrawFavIcon reads it.
    */
   public boolean mIsDefaultFavIcon = true;
   /**
    * Strong reference the data's WeakReference depends on: drop this field and the listener can be
    * collected, after which updates silently stop.
    */
   public final ThumbnailData$InvalidateListener mListener;

   public PasswordThumbnailDrawable(PassmanBaseActivity activity, DashboardThumbnailData data) {
      super(
         activity,
         data.pageUrl,
         data.pageTitle,
         data.targetHostName == null ? data.defaultHostName : data.targetHostName,
         data.logoTitle
      );
      this.mListener = new ThumbnailData$InvalidateListener() {
         public final void onInvalidate() {
            Bitmap logoBitmap = data.logoBitmap;
            Bitmap favIconBitmap = data.favIconBitmap;
            PasswordThumbnailDrawable.this.mLogoBitmap = logoBitmap;
            PasswordThumbnailDrawable.this.mFavIconBitmap = favIconBitmap;
            PasswordThumbnailDrawable.this.mNeedsUpdate = true;
            PasswordThumbnailDrawable.this.invalidateSelf();
            int mainColor = data.mainColor;
            PasswordThumbnailDrawable.this.mPaintMainColor.setColor(mainColor);
            PasswordThumbnailDrawable.this.invalidateSelf();
            int textColor = data.textColor;
            PasswordThumbnailDrawable.this.mPaintHost.setColor(textColor);
            PasswordThumbnailDrawable.this.mNeedsUpdate = true;
            PasswordThumbnailDrawable.this.invalidateSelf();
            String pageTitle = data.pageTitle;
            // A title that merely repeats the URL is replaced by the lowercased host, so the cell
            // shows a readable name.
            if (UrlUtils.isLikeUrl(PasswordThumbnailDrawable.this.mPageUrlString, pageTitle)) {
               pageTitle = PasswordThumbnailDrawable.this.mHostName.toLowerCase();
            }

            // Flags a re-layout only when the title really changed, avoiding needless redraw work
            // on repeated invalidations.
            if (!Objects.equals(pageTitle, PasswordThumbnailDrawable.this.mPageTitle)) {
               PasswordThumbnailDrawable.this.mPageTitle = pageTitle;
               PasswordThumbnailDrawable.this.mNeedsUpdate = true;
               PasswordThumbnailDrawable.this.invalidateSelf();
            }

            String logoTitle = data.logoTitle;
            if (!Objects.equals(logoTitle, PasswordThumbnailDrawable.this.mLogoTitle)) {
               PasswordThumbnailDrawable.this.mLogoTitle = logoTitle;
               PasswordThumbnailDrawable.this.mNeedsUpdate = true;
               PasswordThumbnailDrawable.this.invalidateSelf();
            }

            PasswordThumbnailDrawable.this.mIsDefaultFavIcon = data.isDefaultFavIcon;
            // Re-read from resources on every update, so the cap follows the activity's current
            // configuration.
            PasswordThumbnailDrawable.this.mMaxFavIconSize = activity.getResources().getDimensionPixelSize(R.dimen.bro_web_max_fav_icon_size);
            PasswordThumbnailDrawable.this.invalidateSelf();
         }
      };
      data.listeners.addObserver(new WeakReference<>(this.mListener));
      // Pulls the current data immediately instead of waiting for the first change event.
      this.mListener.onInvalidate();
   }

   @Override
   public final void drawAboveBackground(Canvas canvas) {
   }

   @Override
   public final float getMaxHeight(int thumbnailHeight) {
      // The thumbnail may use its full height.
      return thumbnailHeight;
   }

   @Override
   public final float getMaxWidth(int thumbnailWidth) {
      return thumbnailWidth;
   }

   @Override
   public final boolean isDrawFavIcon() {
      // A favicon is drawn only when the data reports a real icon, not the default placeholder.
      return !this.mIsDefaultFavIcon;
   }

   @Override
   public final boolean isDrawHost() {
      return true;
   }
}
