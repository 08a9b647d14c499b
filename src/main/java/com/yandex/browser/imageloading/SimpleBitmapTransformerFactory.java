/*
 * Captures the application's Resources once at construction and keeps them in a final field.
 */
package com.yandex.browser.imageloading;

import android.app.Application;
import android.content.res.Resources;

public final class SimpleBitmapTransformerFactory {
    public final Resources mResources;

    public SimpleBitmapTransformerFactory(Application application) {
        this.mResources = application.getResources();
    }
}
