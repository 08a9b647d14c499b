// Stand-in for the browser engine's VideoCaptureCamera2 (its native library is not available).
package org.chromium.media;

public class VideoCaptureCamera2 {
}
