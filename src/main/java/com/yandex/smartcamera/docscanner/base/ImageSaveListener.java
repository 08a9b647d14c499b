/*
 * Save progress for each image key: start and error also carry the format, and completion carries
 * the result.
 */
package com.yandex.smartcamera.docscanner.base;

public interface ImageSaveListener {
    void onResultImageSaveStart(String key, String format);

    void onResultImageSaveComplete(String key, DocScannerImageSaveResult result);

    void onResultImageSaveError(String key, String format, Throwable error);
}
