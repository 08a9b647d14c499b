/*
 * Wraps a description and a params map as an Event$ParamsReport by passing both straight to its
 * constructor.
 */
package com.yandex.quasar.analytics;

import com.yandex.iot.report.domain.Event$ParamsReport;

import java.util.Map;

public final class QuasarGetCodeFailure extends Event$ParamsReport {
    public QuasarGetCodeFailure(String description, Map params) {
        super(description, params);
    }
}
