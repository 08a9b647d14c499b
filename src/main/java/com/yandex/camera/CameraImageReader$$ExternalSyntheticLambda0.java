/*
 * Dispatches ImageReader frame callbacks to one of two handlers chosen by $r8$classId, with f$0
 * holding the object that branch works on. Branch 0 serves CameraImageReader: it copies the first
 * acceptable JPEG frame, decodes it, pairs the bitmap with an orientation matrix and posts the
 * result to the UI thread for the surface controller. Any other id serves MusicBarSwitch: it
 * acquires a frame through a counted reader and hands it to a thread-pool task. If a frame is
 * already being applied, the new frame is closed and released instead.
 */
package com.yandex.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.media.Image;
import android.media.ImageReader;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Pair;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.utils.UiThreadHandler;
import com.yandex.bubbles.PopupBubbleRunnable;
import com.yandex.imagesearch.preview.CameraSurfaceController;
import com.yandex.imagesearch.preview.CameraPictureListener;
import com.yandex.music.view.CountedImageReader;
import com.yandex.music.view.MusicBarSwitch;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import just.adapter.JustAdapterDelegate;

import com.yandex.imagesearch.preview.DeviceOrientationProvider;

public final class CameraImageReader$$ExternalSyntheticLambda0 implements ImageReader.OnImageAvailableListener {
    /**
     * Selects the branch in onImageAvailable: 0 takes the camera path, and any other value takes
     * the music path.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Target of the callback, cast to CameraImageReader for id 0 and to MusicBarSwitch otherwise.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CameraImageReader$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        switch (this.$r8$classId) {
            case 0: {
                CameraImageReader cameraImageReader = (CameraImageReader) this.f$0;
                // While mIsResultReady is set, callbacks return without acquiring, so at most one
                // picture is delivered.
                if (!cameraImageReader.mIsResultReady) {
                    Image image = imageReader.acquireLatestImage();
                    if (image != null) {
                        int capacity;
                        byte[] bytes;
                        try {
                            // Only format 256 (ImageFormat.JPEG, which the reader is created with)
                            // is copied. The finally block still closes a frame of any other
                            // format.
                            if (image.getFormat() != 256) {
                                image.getFormat();
                                return;
                            }
                            Image.Plane plane = image.getPlanes()[0];
                            if (plane == null) {
                                return;
                            }
                            ByteBuffer buffer = plane.getBuffer();
                            if (buffer == null) {
                                return;
                            }
                            // The whole buffer is copied so the bytes outlive the image, which
                            // finally closes before they are inspected.
                            capacity = buffer.capacity();
                            bytes = new byte[capacity];
                            buffer.get(bytes);
                        } finally {
                            image.close();
                        }
                        // Buffers under 128 bytes are dropped without marking a result, so a later
                        // frame can still succeed. This also keeps the 32-byte scan in range.
                        if (capacity < 128) {
                            return;
                        }
                        // A frame whose first 32 bytes are all 11 is treated as broken
                        for (int i = 0; i < 32; i++) {
                            if (bytes[i] != 11) {
                                // Set before notifying, so a second frame arriving later is
                                // ignored.
                                cameraImageReader.mIsResultReady = true;
                                CameraPictureListener pictureListener = cameraImageReader.mListener;
                                if (pictureListener != null) {
                                    int cameraType = cameraImageReader.mCameraType;
                                    CameraSurfaceController surfaceController = pictureListener.surfaceController;
                                    ((Handler) surfaceController.takePictureWatchDog.resets).removeCallbacksAndMessages(null);
                                    DeviceOrientationProvider pointHolder = surfaceController.orientationProvider;
                                    PointF pointF = new PointF();
                                    boolean isType2;
                                    // Copies the shared orientation under its lock so decoding
                                    // uses one consistent snapshot.
                                    synchronized (pointHolder.orientation) {
                                        pointF.set(pointHolder.orientation);
                                        isType2 = cameraType == 2;
                                    }
                                    // If decoding fails, result stays null, and null is still
                                    // posted to the controller.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, capacity);
                                    Object result = null;
                                    if (bitmap != null) {
                                        ExifInterface exifInterface = null;
                                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                                        try {
                                            exifInterface = new ExifInterface(byteArrayInputStream);
                                        } catch (IOException ignored) {
                                        }
                                        // Falls back to 1 when the tag is absent and to 0 when the
                                        // EXIF data could not be parsed.
                                        int orientation = exifInterface == null ? 0 : exifInterface.getAttributeInt("Orientation", 1);
                                        result = new Pair<>(bitmap, LeftSheetDelegateApp.getOrientationMatrix(pointF, orientation, 0, isType2));
                                    }
                                    // Delivery is moved onto the UI thread because this callback
                                    // runs on the handler passed to the reader.
                                    UiThreadHandler.INSTANCE$1.post(new PopupBubbleRunnable(21, surfaceController, result));
                                }
                                return;
                            }
                        }
                    }
                }
                return;
            }
            default: {
                MusicBarSwitch musicBarSwitch = (MusicBarSwitch) this.f$0;
                CountedImageReader controllers = (CountedImageReader) musicBarSwitch.controllers;
                boolean shouldAcquire;
                // The counter is raised under the lock before acquiring. No acquire happens while
                // closed is set.
                synchronized (controllers) {
                    shouldAcquire = !controllers.closed;
                    if (shouldAcquire) {
                        controllers.imagesInUse++;
                    }
                }
                Image image = null;
                if (shouldAcquire) {
                    Image acquired = controllers.reader.acquireLatestImage();
                    if (acquired != null) {
                        image = acquired;
                    } else {
                        // A null acquire still raised imagesInUse, so imageReleased is called to
                        // pair with that increment.
                        controllers.imageReleased();
                    }
                }
                if (image != null) {
                    JustAdapterDelegate adapterDelegate = (JustAdapterDelegate) musicBarSwitch.currentController;
                    boolean wasApplied;
                    // Test-and-set of applyPlugins under the delegate's lock lets only one frame
                    // be in flight. Frames arriving while it is set are closed and released
                    // immediately.
                    synchronized (adapterDelegate) {
                        wasApplied = adapterDelegate.applyPlugins;
                        adapterDelegate.applyPlugins = true;
                    }
                    if (wasApplied) {
                        image.close();
                        ((CountedImageReader) adapterDelegate.plugins).imageReleased();
                        return;
                    }
                    // Processing runs off the callback thread on the shared AsyncTask pool.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new PopupBubbleRunnable(23, adapterDelegate, image));
                    return;
                }
                return;
            }
        }
    }
}
