/*
 * A Runnable that does one of two jobs, chosen by $r8$classId, which is set by the constructor
 * used. With 0 it saves a server DNS fallback config under dns_fallback_config, but only if
 * DnsFallbackServerConfig.parseConfig accepts it. With 1 it stores, under foldable_device_status,
 * whether FoldableDevicesHelper.checkDeviceIsFoldable says the config marks the device as
 * foldable.
 */
package com.yandex.browser.net;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.foldable.FoldableDevicesHelper;

import org.json.JSONObject;

public final class DnsFallbackServerConfigTask implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ JSONObject val$serverConfig;

    public DnsFallbackServerConfigTask(JSONObject jSONObject) {
        this.$r8$classId = 1;
        this.val$serverConfig = jSONObject;
    }

    public DnsFallbackServerConfigTask(DnsFallbackServerConfig dnsFallbackServerConfig, JSONObject jSONObject) {
        // The DnsFallbackServerConfig argument is not kept; only the config object is stored.
        this.$r8$classId = 0;
        this.val$serverConfig = jSONObject;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean checkDeviceIsFoldable;
        JSONObject jSONObject;
        int i = this.$r8$classId;
        Object obj = this.val$serverConfig;
        switch (i) {
            case 0:
                jSONObject = (JSONObject) obj;
                // Parsing here only validates the config and the parsed result is discarded. A
                // rejected config leaves the previously saved string in place.
                if (DnsFallbackServerConfig.parseConfig(jSONObject) != null) {
                    CommonPreferences.setString("dns_fallback_config", jSONObject.toString());
                    return;
                }
                return;
            default:
                checkDeviceIsFoldable = FoldableDevicesHelper.checkDeviceIsFoldable((JSONObject) obj);
                Boolean valueOf = Boolean.valueOf(checkDeviceIsFoldable);
                CommonPreferences.setBoolean("foldable_device_status", valueOf.booleanValue());
                return;
        }
    }
}
