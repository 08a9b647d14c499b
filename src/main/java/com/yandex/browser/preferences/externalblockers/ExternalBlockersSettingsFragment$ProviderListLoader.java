/*
 * Loads data off the main thread through AsyncTaskLoader, handing back whatever a SafePdfLoader
 * built from the loader's context returns from its load call.
 */
package com.yandex.browser.preferences.externalblockers;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.yandex.browser.pdf.domain.SafePdfLoader;

public final class ExternalBlockersSettingsFragment$ProviderListLoader extends  AsyncTaskLoader  {

    public ExternalBlockersSettingsFragment$ProviderListLoader(Context context) {
        super(context);
    }

    @Override
    public final Object loadInBackground() {
        return new SafePdfLoader(getContext()).load();
    }
}
