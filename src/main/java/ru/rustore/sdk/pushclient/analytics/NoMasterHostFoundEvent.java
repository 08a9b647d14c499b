/*
 * Analytics event with the fixed name vkcm_sdk_client_no_master_host_found. It carries the
 * installedApps list passed to its constructor. getParams builds a new map on each call, with a
 * single installed_apps entry holding that list.
 */
package ru.rustore.sdk.pushclient.analytics;

import com.vk.push.common.analytics.BaseAnalyticsEvent;
import com.vk.push.core.analytics.ExtensionsKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class NoMasterHostFoundEvent extends BaseAnalyticsEvent {
    public final ArrayList<String> installedApps;

    public NoMasterHostFoundEvent(ArrayList<String> installedApps) {
        super("vkcm_sdk_client_no_master_host_found");
        this.installedApps = installedApps;
    }

    @Override // com.vk.push.common.analytics.BaseAnalyticsEvent
    public final Map<String, Object> getParams() {
        MapBuilder builder = new MapBuilder();
        ExtensionsKt.set(builder, "installed_apps", this.installedApps);
        return builder.build();
    }
}
