/*
 * Holds parsed config data in plain public fields. Both reliability flags start as true, so a
 * country counts as reliable unless something clears the flag. isValid accepts every instance.
 */
package ru.yandex.searchplugin.settings.config;

import androidx.collection.ArrayMap;

import com.yandex.android.websearch.net.Result;

import ru.yandex.se.scarab.api.common.ScarabLogsProvider;

public final class ConfigResponseImpl implements Result {
    public String mTld;
    public ConfigResponseImpl$UpdateInfo mUpdateInfo;
    public String mYandexDomainList;
    public boolean mCountryReliable = true;
    public String mCountry;
    public boolean mGeoCountryReliable = true;
    public String mGeoCountry;
    public final ArrayMap mHosts;

    public ScarabLogsProvider mExperimentConfigResponse;

    public ConfigResponseImpl() {
        mHosts = new ArrayMap(0);
        return;
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
