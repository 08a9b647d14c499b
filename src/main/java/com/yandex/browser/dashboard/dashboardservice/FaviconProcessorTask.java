/*
 * Turns a fetched favicon into dashboard url info once a dashboard lookup finishes. Either
 * callback picks a background color and hands the work to the executor through a small runnable.
 * The processed bitmap and its color then go back through ResultCallback. The favicon-only feature
 * flag and its fill_alpha_percent parameter are read once in the constructor. Together they decide
 * both the background choice and which processing overload is used.
 */
package com.yandex.browser.dashboard.dashboardservice;

import com.yandex.browser.dashboard.db.DashboardInfoWriteRequest$UrlInfo;

import J.N;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl;

import com.yandex.browser.base.utils.NonNullFutureCallback;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.dashboard.dashboardservice.icon.DashboardFaviconProcessor;
import com.yandex.browser.dashboard.dashboardservice.icon.FavIconData;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.pay.base.api.YPay;

import java.util.concurrent.Executor;

/**
 * Built per icon and registered as the callback of a dashboard lookup; each completion, success or
 * failure, schedules exactly one processing run on mExecutor.
 */
public final class FaviconProcessorTask implements NonNullFutureCallback {
    public final boolean mIsFaviconDashboardEnabled;
    public final boolean mIsWhiteBgColor;
    public final DashboardUrl mPageUrl;
    public final Bitmap mIcon;
    public final Executor mExecutor;
    public final ResultCallback mResultCallback;
    public final DashboardFaviconProcessor mIconProcessor;
    public final float mScaleFactor;
    public final int mIconDrawSizePx;
    public final int mRequestedSizePx;
    public final int mIconSizePx;

    public FaviconProcessorTask(DashboardUrl pageUrl,
                                Bitmap icon,
                                int requestedSize,
                                int iconDrawSizePx, float scaleFactor,
                                TabSyncNewTabInfo iconProcessor,
                                Executor executor,
                                ResultCallback resultCallback) {
        mIsFaviconDashboardEnabled = Features.DASHBOARD_FAVICON_ONLY.isEnabled();
        // True only when the feature is on and fill_alpha_percent is 0, which is also its default:
        // integer math maps 0 to 0, while 1 gives 255/100 = 2, so any nonzero percent turns white
        // mode off.
        mIsWhiteBgColor =
            mIsFaviconDashboardEnabled &&
                ConfigCore.getParam_kN8jCws(Features.DASHBOARD_FAVICON_ONLY, "fill_alpha_percent", 0) * 255 / 100 == 0;
        mPageUrl = pageUrl;
        mIcon = icon;
        mRequestedSizePx = requestedSize;
        // The longer side counts as the icon's size, so a 32x48 bitmap counts as 48.
        mIconSizePx = Math.max(icon.getWidth(), icon.getHeight());
        mIconDrawSizePx = iconDrawSizePx;
        mScaleFactor = scaleFactor;
        mIconProcessor = iconProcessor;
        mExecutor = executor;
        mResultCallback = resultCallback;
    }

    // Processes the icon and posts the resulting url info on the UI thread.
    private void processFaviconImpl(int bgColor) {
        final FavIconData favIconData;
        if (mIsFaviconDashboardEnabled) {
            // Passes the smaller of the requested and actual sizes, so requested 64 with a 48px
            // icon gives 48.
            favIconData = mIconProcessor.processFavicon(
                    mIcon, Math.min(mRequestedSizePx, mIconSizePx), bgColor, mScaleFactor);
        } else {
            favIconData = mIconProcessor.processFavicon(mIcon, bgColor, mScaleFactor);
        }

        final DashboardInfoWriteRequest$UrlInfo info =
                new DashboardInfoWriteRequest$UrlInfo(mPageUrl.mUnifiedUrl);
        // Key 1 holds the processed bitmap and key 2 its color after fixColor.
        info.urlDataValues.put(1, favIconData.bitmap);
        info.urlDataValues.put(2, DashboardInfoBundleImpl.fixColor(favIconData.color));
        if (mIsFaviconDashboardEnabled) {
            // This extra entry is written only in favicon-only mode.
            info.urlDataValues.put(8, N.MzVQdgGq(mIcon));
        }

        YPay.runOnUiThread(() -> mResultCallback.onResult(info));
    }

    @Override
    public void onFailure(Throwable ignored) {
        // A failed lookup still produces an icon: the error is dropped and the background falls
        // back to white or transparent, chosen by mode alone.
        final int bgColor = mIsWhiteBgColor ? Color.WHITE : Color.TRANSPARENT;
        final ProcessFaviconRunnable wrapper = new ProcessFaviconRunnable(bgColor);
        mExecutor.execute(wrapper);
    }

    @Override
    public void onSuccess(Object result) {
        DashboardInfoOld info = (DashboardInfoOld) result;
        int bgColor = Color.TRANSPARENT;

        // In white mode a small icon stays transparent: with icon 16, requested 32 and draw size
        // 24 the color stays transparent, while a 32px icon gets white. Outside white mode the
        // color stored for the page url is used, or transparent if there is none.
        if (mIsWhiteBgColor && mIconSizePx < mRequestedSizePx && mIconSizePx < mIconDrawSizePx) {
            bgColor = Color.TRANSPARENT;
        } else if (mIsWhiteBgColor) {
            bgColor = Color.WHITE;
        } else {
            Integer color = info.getBgColorOrDefault(mPageUrl);

            if (color != null) {
                bgColor = color.intValue();
            }
        }

        final ProcessFaviconRunnable wrapper = new ProcessFaviconRunnable(bgColor);
        mExecutor.execute(wrapper);
    }


    /**
     * Carries the chosen color to the executor thread, where processFaviconImpl runs.
     */
    private class ProcessFaviconRunnable implements Runnable {
        private final int mBgColor;

        ProcessFaviconRunnable(int bgColor) {
            mBgColor = bgColor;
        }

        @Override
        public void run() {
            processFaviconImpl(mBgColor);
        }
    }

    public interface ResultCallback {
        void onResult(DashboardInfoWriteRequest$UrlInfo info);
    }
}
