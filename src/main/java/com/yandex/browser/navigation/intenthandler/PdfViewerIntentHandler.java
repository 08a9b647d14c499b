/*
 * Keeps the main activity and a provider named urlOpener, both set once in the constructor; the
 * class defines no behaviour of its own.
 */
package com.yandex.browser.navigation.intenthandler;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class PdfViewerIntentHandler {

    public final Activity activity;
    public final Yatagan$PilotServiceComponent$ProviderImpl urlOpener;

    public PdfViewerIntentHandler(
        YandexBrowserMainActivity activity,
        Yatagan$PilotServiceComponent$ProviderImpl urlOpener) {
        this.activity = activity;
        this.urlOpener = urlOpener;
    }
}
