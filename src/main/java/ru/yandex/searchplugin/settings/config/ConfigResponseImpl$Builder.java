/*
 * Builds a ConfigResponseImpl. The result object is created up front and filled through the
 * builder's public fields, and the update info builder is made only when first asked for.
 */
package ru.yandex.searchplugin.settings.config;

import androidx.collection.ArrayMap;

import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.experiments.ExperimentsConfig;


public final class ConfigResponseImpl$Builder {
    public ExperimentsConfig mBrowserExperimentsConfig;
    public final ConfigResponseImpl mResult = new ConfigResponseImpl();
    public ConfigResponseImpl$UpdateInfoBuilder mUpdateInfoBuilder;
    public HttpHeaders$Mutable mHeaders;
    public final ArrayMap mExpValues;

    public ConfigResponseImpl$Builder() {
        super();
        this.mExpValues = new ArrayMap(0);
    }

    public final ConfigResponseImpl$UpdateInfoBuilder updateInfo() {
        // Created lazily, so responses without update info never allocate one, and repeated calls
        // return the same builder.
        if (mUpdateInfoBuilder == null) {
            mUpdateInfoBuilder = new ConfigResponseImpl$UpdateInfoBuilder();
        }
        return mUpdateInfoBuilder;
    }
}
