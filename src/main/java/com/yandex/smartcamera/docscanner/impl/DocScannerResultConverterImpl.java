/*
 * Stores the Context given at construction for the DocScannerResultConverter role; it declares no
 * methods of its own.
 */
package com.yandex.smartcamera.docscanner.impl;

import android.content.Context;

import com.yandex.smartcamera.docscanner.base.DocScannerResultConverter;

public final class DocScannerResultConverterImpl implements DocScannerResultConverter {
    public final Context context;

    public DocScannerResultConverterImpl(Context context) {
        this.context = context;
    }
}
