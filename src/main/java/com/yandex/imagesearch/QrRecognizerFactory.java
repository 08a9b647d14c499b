/*
 * Creates QrRecognizer instances tied to a reporter, either with default settings or limited to a
 * given list of patterns.
 */
package com.yandex.imagesearch;

import com.yandex.qrscanner.QrRecognizerReporter;
import com.yandex.qrscanner.model.QrRecognizer;

import java.util.List;

public interface QrRecognizerFactory {

    QrRecognizer createQrRecognizer(final QrRecognizerReporter qrRecognizerReporter);

    /**
     * The list is raw, so the element type is not checked by the compiler.
     */
    QrRecognizer createQrRecognizer(final List patterns, final QrRecognizerReporter qrRecognizerReporter);

}
