/*
 * Drives picture-in-picture setup as a chain of handler-posted steps that share one
 * PictureInPictureInitState. The order is 1, 2, then the default branch, then 0. Step 1 creates
 * the PictureInPictureViewController on the async client, and step 2 hands the native overlay
 * window the bridge's activity and a window. The default branch builds the compositor view and
 * PipVideoView, and step 0 starts the overlay with that view. Before posting, each step stores the
 * next task in mCopiedListeners, and step 0 clears it, ending the chain.
 */
package com.yandex.browser.lib.video.pip;

import J.N;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;


import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.overlaywindow.OverlayViewHolder;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$OowSwipeBoundsProvider;
import com.yandex.browser.pip.PipVideoView;
import com.yandex.browser.utils.ScreenLockWatcher;
import com.yandex.xplat.payment.sdk.InitializationParams;
import com.yandex.yazeka.R;

import flex.parser.JsonParser;

import org.chromium.chrome.browser.media.PictureInPictureActivity;
import org.chromium.chrome.browser.media.PictureInPictureInitState;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.components.thinwebview.ThinWebViewConstraints;
import org.chromium.components.thinwebview.internal.CompositorViewImpl;
import org.chromium.ui.base.WindowAndroid;

/**
 * Runs the picture-in-picture initialization steps, posting each next step to the handler.
 */
public final class PictureInPictureInitTask implements Runnable {

    /**
     * Selects the switch branch. Values 0, 1 and 2 are explicit, and every other value, including
     * 3, runs the default branch.
     */
    public final int step;
    /**
     * Shared state for the whole chain: mListeners holds the PictureInPictureAsyncClient,
     * mWebSocket the ActivityHandler whose handler posts steps, and mCopiedListeners the pending
     * next task.
     */
    public final PictureInPictureInitState listenerManager;

    public PictureInPictureInitTask(PictureInPictureInitState listenerManager, int step) {
        this.step = step;
        this.listenerManager = listenerManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                PictureInPictureViewController pictureInPictureViewController = (PictureInPictureViewController) ((PictureInPictureAsyncClient) this.listenerManager.mListeners).mViewController;
                // If no controller was created because the native window handle was 0 in step 1,
                // the overlay is not started, but the chain still ends here.
                if (pictureInPictureViewController != null) {
                    PipVideoView pipVideoView = pictureInPictureViewController.mPipVideoView;
                    // mPipVideoView is assigned in the default branch, which runs just before this
                    // step. Without it there is nothing to place in the overlay.
                    if (pipVideoView != null) {
                        FeaturesCommon overlayHolder = pictureInPictureViewController.mOverlayViewHolder;
                        DataUsageStorage boundsProvider = pictureInPictureViewController.mBoundsProvider;
                        PictureInPictureViewController$SwipeListener swipeCallback = new PictureInPictureViewController$SwipeListener(pictureInPictureViewController);
                        // The swipe view is inflated with no parent, from the application context
                        // of the overlay holder's mManager activity.
                        View swipeView = LayoutInflater.from(((Activity) overlayHolder.mManager).getApplicationContext()).inflate(R.layout.bro_oow_fab_swipe, null);
                        OverlayViewHolder overlayViewHolder = (OverlayViewHolder) overlayHolder.mFeatureOverrideMap;
                        InitializationParams initializationParams = (InitializationParams) overlayHolder.mParamOverrideMap;
                        // The bounds provider built in the controller's constructor is handed to
                        // DivErrorsReporterImpl together with the holder's mParamOverrideMap.
                        // swipeCallback is bound to this controller.
                        overlayViewHolder.startOverlayView(pipVideoView, swipeView, new DivErrorsReporterImpl(initializationParams, boundsProvider, false), new PipVideoOverlayHolderImpl$OowSwipeBoundsProvider(7), null, new PipVideoOverlayHolderImpl$1(overlayHolder), swipeCallback, 128);
                    }
                }
                // Clearing the pending task marks the chain as finished, and step 0 posts nothing
                // further.
                this.listenerManager.mCopiedListeners = null;
                break;
            case 1:
                PictureInPictureAsyncClient pictureInPictureAsyncClient = (PictureInPictureAsyncClient) this.listenerManager.mListeners;
                // A native overlay window handle of 0 means no controller is created. Later steps
                // then find mViewController null and skip their work.
                if (pictureInPictureAsyncClient.mNativeOverlayWindowAndroid != 0) {
                    pictureInPictureAsyncClient.mViewController = new PictureInPictureViewController(pictureInPictureAsyncClient.mNativeOverlayWindowAndroid, (Activity) pictureInPictureAsyncClient.mActivity, (FeaturesCommon) pictureInPictureAsyncClient.mOverlayViewHolder, (Tab) pictureInPictureAsyncClient.mTab, (ScreenLockWatcher) pictureInPictureAsyncClient.mScreenLockWatcher, (Rect) pictureInPictureAsyncClient.mInitBounds, pictureInPictureAsyncClient.mMaxWidth);
                }
                // The next task is stored in the shared state before it is posted, so the state
                // references the pending step.
                this.listenerManager.mCopiedListeners = new PictureInPictureInitTask(this.listenerManager, 2);
                ((ActivityHandler) this.listenerManager.mWebSocket).getHandler().post((Runnable) this.listenerManager.mCopiedListeners);
                break;
            case 2:
                PictureInPictureViewController pictureInPictureViewController2 = (PictureInPictureViewController) ((PictureInPictureAsyncClient) this.listenerManager.mListeners).mViewController;
                if (pictureInPictureViewController2 != null) {
                    JsonParser jsonParser = pictureInPictureViewController2.mPictureInPictureBridge;
                    long nativeOverlayWindow = pictureInPictureViewController2.mNativeOverlayWindowAndroid;
                    WindowAndroid windowAndroid = pictureInPictureViewController2.mWindowAndroid;
                    PictureInPictureActivity pictureInPictureActivity = (PictureInPictureActivity) jsonParser.serializer;
                    // Passes the native overlay window handle, the activity held by the bridge and
                    // the controller's own WindowAndroid to native code. This needs the controller
                    // built in step 1.
                    N.MjkqYLC6(nativeOverlayWindow, pictureInPictureActivity, windowAndroid);
                }
                this.listenerManager.mCopiedListeners = new PictureInPictureInitTask(this.listenerManager, 3);
                ((ActivityHandler) this.listenerManager.mWebSocket).getHandler().post((Runnable) this.listenerManager.mCopiedListeners);
                break;
            default:
                PictureInPictureViewController pictureInPictureViewController3 = (PictureInPictureViewController) ((PictureInPictureAsyncClient) this.listenerManager.mListeners).mViewController;
                if (pictureInPictureViewController3 != null) {
                    Context applicationContext = pictureInPictureViewController3.mActivity.getApplicationContext();
                    WindowAndroid windowAndroid2 = pictureInPictureViewController3.mWindowAndroid;
                    ThinWebViewConstraints thinWebViewConstraints = new ThinWebViewConstraints();
                    // The compositor view is built on the application context and the controller's
                    // WindowAndroid, with default constraints.
                    CompositorViewImpl compositorViewImpl = new CompositorViewImpl(applicationContext, windowAndroid2, thinWebViewConstraints);
                    pictureInPictureViewController3.mCompositorView = compositorViewImpl;
                    FeaturesCommon featuresCommon = pictureInPictureViewController3.mOverlayViewHolder;
                    pictureInPictureViewController3.mPipVideoView = new PipVideoView((Activity) featuresCommon.mManager, compositorViewImpl.mView, new ActivityHolder(pictureInPictureViewController3, 18));
                    pictureInPictureViewController3.mPipLayoutChangeListener = new PictureInPictureViewController$OverlayLayoutListener(pictureInPictureViewController3);
                    // The layout listener is kept on the controller so that destroy can remove it
                    // from the same view.
                    pictureInPictureViewController3.mCompositorView.mView.addOnLayoutChangeListener(pictureInPictureViewController3.mPipLayoutChangeListener);
                    long nativeOverlayWindow2 = pictureInPictureViewController3.mNativeOverlayWindowAndroid;
                    CompositorViewImpl compositorViewImpl2 = pictureInPictureViewController3.mCompositorView;
                    // Hands the new compositor view to the native overlay window identified by
                    // mNativeOverlayWindowAndroid.
                    N.MxJhtvhD(nativeOverlayWindow2, compositorViewImpl2);
                }
                // Step 0 must come last because it needs the PipVideoView made just above.
                this.listenerManager.mCopiedListeners = new PictureInPictureInitTask(this.listenerManager, 0);
                ((ActivityHandler) this.listenerManager.mWebSocket).getHandler().post((Runnable) this.listenerManager.mCopiedListeners);
                break;
        }
    }
}
