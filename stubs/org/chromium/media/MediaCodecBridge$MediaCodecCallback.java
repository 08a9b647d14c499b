// Stand-in for the browser engine's MediaCodecBridge.MediaCodecCallback (its native library is not available).
package org.chromium.media;

public class MediaCodecBridge$MediaCodecCallback extends android.media.MediaCodec.Callback {
    public MediaCodecBridge$MediaCodecCallback() {
    }

    public MediaCodecBridge$MediaCodecCallback(com.yandex.videoeditor.pipeline.VideoEncoder p0) {
    }

    public void onOutputBufferAvailable(Object p0, int p1, Object p2) {
    }

    public void onOutputFormatChanged(Object p0, Object p1) {
    }

    public void onError(Object p0, Object p1) {
    }

    public void onInputBufferAvailable(Object p0, int p1) {
    }
}
