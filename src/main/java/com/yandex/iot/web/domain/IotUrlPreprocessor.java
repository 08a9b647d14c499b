/*
 * Rewrites a URL before it is loaded by appending the web query parameters and the current app
 * session id. This happens only when the UrlChecker accepts the URL as an IoT URL and at least one
 * name in UrlUtilKt.ALL_QUERY_PARAMETERS is missing from it. Any other URL is returned unchanged.
 */
package com.yandex.iot.web.domain;

import com.yandex.iot.common.app.AppSessionIdHolder;
import com.yandex.iot.web.domain.url.UrlChecker;
import com.yandex.util.Icons;

import java.util.Collection;
import java.util.Set;

public final class IotUrlPreprocessor {
    public final AppSessionIdHolder appSessionIdHolder;
    public final UrlChecker urlChecker;
    public final WebParamsProvider webParamsProvider;

    public IotUrlPreprocessor(UrlChecker urlChecker, WebParamsProvider webParamsProvider, AppSessionIdHolder appSessionIdHolder) {
        this.urlChecker = urlChecker;
        this.webParamsProvider = webParamsProvider;
        this.appSessionIdHolder = appSessionIdHolder;
    }

    // Adds the web query parameters to IoT urls unless all of them are already present.
    public final String preprocessUrl_GPGSMoI(String targetUrl) {
        if (this.urlChecker.isIotUrl(targetUrl)) {
            Set set = UrlUtilKt.ALL_QUERY_PARAMETERS;
            // containsAll is true only when every expected name is present. A URL already holding
            // every name skips the rewrite, while one missing a single name is handed whole to
            // addQueryParams_R3frllY.
            if (!Icons.getQueryParameterNames_hmGENKo(targetUrl).containsAll((Collection) UrlUtilKt.ALL_QUERY_PARAMETERS)) {
                // The session id is read from the holder on each call, so every rewrite uses the
                // value the holder has at that moment.
                String sessionId = this.appSessionIdHolder.id;
                return UrlUtilKt.addQueryParams_R3frllY(this.webParamsProvider, targetUrl, sessionId);
            }
        }
        return targetUrl;
    }
}
