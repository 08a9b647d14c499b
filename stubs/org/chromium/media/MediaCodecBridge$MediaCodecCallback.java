// Stand-in for the browser engine's MediaCodecBridge.MediaCodecCallback (its native library is not available).
package org.chromium.media;

/**
 * Callbacks here do nothing; the engine's callback forwards codec events to its bridge.
 */
public class MediaCodecBridge$MediaCodecCallback extends android.media.MediaCodec.Callback {
    public MediaCodecBridge$MediaCodecCallback() {
    }

    public MediaCodecBridge$MediaCodecCallback(com.yandex.videoeditor.pipeline.VideoEncoder p0) {
    }

    public void onOutputBufferAvailable(android.media.MediaCodec p0, int p1, android.media.MediaCodec.BufferInfo p2) {
    }

    public void onOutputFormatChanged(android.media.MediaCodec p0, android.media.MediaFormat p1) {
    }

    public void onError(android.media.MediaCodec p0, android.media.MediaCodec.CodecException p1) {
    }

    public void onInputBufferAvailable(android.media.MediaCodec p0, int p1) {
    }
}
