/*
 * UI state for a missing camera permission: start shows the permission view and stores a click
 * listener on its controller, and stop hides the view and drops that listener. requestPermissions
 * asks for the camera and, when the image saver reports it lacks permission, external storage as
 * well, all under request code 1. The state can be left in two ways. onPreResume builds a start
 * state once the permission is present, for example after it was granted in system settings.
 * onRequestPermissionsResult installs a start state on the controller as soon as a camera grant
 * arrives. Both build the start state with the same arguments (2, false).
 */
package com.yandex.imagesearch.uistates;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;


import com.yandex.imagesearch.utils.CameraPermissionKt;

import com.yandex.android.websearch.QueryArgs;
import com.yandex.bubbles.PopupBubbleClickListener;
import com.yandex.imagesearch.UiStateFactory$CameraPermissionViewController;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.images.ImageSaver;
import com.yandex.imagesearch.ImageSearchController;
import com.yandex.imagesearch.UiStateFactory;

public final class CameraPermissionState extends UiState {

    @NonNull
    public final Activity mActivity;
    @NonNull
    public final ImageSaver mImageSaver;
    @NonNull
    public final UiStateFactory$CameraPermissionViewController mCameraPermissionViewController;
    @NonNull
    public final Yatagan$FeedSdkComponent$ProviderImpl mUiStateFactory;
    @NonNull
    public final Yatagan$FeedSdkComponent$ProviderImpl mImageSearchController;

    public CameraPermissionState(@NonNull Activity activity,
                          @NonNull UiStateFactory$CameraPermissionViewController cameraPermissionViewController,
                          @NonNull ImageSaver imageSaver,
                          @NonNull Yatagan$FeedSdkComponent$ProviderImpl uiStateFactory,
                          @NonNull Yatagan$FeedSdkComponent$ProviderImpl imageSearchController) {
        mActivity = activity;
        mCameraPermissionViewController = cameraPermissionViewController;
        mImageSaver = imageSaver;
        mUiStateFactory = uiStateFactory;
        mImageSearchController = imageSearchController;
    }

    @Nullable
    @Override
    public UiState onPreResume() {
        // Checked on every pre-resume; while the permission is still missing this same state is
        // returned.
        if (CameraPermissionKt.hasCameraPermission(mActivity)) {
            return ((UiStateFactory) mUiStateFactory.get()).createStartState(2, false);
        }

        return this;
    }

    @Override
    public void requestPermissionsOnStart() {
        requestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull QueryArgs.ParamMap permissionsParamMap) {
        // The code must match the 1 passed in requestPermissions; any other code is ignored. Only
        // the camera grant counts, so a storage denial alone does not keep the user here.
        if (requestCode == 1) {
            if (permissionsParamMap.isPermissionGranted(Manifest.permission.CAMERA)) {
                ((ImageSearchController) mImageSearchController.get())
                        .setUiState(((UiStateFactory) mUiStateFactory.get()).createStartState(2, false));
            }
        }
    }

    @Override
    public void start() {
        ((ViewGroup)mCameraPermissionViewController.value).setVisibility(View.VISIBLE);
        // A fresh listener is created on each start and kept on the view controller so stop can
        // clear it.
        PopupBubbleClickListener listener = new PopupBubbleClickListener(this, 20);
        mCameraPermissionViewController.type = listener;
    }

    public void requestPermissions() {
        // Each permission becomes a zero- or one-element array so the two can be joined without
        // branching; for example, camera missing and storage present gives [CAMERA], and both
        // missing gives [CAMERA, WRITE_EXTERNAL_STORAGE].
        String[] cameraPermissions = CameraPermissionKt.hasCameraPermission(mActivity)
                ? new String[0]
                : new String[]{Manifest.permission.CAMERA};
        String[] storagePermissions = mImageSaver.checkPersmissions()
                ? new String[0]
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        int permissionsCount = cameraPermissions.length + storagePermissions.length;

        // With nothing missing, no request is made, so no permission result arrives from this
        // call.
        if (permissionsCount == 0) {
            return;
        }

        String[] permissions = new String[permissionsCount];

        System.arraycopy(cameraPermissions, 0, permissions, 0, cameraPermissions.length);
        // Storage entries follow the camera entry, starting at the offset equal to the camera
        // array's length (0 or 1).
        System.arraycopy(storagePermissions, 0, permissions,
                cameraPermissions.length, storagePermissions.length);

        ActivityCompat.requestPermissions(mActivity, permissions, 1);
    }

    @Override
    public void stop() {
        ((ViewGroup)mCameraPermissionViewController.value).setVisibility(View.GONE);
        mCameraPermissionViewController.type = null;
    }
}
