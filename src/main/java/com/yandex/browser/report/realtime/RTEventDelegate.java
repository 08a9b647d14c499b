package com.yandex.browser.report.realtime;

import okhttp3.internal.http.StatusLine;

/**
 * An immutable record of one realtime event with its service and additional fields.
 */
public final class RTEventDelegate {
    public final String name;
    public final String value;
    public final String service;
    public final StatusLine additional;

    public RTEventDelegate(String name, String value, String service, StatusLine additional) {
        this.name = name;
        this.value = value;
        this.service = service;
        this.additional = additional;
    }
}
