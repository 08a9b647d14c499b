/*
 * Keeps a lazily computed value in an AtomicReference and swaps in a fresh lazy holder whenever an
 * activity other than a NoUiActivity is created, so a later read starts from an uncomputed holder.
 */
package ru.yandex.searchplugin.utils;

import com.yandex.browser.utils.SimpleActivityLifecycleCallbacks;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.yandex.browser.base.lazy.ThreadSafeLazy;

import java.util.concurrent.atomic.AtomicReference;

import ru.yandex.searchplugin.MainActivityProvider;
import ru.yandex.searchplugin.hacks.NoUiActivity;

public final class CountryUtilsCache extends SimpleActivityLifecycleCallbacks {
    public final Context mAppContext;
    public final AtomicReference mIsGdprCountry = new AtomicReference();

    public CountryUtilsCache(Context context) {
        this.mAppContext = context;
        // Seeded here, so the reference holds a holder before the first activity callback.
        this.mIsGdprCountry.set(new ThreadSafeLazy(new MainActivityProvider(this, 18), 0));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The cast-or-null test is null for any activity that is not a NoUiActivity, so those
        // activities trigger the reset.
        if ((activity instanceof NoUiActivity ? (NoUiActivity) activity : null) == null) {
            this.mIsGdprCountry.set(new ThreadSafeLazy(new MainActivityProvider(this, 18), 0));
        }
    }
}
