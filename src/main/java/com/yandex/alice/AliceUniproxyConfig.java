/*
 * Supplies the speech service API key, read from an app string resource on each call, and the
 * uniproxy URL, fetched from a provider held behind a Lazy.
 */
package com.yandex.alice;

import android.app.Application;

import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

public final class AliceUniproxyConfig implements UniproxyConfig {

    public final Application application;
    public final Lazy uniproxyUrlProvider;

    public AliceUniproxyConfig(
        Application application,
        Lazy uniproxyUrlProvider
    ) {
        this.application = application;
        this.uniproxyUrlProvider = uniproxyUrlProvider;
    }

    @Override
    public final String getApiKey() {
        return application.getString(R.string.speechkit_api_key);
    }

    @Override
    public final String getUniproxyUrl() {
        // The untyped Lazy is cast to its provider type here, at call time rather than in the
        // constructor.
        return ((UniproxyUrlProvider) uniproxyUrlProvider.get()).getUniproxyUri();
    }
}
