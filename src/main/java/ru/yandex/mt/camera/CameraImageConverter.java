/*
 * Turns captured image bytes into a Uri for the image-received consumers.
 */
package ru.yandex.mt.camera;

import android.net.Uri;

public interface CameraImageConverter {
    Uri convertImageToUri(byte[] bArr);
}
