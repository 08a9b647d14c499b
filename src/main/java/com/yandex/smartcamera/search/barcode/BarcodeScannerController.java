/*
 * Declares the barcode scanner's lifecycle calls, a back-press hook that returns a boolean, inputs
 * for bitmaps and camera frames, and a Flow of scan results.
 */
package com.yandex.smartcamera.search.barcode;

import android.graphics.Bitmap;

import kotlinx.coroutines.flow.Flow;

import ru.yandex.mt.image_tracker.TrackerImage;

public interface BarcodeScannerController {

    void start();
    void stop();
    void receiverReady();
    boolean onBackPressed();
    void destroy();
    void reset();

    void onBitmap(Bitmap bitmap);
    void onCameraFrame(TrackerImage trackerImage);
    Flow getScanResults();
}
