/*
 * Carries, in Object-typed fields, the arguments for building a PictureInPictureViewController,
 * plus that controller once it exists. The first constructor stores the native overlay window
 * handle, activity, overlay holder, tab, screen lock watcher, initial bounds and maximum width.
 * Step 1 of the init task casts these back to build the controller into mViewController. The
 * second constructor puts summarization data of other types into the same slots, so those casts
 * hold only for objects made by the first constructor.
 */
package com.yandex.browser.lib.video.pip;

import android.app.Activity;
import android.graphics.Rect;

import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.summarization.data.model.SummarizationStateModel;
import com.yandex.browser.utils.ScreenLockWatcher;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.url.GURL;

public final class PictureInPictureAsyncClient {
    /**
     * A zero value here makes init step 1 skip building the view controller.
     */
    public long mNativeOverlayWindowAndroid;
    public final Object mActivity;
    public final Object mOverlayViewHolder;
    public final Object mTab;
    public final Object mScreenLockWatcher;
    public final Object mInitBounds;
    public final int mMaxWidth;
    /**
     * Stays null until init step 1 builds a controller. Later steps test it before using it.
     */
    public Object mViewController;

    public PictureInPictureAsyncClient(long nativeOverlayWindowAndroid, Activity activity, FeaturesCommon featuresCommon, Tab tab, ScreenLockWatcher screenLockWatcher, Rect rect, int maxWidth) {
        this.mNativeOverlayWindowAndroid = nativeOverlayWindowAndroid;
        this.mActivity = activity;
        this.mOverlayViewHolder = featuresCommon;
        this.mTab = tab;
        this.mScreenLockWatcher = screenLockWatcher;
        this.mInitBounds = rect;
        this.mMaxWidth = maxWidth;
    }

    public PictureInPictureAsyncClient(GURL gurl, String text, ArrayList items, List values, GURL secondUrl, long longValue, int intValue, SummarizationStateModel.DataType dataType) {
        this.mActivity = gurl;
        this.mOverlayViewHolder = text;
        this.mTab = items;
        this.mScreenLockWatcher = values;
        this.mInitBounds = secondUrl;
        this.mNativeOverlayWindowAndroid = longValue;
        this.mMaxWidth = intValue;
        this.mViewController = dataType;
    }
}
