/*
 * Logs a Mojo connection error to the Android error log under a fixed tag, followed by the
 * exception's string form.
 */
package com.yandex.browser.personaldatamanager.model;

import android.util.Log;

import org.chromium.mojo.bindings.ConnectionErrorHandler;
import org.chromium.mojo.system.MojoException;

public final class ConnectionErrorLogger implements ConnectionErrorHandler {
    @Override
    public final void onConnectionError(MojoException e) {
        Log.e("cr_Ya:PersonalDataModelBinder", "onConnectionError " + e);
    }
}
