/*
 * A single method that returns a Bitmap for a given string key.
 */
package com.yandex.smartcamera.docscanner.base.multipage;

import android.graphics.Bitmap;

public interface DocScannerImageLoader {
    Bitmap load(String key);
}
