/*
 * Popup theme for the doc scanner that keeps the activity given as its context.
 */
package com.yandex.smartcamera.docscanner;

import android.app.Activity;
import android.content.Context;

import com.yandex.smartcamera.docscanner.base.popup.PopupTheme;

public final class DocScannerAlicePopupTheme implements PopupTheme {
    public final Context context;

    public DocScannerAlicePopupTheme(Activity context) {
        this.context = context;
    }
}
