// Stand-in for the browser engine's MediaCodecBridge.MediaCodecCallback (its native library is not available).
package org.chromium.media;

public class MediaCodecBridge$MediaCodecCallback {
}
