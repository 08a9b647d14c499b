package com.yandex.pay.core.network.session;

import com.yandex.pay.data.config.ConfigConverter_Factory$FormIdGenerator;

import flex.engine.event.tracker.Event;

public final class FormIdHolder {
    public final ConfigConverter_Factory$FormIdGenerator formIdGenerator;
    /**
     * Null until onFormStarted runs. Volatile, so a value written on one thread is seen by readers
     * on other threads.
     */
    public volatile String formId;

    public FormIdHolder(ConfigConverter_Factory$FormIdGenerator formIdGenerator) {
        super();
        this.formIdGenerator = formIdGenerator;
    }

    /** Builds a new form id from the session id and the current time mark. */
    public final void onFormStarted() {
        // The format is the session value, a dot, then the mark: "abc" and 42 give "abc.42". Each
        // call replaces the previous id.
        formId = formIdGenerator.sessionId.value + "." + Event.markNow().value;
    }

}
