package com.yandex.iot.report.domain;

import java.util.Map;

import yads.AnalyticsEvent2;

public class Event$ParamsReport extends AnalyticsEvent2 {

    public final Map params;

    /**
     * The map is stored as passed and EventReporter forwards it unchanged.
     */
    public Event$ParamsReport(String name, Map map) {
        super(name, 6);
        this.params = map;
    }
}
