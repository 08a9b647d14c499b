/*
 * Camera controller contract: a DefaultLifecycleObserver with no added methods.
 */
package com.yandex.smartcamera.docscanner.camera;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface DocScannerCameraController extends DefaultLifecycleObserver {
}
