/*
 * Processes a favicon off the UI thread as an AsyncTask and reports the result through a callback.
 * The constructor fixes the background color and target size from the icon's own dimensions.
 * doInBackground runs the processor, optionally adds the N.MzVQdgGq result, and stores any
 * throwable in mFailure. onPostExecute reads mFailure to choose between onSuccess and onFailure.
 */
package com.yandex.browser.dashboard.dashboardservice;

import J.N;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.yandex.browser.base.utils.NonNullFutureCallback;
import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.dashboardservice.icon.DashboardFaviconProcessor;
import com.yandex.browser.dashboard.dashboardservice.icon.FavIconData;

public final class FaviconProcessorAsyncTask
    extends AsyncTask<Void, Void, FaviconData> {
    public final Bitmap mFavIcon;
    public final DashboardFaviconProcessor mIconProcessor;
    public final int mBgColor;
    public final int mRequestedSizePx;
    public final float mScaleFactor;
    public final boolean mRequestMeanColor;
    public final NonNullFutureCallback mCallback;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs only after the
     * background step finishes.
     */
    public Throwable mFailure;

    public FaviconProcessorAsyncTask(Bitmap favIcon,
                                     int iconDrawSizePx,
                                     int requestedSizePx,
                                     int bgColor,
                                     float scaleFactor,
                                     boolean requestMeanColor,
                                     DashboardFaviconProcessor iconProcessor,
                                     NonNullFutureCallback callback) {
        mFavIcon = favIcon;

        final int iconSizePx = Math.max(favIcon.getWidth(), favIcon.getHeight());

        // Example with favicon-only mode on: a 32px icon with draw size 48 and requested size 40
        // gets a transparent background. A 44px icon keeps bgColor, since 44 is not below 40.
        if (Features.DASHBOARD_FAVICON_ONLY.isEnabled() && iconSizePx < iconDrawSizePx) {
            if (iconSizePx < requestedSizePx) {
                mBgColor = Color.TRANSPARENT;
            } else {
                mBgColor = bgColor;
            }
        } else {
            mBgColor = bgColor;
        }

        // The stored size is the smaller of the icon and draw sizes, so requestedSizePx only
        // affects the background choice above. A 64px icon with draw size 48 stores 48.
        mRequestedSizePx = Math.min(iconSizePx, iconDrawSizePx);
        mScaleFactor = scaleFactor;
        mRequestMeanColor = requestMeanColor;
        mIconProcessor = iconProcessor;
        mCallback = callback;
    }

    @Override
    public FaviconData doInBackground(Void... ignored) {
        try {
            // The overload without a size is used when favicon-only mode is off, so
            // mRequestedSizePx matters only when the feature is on.
            final boolean isCircleCropEnabled = Features.DASHBOARD_FAVICON_ONLY.isDisabled();

            final FavIconData favIconData = isCircleCropEnabled
                ? mIconProcessor.processFavicon(mFavIcon, mBgColor, mScaleFactor)
                : mIconProcessor.processFavicon(mFavIcon, mRequestedSizePx, mBgColor, mScaleFactor);

            final Integer meanColor = mRequestMeanColor ? N.MzVQdgGq(mFavIcon) : null;
            return new FaviconData(favIconData.bitmap, favIconData.color, meanColor);
        } catch (Throwable e) {
            mFailure = e;
        }

        return null;
    }

    @Override
    public void onPostExecute(FaviconData faviconData) {
        if (mFailure == null) {
            mCallback.onSuccess(faviconData);
        } else {
            mCallback.onFailure(mFailure);
        }
    }
}
