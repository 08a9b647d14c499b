/*
 * A Supplier whose get result is chosen by an int kind fixed at construction, all derived from the
 * stored Application. Kind 0 gives the AliceLib instance, kind 1 the default dashboard favicon
 * size in pixels, and any other kind the app's default SharedPreferences.
 */
package com.yandex.browser.lib.alice.pro;

import android.app.Application;
import android.content.Context;

import android.preference.PreferenceManager;

import com.yandex.yazeka.R;

import java.util.function.Supplier;

import ru.yandex.searchplugin.dialog.AliceLib;

/**
 * Supplies one of several application-bound objects, chosen by its kind
 */
public final class AliceProGlobalSupplier implements Supplier {
    public final /* synthetic */ int kind;
    public final Application application;

    @Override
    public final Object get() {
        Object liveData;
        switch (kind) {
            case 0:
                liveData = AliceLib.getInstance(application);
                break;
            case 1:
                // Returned as a boxed Integer, so callers must cast to Integer rather than to an
                // object type.
                liveData = application.getResources().getDimensionPixelSize(R.dimen.bro_dashboard_favicon_default_size);
                break;
            default:
                Context context = application;
                // Mode 0 is Context.MODE_PRIVATE.
                liveData = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
                break;
        }
        return liveData;
    }

    public AliceProGlobalSupplier(Application context, int i) {
        this.kind = i;
        this.application = context;
    }
}
