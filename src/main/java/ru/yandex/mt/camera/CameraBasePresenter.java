/*
 * Presenter contract for a camera screen that observes lifecycle as a DefaultLifecycleObserver and
 * reacts to camera, view, permission, focus, zoom and image events. The CameraBaseModelAbs
 * consumers call onImageReceived with a flag and a Uri that may be null.
 */
package ru.yandex.mt.camera;

import android.graphics.Rect;
import android.net.Uri;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface CameraBasePresenter extends DefaultLifecycleObserver {
    void onCameraError();

    void onCameraOpen();

    void onCameraPermissionResultReceived();

    void onCameraReady();

    void onDestroy();

    void onFocusRequested(float f, float f2);

    void onImageError();

    void onImageReceived(boolean z, Uri uri);

    void onImageTaken(byte[] bArr, Rect rect, Rect rect2);

    void onViewDidAppear();

    void onViewDidDisappear();

    void onViewReady();

    void onViewSizeChanged();

    void onZoomStarted();
}
