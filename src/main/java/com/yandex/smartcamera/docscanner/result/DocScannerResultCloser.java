/*
 * Single-method contract for ending document recognition.
 */
package com.yandex.smartcamera.docscanner.result;

public interface DocScannerResultCloser {
    void closeDocumentRecognition();
}
