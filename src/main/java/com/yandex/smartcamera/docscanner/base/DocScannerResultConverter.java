/*
 * Empty interface with no methods; it only names a type.
 */
package com.yandex.smartcamera.docscanner.base;

public interface DocScannerResultConverter {
}
