/*
 * Decides whether the app still has to be made default from the http and https handlers in a
 * fetched result. Each handler must be this app, or any super-app package when this app is one; a
 * null ssid counts as not default. For example, http matching and https null gives true.
 */
package com.yandex.browser.lib.setdefault.state;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;

import org.chromium.base.Log;

public final class UrlDefaultStateChecker implements DefaultStateChecker {
    @Override
    public boolean needToMakeDefault(DefaultStateResult result) {
        boolean httpCheck = false;
        String httpSsid = result.httpDefault.ssid;
        if (httpSsid != null) {
            String packageName = Log.sApplicationContext.getPackageName();
            httpCheck = BuildConfig.isSuperAppPackage(packageName) ? BuildConfig.isSuperAppPackage(httpSsid)
                    : packageName.equals(httpSsid);
        }
        // The https handler is only checked once http has passed; either one failing means making
        // default is still needed.
        if (!httpCheck) {
            return true;
        }
        boolean httpsCheck = false;
        String httpsSsid = result.httpsDefault.ssid;
        if (httpsSsid != null) {
            String packageName = Log.sApplicationContext.getPackageName();
            httpsCheck = BuildConfig.isSuperAppPackage(packageName) ? BuildConfig.isSuperAppPackage(httpsSsid)
                    : packageName.equals(httpsSsid);
        }
        return !httpsCheck;
    }
}
