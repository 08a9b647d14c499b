/*
 * Bundles the objects a camera session works with, from the fragment and camera API to the UI
 * callback, indicators and logger; all are set once in the constructor and never reassigned. The
 * class holds no logic of its own. CameraApiController$1 reads its mStateIndicator, mUiCallback
 * and mCameraApi to react to camera results, so these must be non-null when such a callback fires.
 */
package com.yandex.imagesearch.preview;

import android.app.Activity;

import com.yandex.camera.CameraApi;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.imagesearch.ImageSearchFragment;
import com.yandex.imagesearch.ManualFocusIndicatorView;
import com.yandex.imagesearch.reporting.ImageSearchInternalLogger;
import com.yandex.onboarding.PopupReset;

import yads.CameraUiCallback;

public final class CameraApiController {
    public final Activity mActivity;
    public final CameraApi mCameraApi;
    public final Yatagan$FeedSdkComponent$ProviderImpl mFlashModeProvider;
    /**
     * Receives camera error reports and performs the preview control setup done in
     * CameraApiController$1.
     */
    public final yads.CameraUiCallback mUiCallback;
    public final ImageSearchFragment mFragment;
    /**
     * Its mIsStarted flag is set by the id 0 success callback.
     */
    public final StateIndicator mStateIndicator;
    public final PopupReset mTakePictureWatchDog;
    public final ManualFocusIndicatorView mManualFocusIndicatorView;
    public final CameraSurfaceController mCameraSurfaceController;
    public final ImageSearchInternalLogger mLogger;

    public CameraApiController(ImageSearchFragment fragment, Activity activity, CameraApi cameraApi, Yatagan$FeedSdkComponent$ProviderImpl flashModeProvider, CameraUiCallback cameraUiCallback, StateIndicator cameraStateIndicator, PopupReset takePictureWatchDog, ManualFocusIndicatorView manualFocusIndicatorView, CameraSurfaceController cameraSurfaceController, ImageSearchInternalLogger logger) {
        this.mFragment = fragment;
        this.mActivity = activity;
        this.mCameraApi = cameraApi;
        this.mFlashModeProvider = flashModeProvider;
        this.mUiCallback = cameraUiCallback;
        this.mStateIndicator = cameraStateIndicator;
        this.mTakePictureWatchDog = takePictureWatchDog;
        this.mManualFocusIndicatorView = manualFocusIndicatorView;
        this.mCameraSurfaceController = cameraSurfaceController;
        this.mLogger = logger;
    }
}
