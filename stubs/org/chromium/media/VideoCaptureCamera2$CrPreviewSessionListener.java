// Stand-in for the browser engine's VideoCaptureCamera2.CrPreviewSessionListener (its native library is not available).
package org.chromium.media;

public class VideoCaptureCamera2$CrPreviewSessionListener {
}
