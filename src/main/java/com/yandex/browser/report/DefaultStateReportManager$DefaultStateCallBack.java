/*
 * Receives a default-state result and logs it as a "default status" event on the "main" reporter.
 * The ssid and password strings of the http and https entries become the four event values.
 */
package com.yandex.browser.report;

import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateCallback;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.qrscanner.google.QrWifiData;
import com.yandex.report.ReportManager;

import java.util.HashMap;

public final class DefaultStateReportManager$DefaultStateCallBack implements DefaultStateCallback
{
    public DefaultStateReportManager$DefaultStateCallBack() {
    }

    @Override
    public final void onReceived(final DefaultStateResult defaultStateResult)
    {
        String ssid;
        String ssid2;
        String password;
        String password2;
        HashMap mapFrom;

        // Both entries are dereferenced without a check, so each must be non-null. Only the inner
        // strings may be null, and those are logged as the literal "null".
        final QrWifiData httpDefault = defaultStateResult.httpDefault;
        ssid = httpDefault.ssid;
        final QrWifiData httpsDefault = defaultStateResult.httpsDefault;
        ssid2 = httpsDefault.ssid;
        password = httpDefault.password;
        password2 = httpsDefault.password;
        mapFrom = new HashMap();
        String c = ssid == null? "null": ssid;
        mapFrom.put("httpCat", c);
        c = ssid2 == null? "null": ssid2;
        mapFrom.put("httpsCat", c);
        c = password == null? "null": password;
        mapFrom.put("httpNoCat", c);
        c = password2 == null? "null": password2;
        mapFrom.put("httpsNoCat", c);

        final ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("default status",
                mapFrom);
    }
}
