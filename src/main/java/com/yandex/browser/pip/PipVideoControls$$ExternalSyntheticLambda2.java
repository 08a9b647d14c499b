/*
 * Runnable for picture-in-picture actions, reading the PictureInPictureViewController stored in
 * the holder's mActivityClass field. Id 0 makes a native call whose argument depends on playback
 * state, id 1 makes a native call and then destroys, id 2 opens the pip settings, and any other id
 * destroys at once. The native branches do nothing while the overlay pointer is zero.
 */
package com.yandex.browser.pip;

import J.N;

import android.view.View;

import com.yandex.browser.lib.video.pip.PictureInPictureViewController;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.preferences.SettingsOpenHelper;

import flex.parser.JsonParser;

public final /* synthetic */ class PipVideoControls$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ ActivityHolder holder;

    public /* synthetic */ PipVideoControls$$ExternalSyntheticLambda2(int classId, ActivityHolder activityHolder) {
        this.classId = classId;
        this.holder = activityHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.classId;
        ActivityHolder activityHolder = this.holder;
        switch (id) {
            case 0:
                PictureInPictureViewController pictureInPictureViewController = (PictureInPictureViewController) activityHolder.mActivityClass;
                long nativeOverlayWindow = pictureInPictureViewController.mNativeOverlayWindowAndroid;
                JsonParser jsonParser = pictureInPictureViewController.mPictureInPictureBridge;
                // A zero overlay pointer makes the whole action a no-op.
                if (nativeOverlayWindow != 0) {
                    int playbackState = pictureInPictureViewController.mPlaybackState;
                    // State 0 passes false and state 1 passes true; any other state makes no call.
                    // Example: mPlaybackState 1 leads to the call with true.
                    if (playbackState != 0) {
                        if (playbackState == 1) {
                            // getClass() serves as a null check, throwing NullPointerException
                            // before the native call if the bridge is null.
                            jsonParser.getClass();
                            N.M3$g8Z3M(nativeOverlayWindow, true);
                            return;
                        }
                        return;
                    }
                    jsonParser.getClass();
                    N.M3$g8Z3M(nativeOverlayWindow, false);
                    return;
                }
                return;
            case 1:
                PictureInPictureViewController pictureInPictureViewController2 = (PictureInPictureViewController) activityHolder.mActivityClass;
                long nativeOverlayWindow2 = pictureInPictureViewController2.mNativeOverlayWindowAndroid;
                if (nativeOverlayWindow2 != 0) {
                    pictureInPictureViewController2.mPictureInPictureBridge.getClass();
                    N.MCu7CiY_(nativeOverlayWindow2);
                    // Destroy runs only after the native call, so with a zero pointer this branch
                    // leaves the controller alone.
                    pictureInPictureViewController2.destroy(false);
                    return;
                }
                return;
            case 2:
                // The settings screen needs a Context, taken from the video view; with no view
                // nothing is opened.
                View view = ((PictureInPictureViewController) activityHolder.mActivityClass).mPipVideoView;
                if (view != null) {
                    SettingsOpenHelper.openSettings(9, 0, view.getContext(), "pip", SettingsOpenHelper.OTHER_SETTINGS);
                    return;
                }
                return;
            // Destroys without checking the native pointer, unlike case 1.
            default:
                ((PictureInPictureViewController) activityHolder.mActivityClass).destroy(false);
                return;
        }
    }
}
