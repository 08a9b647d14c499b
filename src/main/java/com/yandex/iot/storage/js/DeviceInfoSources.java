package com.yandex.iot.storage.js;

import android.content.Context;

import com.yandex.iot.flavor.config.FlavorConfig;

/**
 * What the device-info handler (GetNativeConfigurationJsHandler kind 3) reads: action is the
 * context whose screen metrics and locale it reports, text the IotSdkIdProvider of the uuid and
 * device id (as the SDK component's untyped provider hands it over). The flavor config its creator
 * passes is not read.
 */
public final class DeviceInfoSources {
    public final Context action;
    public final Object text;

    public DeviceInfoSources(Context action, Object text, FlavorConfig flavorConfig) {
        this.action = action;
        this.text = text;
    }
}
