/*
 * Holds the application context, intents provider and data binder that the import observers read,
 * plus a map keyed by WebContents.
 */
package com.yandex.browser.lib.dataimport;

import android.app.Application;

import com.yandex.browser.AppActivityIntentsProvider;
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder;

import java.util.HashMap;

public final class ImportGoogleDataUiDelegate {
    public final Application application;
    public final ImportGoogleDataBinder dataBinder;
    /**
     * StateHolder.destroy removes entries from this map, using its WebContents as the key.
     */
    public final HashMap holder = new HashMap();
    public final AppActivityIntentsProvider intentsProvider;

    public ImportGoogleDataUiDelegate(Application application, AppActivityIntentsProvider appActivityIntentsProvider, ImportGoogleDataBinder importGoogleDataBinder) {
        this.application = application;
        this.intentsProvider = appActivityIntentsProvider;
        this.dataBinder = importGoogleDataBinder;
    }
}
