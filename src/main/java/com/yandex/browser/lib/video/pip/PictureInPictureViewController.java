/*
 * Owns one picture-in-picture overlay. The constructor builds a WindowAndroid on the application
 * context, creates the bounds provider and bridge, and registers observers on the initiator tab
 * and the screen lock watcher. PictureInPictureInitTask later fills in mCompositorView,
 * mPipVideoView and mPipLayoutChangeListener, and it uses the bridge and bounds provider. destroy
 * undoes this: it tears down the overlay window, the native window and the compositor view and its
 * listener. It also marks the video controls released and unregisters both observers.
 */
package com.yandex.browser.lib.video.pip;

import J.N;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;


import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.overlaywindow.OverlayViewHolder;
import com.yandex.browser.passman.passwordlist.PasswordListViewController$2;
import com.yandex.browser.pip.PipVideoView;
import com.yandex.browser.utils.ScreenLockWatcher;

import flex.parser.JsonParser;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.components.thinwebview.internal.CompositorViewImpl;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.ui.display.DisplayAndroid;

import yads.AliceTabComponent;

public final class PictureInPictureViewController {
    /**
     * Handle to the native overlay window. A value of 0 means there is none, and destroy then
     * skips the native call.
     */
    public long mNativeOverlayWindowAndroid;
    public final Activity mActivity;
    public final FeaturesCommon mOverlayViewHolder;
    public final Tab mInitiatorTab;
    public final ScreenLockWatcher mScreenLockWatcher;
    public PictureInPictureViewController$TabObserver mTabObserver;
    public final Rect mVideoSize;
    public final DataUsageStorage mBoundsProvider;
    public final int mMaxWidth;
    public final JsonParser mPictureInPictureBridge;
    public CompositorViewImpl mCompositorView;
    public final WindowAndroid mWindowAndroid;
    public PictureInPictureViewController$OverlayLayoutListener mPipLayoutChangeListener;
    public PipVideoView mPipVideoView;
    public int mPlaybackState;
    public final PasswordListViewController$2 mPipScreenLockWatcher;

    public PictureInPictureViewController(long nativeOverlayWindowAndroid, Activity activity, FeaturesCommon featuresCommon, Tab tab, ScreenLockWatcher screenLockWatcher, Rect rect, int maxWidth) {
        Context applicationContext = activity.getApplicationContext();
        WindowAndroid windowAndroid = new WindowAndroid(applicationContext, DisplayAndroid.getNonMultiDisplay(applicationContext));
        this.mPipScreenLockWatcher = new PasswordListViewController$2(this, 1);
        this.mNativeOverlayWindowAndroid = nativeOverlayWindowAndroid;
        this.mActivity = activity;
        this.mOverlayViewHolder = featuresCommon;
        this.mInitiatorTab = tab;
        this.mScreenLockWatcher = screenLockWatcher;
        this.mVideoSize = rect;
        this.mMaxWidth = maxWidth;
        this.mBoundsProvider = new DataUsageStorage(this);
        this.mWindowAndroid = windowAndroid;
        this.mPictureInPictureBridge = new JsonParser(new Storage(this, 20));
        this.mTabObserver = new PictureInPictureViewController$TabObserver(this);
        // The observers registered here stay attached until destroy removes them.
        this.mInitiatorTab.addObserver(this.mTabObserver);
        this.mScreenLockWatcher.addObserver(this.mPipScreenLockWatcher);
    }

    public final void destroy(boolean fromNative) {
        ((OverlayViewHolder) this.mOverlayViewHolder.mFeatureOverrideMap).destroyOverlayWindow();
        // When fromNative is true, the native side started the teardown, so the native destroy
        // call is skipped. A 0 handle is skipped as well.
        if (!fromNative && this.mNativeOverlayWindowAndroid != 0) {
            N.MuqI8nfG(this.mNativeOverlayWindowAndroid);
        }
        if (this.mCompositorView != null) {
            // The listener is removed before the compositor is released. It is then set to null so
            // a second destroy does not try to remove it again.
            if (this.mPipLayoutChangeListener != null) {
                this.mCompositorView.mView.removeOnLayoutChangeListener(this.mPipLayoutChangeListener);
                this.mPipLayoutChangeListener = null;
            }
            // Releases the native compositor view.
            CompositorViewImpl compositorView = this.mCompositorView;
            long nativeCompositorView = compositorView.mNativeCompositorViewImpl;
            if (nativeCompositorView != 0) {
                N.M_L66GG1(nativeCompositorView);
                // Zeroing the handle keeps a later destroy from releasing the same native
                // compositor twice.
                compositorView.mNativeCompositorViewImpl = 0;
            }
        }
        PipVideoView pipVideoView = this.mPipVideoView;
        // Marks the PiP view's video controls as released. The view exists only once the init
        // task's default branch has run.
        if (pipVideoView != null) {
            ((AliceTabComponent) pipVideoView.mVideoControls).released = true;
        }
        // The tab observer is set to null after removal, so a repeated destroy skips this step.
        if (this.mTabObserver != null) {
            this.mInitiatorTab.removeObserver(this.mTabObserver);
            this.mTabObserver = null;
        }
        this.mScreenLockWatcher.removeObserver(this.mPipScreenLockWatcher);
    }
}
