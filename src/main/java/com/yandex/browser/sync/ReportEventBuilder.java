/*
 * Gathers named parameters into one map and hands the event name with that map to the reporter
 * when send is called. Each addParameter overload returns the builder so calls chain, and a name
 * added twice keeps only its latest value.
 */
package com.yandex.browser.sync;

import com.yandex.report.AbstractReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the parameters of one report event and sends it to its reporter.
 */
public final class ReportEventBuilder {
    private final AbstractReporter mReporter;
    private final String mEvent;
    private final Map<String, Object> mParameters = new HashMap<>();

    public ReportEventBuilder(AbstractReporter reporter, String event) {
        mReporter = reporter;
        mEvent = event;
    }

    public ReportEventBuilder addParameter(String name, Object value) {
        mParameters.put(name, value);
        return this;
    }

    /**
     * The long and double forms take the value first and store it boxed, in the same map as the
     * Object form.
     */
    public ReportEventBuilder addParameter(long value, String name) {
        mParameters.put(name, value);
        return this;
    }

    public ReportEventBuilder addParameter(double value, String name) {
        mParameters.put(name, value);
        return this;
    }

    /**
     * The map is not cleared, so a second send logs the same parameters again, plus any added in
     * between.
     */
    public void send() {
        mReporter.logEvent(mEvent, mParameters);
    }
}
