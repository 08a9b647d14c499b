/*
 * Holds what nullifying data usage needs: the set of network types it accepts, the api queue, the
 * loggers and the storage. It counts as enabled only while a nullify id is stored in the shared
 * preferences.
 */
package com.yandex.browser.datausage.nullify;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.datausage.DataUsageStatistics$NetworkType;
import com.yandex.browser.datausage.nullify.data.NullifyDataUsageStorage;
import com.yandex.browser.lib.LibBroHost;

import java.util.EnumSet;

import kotlin.collections.CollectionsKt;

public final class DataUsageNullifier {

    public final EnumSet acceptedNetworkTypes;

    public final CacheRequestsQueue api;

    public final LibBroHost logger;

    public final NullifyDataUsageStorage storage;

    public final zzfApp extraLogger;

    public DataUsageNullifier(CacheRequestsQueue api, LibBroHost logger, NullifyDataUsageStorage storage, zzfApp extraLogger) {
        // Only Mobile and Wifi are accepted; any other network type is left out of the set.
        DataUsageStatistics$NetworkType[] types = {DataUsageStatistics$NetworkType.Mobile, DataUsageStatistics$NetworkType.Wifi};
        // The set starts as an empty EnumSet for the enum class and is then filled from the array,
        // so it only ever holds NetworkType values.
        EnumSet set = EnumSet.noneOf(DataUsageStatistics$NetworkType.class);
        CollectionsKt.addAll(set, types);
        this.acceptedNetworkTypes = set;
        this.api = api;
        this.logger = logger;
        this.storage = storage;
        this.extraLogger = extraLogger;
    }

    public final boolean isEnabled() {
        NullifyDataUsageStorage storage = this.storage;
        // Touches storage so that a null storage throws NullPointerException here, even though the
        // value is read straight from CommonPreferences.
        storage.getClass();
        // Enabled exactly when "nullify_data_usage_id" has a stored value; if no value is stored,
        // the default null comes back and the result is false.
        return CommonPreferences.getStringImpl("nullify_data_usage_id", null) != null;
    }
}
