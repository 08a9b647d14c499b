/*
 * Named report event with a parameter map, passing both straight to Event$ParamsReport.
 */
package com.yandex.iot.web.domain;

import com.yandex.iot.report.domain.Event$ParamsReport;

import java.util.Map;

public final class WebViewPageStarted extends Event$ParamsReport {
    public WebViewPageStarted(String name, Map params) {
        super(name, params);
    }
}
