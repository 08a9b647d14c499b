/*
 * Bridges native picture-in-picture calls onto an overlay window that floats over the app. The
 * static createActivity sizes the window from the requested rectangle, builds an async client and
 * an init state, and posts an init task onto the adapter's handler. The static onWindowDestroyed
 * undoes that for one native window handle. Instance methods forward size, playback and close
 * calls through the bridge to the shared view controller. The static delegate links the two static
 * entry points, and both do nothing while it is null.
 */
package org.chromium.chrome.browser.media;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.lib.video.pip.PictureInPictureAsyncClient;
import com.yandex.browser.lib.video.pip.PictureInPictureInitTask;
import com.yandex.browser.lib.video.pip.PictureInPictureViewController;
import com.yandex.browser.lib.video.pip.PipActivityAdapter;
import com.yandex.browser.lib.video.pip.PipActivityAdapter$LifecycleDelegate;
import com.yandex.browser.overlaywindow.OverlayViewHolder;
import com.yandex.browser.pip.PipVideoControls$$ExternalSyntheticLambda0;
import com.yandex.browser.pip.PipVideoView;
import com.yandex.browser.utils.ScreenLockWatcher;
import com.yandex.overlayview.OverlaySwipeViewController;
import com.yandex.yazeka.R;

import org.chromium.base.Log;
import org.chromium.chrome.browser.tab.Tab;

import yads.PipVideoControls;

public final class PictureInPictureActivity {
    /**
     * Shared by createActivity and onWindowDestroyed: its vinsDirectiveKind holds the pending init
     * state and its logger holds the adapter that owns the current async client.
     */
    public static PipActivityAdapter$LifecycleDelegate sLifecycleDelegate;
    public final PictureInPictureBridge mBridge;

    public PictureInPictureActivity(PictureInPictureBridge bridge) {
        this.mBridge = bridge;
    }

    /**
     * Teardown is keyed on the native handle, so a destroy notice for a different window leaves
     * the current init state and client in place.
     */
    public static void onWindowDestroyed(long nativeOverlayWindow) {
        if (sLifecycleDelegate != null) {
            PictureInPictureInitState listenerManager = (PictureInPictureInitState) sLifecycleDelegate.vinsDirectiveKind;
            if (listenerManager != null && listenerManager.connectionStartTime == nativeOverlayWindow) {
                // The init task may not have run yet; removing it from the handler stops it from
                // starting a window that is already gone, and nulling it records that nothing is
                // pending.
                if (listenerManager.mCopiedListeners != null) {
                    ((ActivityHandler) listenerManager.mWebSocket).getHandler()
                            .removeCallbacks((Runnable) listenerManager.mCopiedListeners);
                    listenerManager.mCopiedListeners = null;
                }
                sLifecycleDelegate.vinsDirectiveKind = null;
            }
            PipActivityAdapter pipActivityAdapter = (PipActivityAdapter) sLifecycleDelegate.logger;
            PictureInPictureAsyncClient pictureInPictureAsyncClient = pipActivityAdapter.mAsyncClient;
            // The client, its view controller and the controller's own handle are each cleared
            // only when their handle matches; zero marks a controller as no longer bound to a
            // native window.
            if (pictureInPictureAsyncClient != null
                    && pictureInPictureAsyncClient.mNativeOverlayWindowAndroid == nativeOverlayWindow) {
                PictureInPictureViewController pictureInPictureViewController =
                        (PictureInPictureViewController) pictureInPictureAsyncClient.mViewController;
                if (pictureInPictureViewController != null) {
                    if (nativeOverlayWindow == pictureInPictureViewController.mNativeOverlayWindowAndroid) {
                        pictureInPictureViewController.mNativeOverlayWindowAndroid = 0L;
                    }
                    pictureInPictureAsyncClient.mViewController = null;
                }
                pictureInPictureAsyncClient.mNativeOverlayWindowAndroid = 0L;
                pipActivityAdapter.mAsyncClient = null;
            }
        }
    }

    @SuppressLint({"NewApi"})
    public final void updateVideoSize(final int width, final int height) {
        Storage storage = (Storage) this.mBridge.json;
        PictureInPictureViewController pictureInPictureViewController = (PictureInPictureViewController) storage.mPreferences;
        pictureInPictureViewController.mVideoSize.set(0, 0, width, height);
        OverlaySwipeViewController overlaySwipeViewController = ((OverlayViewHolder) (Object) pictureInPictureViewController.mOverlayViewHolder.mFeatureOverrideMap).mOverlayViewController;
        if (overlaySwipeViewController != null) {
            overlaySwipeViewController.invalidateBounds();
            overlaySwipeViewController.mWindowManager.updateViewLayout(overlaySwipeViewController.mOverlayView, overlaySwipeViewController.mWindowParams);
        }
    }

    public final void updateVisibleActions(int[] actions) {
    }

    /**
     * The state is stored even when no video view exists, so a view created later can read it.
     */
    public final void setPlaybackState(final int playbackState) {
        Storage storage = (Storage) this.mBridge.json;
        PictureInPictureViewController pictureInPictureViewController = (PictureInPictureViewController) storage.mPreferences;
        pictureInPictureViewController.mPlaybackState = playbackState;
        PipVideoView pipVideoView = pictureInPictureViewController.mPipVideoView;
        if (pipVideoView != null) {
            // A state of 0 is treated as playing; every other value takes the paused branch.
            int isPlaying = playbackState == 0 ? 1 : 0;
            PipVideoControls pipVideoControls = (PipVideoControls) pipVideoView.mVideoControls;
            PipVideoControls$$ExternalSyntheticLambda0 hideControlsRunnable = (PipVideoControls$$ExternalSyntheticLambda0) pipVideoControls.hideRunnable;
            Handler handler = (Handler) pipVideoControls.handler;
            // While the controls are locked, the buttons and their visibility are left as they
            // are.
            if (!pipVideoControls.mControlsLocked) {
                ImageView imageView = (ImageView) pipVideoControls.mPlayPauseButton;
                ViewGroup viewGroup;
                // Playing shows the pause icon and restarts the auto-hide timer: any earlier hide
                // is removed first, so the controls hide 2000 ms after the latest call rather than
                // after an older one.
                if (isPlaying != 0) {
                    imageView.setImageResource(R.drawable.bro_oow_pause);
                    handler.removeCallbacks(hideControlsRunnable);
                    handler.postDelayed(hideControlsRunnable, 2000);
                    return;
                }
                // Paused shows the play icon and keeps the controls on screen: a running fade is
                // cancelled and the container is forced to full opacity and VISIBLE (0).
                imageView.setImageResource(R.drawable.bro_oow_play);
                viewGroup = (ViewGroup) pipVideoControls.controlsContainer;
                Animator animator = (ObjectAnimator) pipVideoControls.animator;
                if (animator != null) {
                    animator.cancel();
                    pipVideoControls.animator = null;
                }
                viewGroup.setAlpha(1.0f);
                viewGroup.setVisibility(0);
                View view = (View) pipVideoControls.videoView;
                ViewGroup viewGroup2 = (ViewGroup) view.getParent();
                // The video view is moved into the controls container only when it currently sits
                // in some other parent; a view with no parent stays where it is.
                if (!(viewGroup2 == null || viewGroup2.equals(viewGroup))) {
                    viewGroup2.removeView(view);
                    viewGroup.addView(view);
                }
                // Cancelling the pending hide keeps the controls from fading while paused.
                handler.removeCallbacks(hideControlsRunnable);
            }
        }
    }

    /**
     * Every call tears down the same controller that the bridge's storage holds.
     */
    public final void close() {
        ((PictureInPictureViewController) ((Storage) this.mBridge.json).mPreferences).destroy(true);
    }

    public final void setCameraState(boolean enabled) {
    }

    public final void setMicrophoneMuted(boolean muted) {
    }

    /**
     * Nothing happens without a delegate, when the tab object is not a Tab, or when the final
     * width or height is not positive.
     */
    public static void createActivity(long nativeOverlayWindow, Object tabObject, int left, int top, int width, int height) {
        PipActivityAdapter$LifecycleDelegate lifecycleDelegate = sLifecycleDelegate;
        if (lifecycleDelegate != null) {
            Rect rect;
            PipActivityAdapter pipActivityAdapter = (PipActivityAdapter) lifecycleDelegate.logger;
            Activity activity;
            FeaturesCommon overlayViewHolder;
            ScreenLockWatcher screenLockWatcher;
            if (tabObject instanceof Tab) {
                Tab tab = (Tab) tabObject;
                // The width is first capped at the adapter's maximum, e.g. a request of 1000 with
                // a maximum of 800 gives 800.
                int windowWidth = pipActivityAdapter.mMaxWidth;
                if (width <= windowWidth) {
                    windowWidth = width;
                }
                // Skipped when height is 0, which also avoids dividing by zero; such a request is
                // then dropped by the positive-size check.
                if (height != 0) {
                    // Keep the width-to-height ratio within the supported range.
                    float f = (float) height;
                    // For example, width 800 and height 100 give a ratio of 8, which is clamped to
                    // 2.39, so the width becomes 239. Width 800 and height 400 give 2.0, which is
                    // inside the range, so the width stays 800.
                    windowWidth = (int) (Log.clamp(windowWidth / f, 0.41841003f, 2.39f) * f);
                }
                if (windowWidth > 0 && height > 0) {
                    rect = new Rect(left, top, windowWidth + left, height + top);
                    activity = pipActivityAdapter.mActivity;
                    overlayViewHolder = pipActivityAdapter.mOverlayViewHolder;
                    screenLockWatcher = pipActivityAdapter.mScreenLockWatcher;
                    int maxWidth = pipActivityAdapter.mMaxWidth;
                    // The client is stored on the adapter before the init task is posted, so
                    // onWindowDestroyed can find it and match it by handle even if the task never
                    // runs.
                    PictureInPictureAsyncClient asyncClient = pipActivityAdapter.mAsyncClient = new PictureInPictureAsyncClient(nativeOverlayWindow,
                            activity, overlayViewHolder, tab, screenLockWatcher, rect, maxWidth);
                    ActivityHandler activityHandler = pipActivityAdapter.mHandler;
                    PictureInPictureInitState listenerManager2 = new PictureInPictureInitState();
                    listenerManager2.mWebSocket = activityHandler;
                    listenerManager2.connectionStartTime = nativeOverlayWindow;
                    listenerManager2.mListeners = asyncClient;
                    lifecycleDelegate.vinsDirectiveKind = listenerManager2;
                    // The flag guards against posting the task twice for this state. The posted
                    // runnable is kept in mCopiedListeners so onWindowDestroyed can remove it from
                    // the handler.
                    if (!listenerManager2.mSyncNeeded) {
                        listenerManager2.mSyncNeeded = true;
                        listenerManager2.mCopiedListeners = new PictureInPictureInitTask(listenerManager2, 1);
                        activityHandler.getHandler().post((Runnable) listenerManager2.mCopiedListeners);
                    }
                }
            }
        }
    }
}
