/*
 * Records which packages handle http and https links and whether that handler is this app, fixed
 * at construction. Each QrWifiData carries two package names. The ssid is compared as the handler
 * with a category and the password as the handler without one, and toString labels them the same
 * way. The four flags are computed once, so a later system change shows up only in a newly built
 * result.
 */
package com.yandex.browser.lib.setdefault.api.state.model;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.Context;

import com.yandex.qrscanner.google.QrWifiData;

public final class DefaultStateResult {
    public final QrWifiData httpDefault;
    public final QrWifiData httpsDefault;
    public final boolean isDefaultOnHttp;
    public final boolean isDefaultOnHttps;
    public final boolean isDefaultOnHttpNoCategory;
    public final boolean isDefaultOnHttpsNoCategory;

    public DefaultStateResult(Context context, QrWifiData httpDefault, QrWifiData httpsDefault) {
        this.httpDefault = httpDefault;
        this.httpsDefault = httpsDefault;
        // Example: if the package name is com.example.app and httpsDefault.ssid equals it,
        // isDefaultOnHttps is true. A null ssid or password just gives false, because equals(null)
        // is false.
        String packageName = context.getPackageName();
        this.isDefaultOnHttp = packageName.equals(httpDefault.ssid);
        this.isDefaultOnHttps = packageName.equals(httpsDefault.ssid);
        this.isDefaultOnHttpNoCategory = packageName.equals(httpDefault.password);
        this.isDefaultOnHttpsNoCategory = packageName.equals(httpsDefault.password);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DefaultStateResult{");
        sb.append("\ndefaultHttpBrowserNoCategory='");
        sb.append(this.httpDefault.password);
        sb.append("', \ndefaultHttpBrowserWithCategory='");
        sb.append(this.httpDefault.ssid);
        sb.append("', \ndefaultHttpsBrowserWithCategory='");
        sb.append(this.httpsDefault.ssid);
        sb.append("', \ndefaultHttpsBrowserNoCategory='");
        sb.append(this.httpsDefault.password);
        sb.append("', \nisDefaultOnHttp=");
        sb.append(this.isDefaultOnHttp);
        sb.append(", \nisDefaultOnHttps=");
        sb.append(this.isDefaultOnHttps);
        sb.append(", \nisDefaultOnHttpNoCategory=");
        sb.append(this.isDefaultOnHttpNoCategory);
        sb.append(", \nisDefaultOnHttpsNoCategory=");
        // The last flag and the closing brace go through a shared helper, and that helper's string
        // is returned.
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(sb, this.isDefaultOnHttpsNoCategory, "\n}");
    }
}
