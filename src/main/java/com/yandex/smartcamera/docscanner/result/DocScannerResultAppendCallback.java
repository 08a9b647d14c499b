/*
 * Callback that takes a DocScannerResultAppendConfig to add the next image to a result.
 */
package com.yandex.smartcamera.docscanner.result;

import com.yandex.smartcamera.docscanner.base.DocScannerResultAppendConfig;

public interface DocScannerResultAppendCallback {
    void addNextImage(DocScannerResultAppendConfig config);
}
