/*
 * Stores the activity and a lazily resolved urlOpener; the class has no behaviour beyond keeping
 * these two references.
 */
package com.yandex.browser.navigation.intenthandler;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;

public final class PdfViewerIntentHandler {

    public final Activity activity;
    public final Lazy urlOpener;

    public PdfViewerIntentHandler(
        YandexBrowserMainActivity activity,
        Lazy urlOpener) {
        this.activity = activity;
        this.urlOpener = urlOpener;
    }
}
