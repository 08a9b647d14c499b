/*
 * Installs this adapter's lifecycle delegate as the static delegate of PictureInPictureActivity
 * once the main activity is created with native code, and removes it when that activity is
 * destroyed. The constructor registers the adapter with the callback dispatcher, which delivers
 * both callbacks, and computes a maximum width from the display.
 */
package com.yandex.browser.lib.video.pip;

import android.app.Activity;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.YandexWindow;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.browser.utils.ScreenLockWatcher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.chrome.browser.media.PictureInPictureActivity;

public final class PipActivityAdapter implements ActivityCreateWithNative, ActivityDestroy {
    public PictureInPictureAsyncClient mAsyncClient;
    public final Activity mActivity;
    public final ActivityHandler mHandler;
    public final int mMaxWidth;
    public final FeaturesCommon mOverlayViewHolder;
    public final PipActivityAdapter$LifecycleDelegate mPipLifecycleDelegate = new PipActivityAdapter$LifecycleDelegate(this);
    public final ScreenLockWatcher mScreenLockWatcher;

    public PipActivityAdapter(
            YandexBrowserMainActivity yandexBrowserMainActivity,
            ActivityHandlerImpl activityHandlerImpl,
            YandexWindow yandexWindow,
            FeaturesCommon featuresCommon,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            ScreenLockWatcher screenLockWatcher) {
        this.mActivity = yandexBrowserMainActivity;
        this.mHandler = activityHandlerImpl;
        this.mOverlayViewHolder = featuresCommon;
        this.mScreenLockWatcher = screenLockWatcher;
        // Truncating cast of 95% of the display width: a 1080-pixel display gives 1026.
        this.mMaxWidth = (int) (yandexWindow.mDisplayAndroid.mWidth * 0.95d);
        // Without this registration neither lifecycle callback arrives, so the delegate is never
        // installed.
        activityCallbackDispatcher.addListener(this);
    }

    public final void onActivityCreateWithNative(Bundle bundle) {
        PictureInPictureActivity.sLifecycleDelegate = this.mPipLifecycleDelegate;
    }

    public final void onActivityDestroy() {
        // Clears the static slot only if it still holds this adapter's delegate, so a delegate
        // installed later by another adapter survives this activity's destruction.
        if (this.mPipLifecycleDelegate == PictureInPictureActivity.sLifecycleDelegate) {
            PictureInPictureActivity.sLifecycleDelegate = null;
        }
    }
}
