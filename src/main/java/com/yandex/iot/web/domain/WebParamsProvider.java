/*
 * Gathers inputs for web parameters: the context, an id provider and SDK settings, plus device
 * manufacturer, model and Android release copied once from Build at construction.
 */
package com.yandex.iot.web.domain;

import android.content.Context;
import android.os.Build;

import com.yandex.browser.iot.IotSdkIdProvider;
import com.yandex.iot.interfaces.IotSdkSettings;

public final class WebParamsProvider {
    public final IotSdkIdProvider appMetricaIdProvider;
    public final Context context;
    public final IotSdkSettings iotSdkSettings;
    public final String manufacturer;
    public final String model;
    public final String osVersion;

    public WebParamsProvider(Context context, IotSdkIdProvider appMetricaIdProvider, IotSdkSettings iotSdkSettings) {
        this.context = context;
        this.appMetricaIdProvider = appMetricaIdProvider;
        this.iotSdkSettings = iotSdkSettings;
        // Build fields do not change while the process runs, so reading them once here is enough.
        this.manufacturer = Build.MANUFACTURER;
        this.model = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
    }
}
