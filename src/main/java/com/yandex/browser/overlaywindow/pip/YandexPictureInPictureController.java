/*
 * Ties picture-in-picture handling to the main browser activity's lifecycle. The constructor
 * registers this object with the activity callback dispatcher and a screen-lock observer with the
 * screen-lock watcher. Start and resume hand dismissal to a
 * FullscreenVideoPictureInPictureController obtained from a lazy provider, and destroy unregisters
 * the screen-lock observer and that controller's observers. Configuration changes record whether
 * the activity is currently in picture-in-picture mode, and a video overlay is offered only while
 * fullscreen.
 */
package com.yandex.browser.overlaywindow.pip;

import android.content.res.Configuration;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.fullscreen.FullscreenController;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.omnibar.OmnibarViewController;
import com.yandex.browser.overlaywindow.OverlayWindowController;
import com.yandex.browser.render.UniRenderView;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.utils.ScreenLockWatcher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.ioc.ActivityStartStop;
import com.yandex.ioc.ConfigurationChange;
import com.yandex.browser.report.reporter.OverlayWindowReporter$OverlayWindowVideoActionInfoCommon;
import com.yandex.yatagan.Optional;

import org.chromium.chrome.browser.media.FullscreenVideoPictureInPictureController;

public final class YandexPictureInPictureController implements ActivityDestroy, ActivityStartStop,
        ActivityPauseResume, ConfigurationChange, OverlayWindowController {

    public final YandexBrowserMainActivity mActivity;

    public final FullscreenController mFullscreenController;

    public final ScreenLockWatcher mScreenLockWatcher;

    /**
     * Supplies the fullscreen-video picture-in-picture controller; every lifecycle callback below
     * casts the result of get() to FullscreenVideoPictureInPictureController.
     */
    public final LazyProvider mPictureInPictureController;

    /**
     * Held in a field so the same instance added to mScreenLockWatcher in the constructor can be
     * removed in onActivityDestroy.
     */
    public final YandexPictureInPictureController$PipScreenLockWatcher mPipScreenLockWatcher;

    /**
     * Picture-in-picture state last recorded by onActivityConfigurationChanged; starts false.
     */
    public boolean mIsInPictureInPictureMode;

    public YandexPictureInPictureController(YandexBrowserMainActivity activity,
                                     ActivityCallbackDispatcher activityCallbackDispatcher,
                                     FullscreenController fullscreenController,
                                     FullscreenState fullscreenState,
                                     UniRenderView uniRenderView,
                                     ScreenLockWatcher screenLockWatcher,
                                     Optional optionalRenderViewObserver) {

        mPictureInPictureController = LazyProvider.lazy(new YandexPictureInPictureController$PipControllerSupplier(this));
        mPipScreenLockWatcher = new YandexPictureInPictureController$PipScreenLockWatcher();
        new OmnibarViewController.HideOnFullscreen(this, 2);
        mActivity = activity;
        mFullscreenController = fullscreenController;
        mScreenLockWatcher = screenLockWatcher;
        screenLockWatcher.addObserver(mPipScreenLockWatcher);

        // Registering with the dispatcher is what lets this object receive the start, resume,
        // destroy and configuration callbacks below.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public boolean canBeShownForVideo() {
        // The overlay is allowed only while the fullscreen controller's state reports fullscreen.
        return mFullscreenController.mFullscreenState.isFullscreen();
    }

    @Override
    public void stopOverlayWindow() {
    }

    @Override
    public boolean attemptStartOverlayWindow(BaseTabController tabController,
                                             OverlayWindowReporter$OverlayWindowVideoActionInfoCommon iotObject) {
        if (tabController != null) {
            Config.isBrowser();
        }
        return false;
    }

    @Override
    public void onActivityStart() {
        FullscreenVideoPictureInPictureController pictureInPictureController = (FullscreenVideoPictureInPictureController) mPictureInPictureController.get();
        // On start, dismissal is attempted only if the picture-in-picture controller has a dismiss
        // pending; on resume it is requested without that check.
        if (pictureInPictureController.mDismissPending) {
            pictureInPictureController.dismissActivityIfNeeded(pictureInPictureController.mActivity, 8);
        }
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void onActivityResume() {
        FullscreenVideoPictureInPictureController pictureInPictureController = (FullscreenVideoPictureInPictureController) mPictureInPictureController.get();
        pictureInPictureController.dismissActivityIfNeeded(pictureInPictureController.mActivity, 0);
    }

    @Override
    public void onActivityDestroy() {
        // Unregistered first so the screen-lock observer is no longer notified after the activity
        // is destroyed.
        mScreenLockWatcher.removeObserver(mPipScreenLockWatcher);
        FullscreenVideoPictureInPictureController pictureInPictureController = (FullscreenVideoPictureInPictureController) mPictureInPictureController.get();
        pictureInPictureController.removeObserversIfNeeded();
    }

    @Override
    public void onActivityConfigurationChanged(Configuration configuration) {
        boolean oldIsInPictureInPictureMode = mIsInPictureInPictureMode;
        boolean isInPictureInPictureMode = mActivity.isInPictureInPictureMode();
        // Only a real transition updates the stored flag; a configuration change such as rotation
        // with no picture-in-picture change returns early.
        if (isInPictureInPictureMode == oldIsInPictureInPictureMode) {
            return;
        }
        mIsInPictureInPictureMode = isInPictureInPictureMode;
    }
}
