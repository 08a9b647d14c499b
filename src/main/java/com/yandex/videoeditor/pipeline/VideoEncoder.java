/*
 * Holds one of two setups in the same untyped fields: a surface-input video encoder, or a
 * high-priority camera thread with its handler. The first constructor creates the codec by name
 * and installs its callback before configure, which MediaCodec requires for asynchronous mode. It
 * then configures the codec as an encoder and takes its input surface. stop() sets forceStop under
 * syncObject and then stops the codec, and throwIfOpeningInterrupted checks that flag.
 * setupAntibanding is a standalone helper for camera parameters.
 */
package com.yandex.videoeditor.pipeline;

import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import com.yandex.smartcam.analytics.LogsProviderImpl;

import java.io.IOException;
import java.util.List;

import org.chromium.media.MediaCodecBridge$MediaCodecCallback;

import ru.yandex.mt.core.CoreUtils;

import yads.mx$$ExternalSyntheticLambda0;

public final class VideoEncoder {
    public final Object mediaCodec;
    public final Object inputSurface;
    public final Object syncObject;
    public volatile boolean forceStop;
    public Object muxer;
    public boolean formatReported;

    public VideoEncoder(final MediaFormat mediaFormat, final String codecName) {
        try {
            mediaCodec = MediaCodec.createByCodecName(codecName);
        } catch (IOException e) {
            throw rethrow(e);
        }
        syncObject = new Object();
        ((MediaCodec) this.mediaCodec).setCallback(new MediaCodecBridge$MediaCodecCallback(this));
        ((MediaCodec) this.mediaCodec).configure(mediaFormat, null, null, 1);
        inputSurface = ((MediaCodec) this.mediaCodec).createInputSurface();

        return;
    }

    // Camera variant: the shared fields hold the UI handler, the camera thread and its handler.
    public VideoEncoder(boolean formatReported, LogsProviderImpl logsProvider) {
        inputSurface = CoreUtils.newUiHandler();
        HandlerThread thread = new HandlerThread("SMARTCAM_CAMERA");
        muxer = thread;
        this.formatReported = formatReported;
        this.syncObject = logsProvider;
        // 10 is Thread.MAX_PRIORITY; the thread is started before getLooper() so that a looper
        // exists to build the handler on.
        thread.setPriority(10);
        thread.start();
        mediaCodec = new Handler(thread.getLooper());
    }

    public void throwIfOpeningInterrupted() {
        // Acts only after stop() has set forceStop.
        if (this.forceStop) {
            mx$$ExternalSyntheticLambda0.m();
        }
    }

    public static void setupAntibanding(Camera.Parameters parameters) {
        List antibanding;
        // Leaves the parameters unchanged when they are null or the camera lists no antibanding
        // modes; otherwise it prefers auto, then 60hz, then 50hz.
        if (parameters != null && (antibanding = parameters.getSupportedAntibanding()) != null) {
            if (antibanding.contains("auto")) {
                parameters.setAntibanding("auto");
            } else {
                if (antibanding.contains("60hz")) {
                    parameters.setAntibanding("60hz");
                    return;
                }
                if (antibanding.contains("50hz")) {
                    parameters.setAntibanding("50hz");
                }
            }
        }
    }

    public void stop() {
        // The flag is set under syncObject before the codec is stopped, so code that synchronizes
        // on the same object sees it set.
        synchronized (this.syncObject) {
            this.forceStop = true;
        }
        ((MediaCodec) this.mediaCodec).stop();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
