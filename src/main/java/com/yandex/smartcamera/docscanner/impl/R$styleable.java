/*
 * Holds the styleable attribute array for DocScannerTrackerResultViewImpl.
 */
package com.yandex.smartcamera.docscanner.impl;

public abstract class R$styleable {
    public static final int[] DocScannerTrackerResultViewImpl = {2130971075, 2130971076};
}
