/*
 * Immutable holder for one real-time event: its name, value and service, plus the additional info
 * that suppliers such as RedirLogReporter.sendRTEvent write into.
 */
package com.yandex.browser.report.realtime;


public final class RTEventDelegate {
    public final String name;
    public final String value;
    public final String service;
    public final RTAdditionalInfo additional;

    public RTEventDelegate(String name, String value, String service, RTAdditionalInfo additional) {
        this.name = name;
        this.value = value;
        this.service = service;
        this.additional = additional;
    }
}
