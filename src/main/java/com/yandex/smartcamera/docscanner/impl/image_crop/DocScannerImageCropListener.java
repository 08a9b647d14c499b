/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.yandex.smartcamera.docscanner.impl.image_crop;

public interface DocScannerImageCropListener {
}
