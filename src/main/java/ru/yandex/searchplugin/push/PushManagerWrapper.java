/*
 * Wraps the application instance and exposes it as mContext for code that needs a context.
 */
package ru.yandex.searchplugin.push;

import android.app.Application;
import android.content.Context;

public final class PushManagerWrapper {
    public final Context mContext;

    public PushManagerWrapper(final Application application) {
        application.getApplicationContext();
        mContext = application;
    }
}
