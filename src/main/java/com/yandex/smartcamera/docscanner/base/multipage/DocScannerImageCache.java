/*
 * Adds no methods to DocScannerImageLoader, so it loads bitmaps by string key.
 */
package com.yandex.smartcamera.docscanner.base.multipage;

public interface DocScannerImageCache extends DocScannerImageLoader {
}
