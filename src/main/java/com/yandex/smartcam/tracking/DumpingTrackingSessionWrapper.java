/*
 * Wraps another IDetectionTrackingSession, forwarding each call to it and also writing each
 * tracker frame to a lazily opened DataOutputStream. The stream is created on first use. The first
 * frame writes a header of width, height and a zero long, and every frame then writes its byte
 * length followed by its raw bytes. destroy flushes and closes the stream after the wrapped
 * session is destroyed.
 */
package com.yandex.smartcam.tracking;

import android.content.Context;

import com.yandex.smartcamera.crop.CropImageView$$ExternalSyntheticLambda0;

import java.io.DataOutputStream;

import kotlin.LazyKt;
import kotlin.Lazy;

import ru.yandex.mt.image_tracker.TrackerImage;

public final class DumpingTrackingSessionWrapper implements IDetectionTrackingSession {
    public final Context context;
    public final IDetectionTrackingSession base;
    /**
     * Created by the lazy initializer on the first getValue; isInitialized shows whether a header
     * has been written yet.
     */
    public final Lazy outputStream;

    public DumpingTrackingSessionWrapper(Context context, IDetectionTrackingSession base) {
        this.context = context;
        this.base = base;
        outputStream = LazyKt.lazy(new CropImageView$$ExternalSyntheticLambda0(this, 12));
    }



    @Override
    public final void abortTasks() {
        base.abortTasks();
    }

    @Override
    public final void destroy() {
        try {
            base.destroy();
            // If no frame was ever written, getValue creates the stream here just so it can be
            // flushed and closed.
            DataOutputStream stream = (DataOutputStream) outputStream.getValue();
            stream.flush();
            stream.close();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void finish() {
        base.finish();
    }

    @Override
    public final void onFocusStateChanged(boolean hasFocus) {
        base.onFocusStateChanged(hasFocus);
    }

    @Override
    public final void onFrameUpdated(TrackerImage trackerImage) {
        try {
            byte[] data = trackerImage.data;
            // The wrapped session handles the frame before anything is written, so a write failure
            // comes after base handling.
            base.onFrameUpdated(trackerImage);
            Lazy lazyStream = outputStream;
            // The first frame writes a header with the frame size
            if (!lazyStream.isInitialized()) {
                DataOutputStream headerStream = (DataOutputStream) lazyStream.getValue();
                trackerImage.checkCorrectness();
                headerStream.writeInt(trackerImage.width);
                trackerImage.checkCorrectness();
                headerStream.writeInt(trackerImage.height);
                headerStream.writeLong(0L);
            }
            DataOutputStream lengthStream = (DataOutputStream) lazyStream.getValue();
            trackerImage.checkCorrectness();
            // Each record is a 4-byte big-endian length followed by the bytes. For example, a
            // 640x480 NV21 frame of 460800 bytes adds 460804 bytes to the stream.
            lengthStream.writeInt(data.length);
            DataOutputStream dataStream = (DataOutputStream) lazyStream.getValue();
            trackerImage.checkCorrectness();
            trackerImage.checkCorrectness();
            dataStream.write(data, 0, data.length);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void onPreviewStarted() {
        base.onPreviewStarted();
    }

    @Override
    public final void refresh() {
        base.refresh();
    }

    @Override
    public final void start() {
        base.start();
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions pass through methods that declare none.
        // Callers write "throw rethrow(e)" so the compiler sees that the method ends there.
        throw (T) thrown;
    }
}
