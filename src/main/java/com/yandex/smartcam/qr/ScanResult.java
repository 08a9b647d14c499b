package com.yandex.smartcam.qr;

import java.util.List;

/**
 * The codes found in one scan, with the width and height of the scanned image.
 */
public interface ScanResult {
    List getCodes();

    int getHeight();

    int getWidth();
}
