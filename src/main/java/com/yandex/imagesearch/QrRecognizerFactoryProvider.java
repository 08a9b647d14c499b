/*
 * Holds an Application reference in a public final field and has no other behaviour.
 */
package com.yandex.imagesearch;

import android.app.Application;

public final class QrRecognizerFactoryProvider {

    public final Application application;

    public QrRecognizerFactoryProvider(final Application application) {
        this.application = application;
    }

}
