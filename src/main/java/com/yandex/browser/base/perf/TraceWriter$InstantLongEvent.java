/*
 * Trace event holding a name, an id and a long value, which flush passes to N.M5zuRcjr.
 */
package com.yandex.browser.base.perf;

import J.N;

public final class TraceWriter$InstantLongEvent extends TraceWriter$Event {
    public final long mId;
    public final String mName;
    public final long mValue;

    /**
     * Takes id, value and then name, unlike the field and flush order, which puts name first.
     */
    public TraceWriter$InstantLongEvent(long id, long value, String name) {
        this.mName = name;
        this.mId = id;
        this.mValue = value;
    }

    @Override
    public final void flush() {
        N.M5zuRcjr(this.mName, this.mId, this.mValue);
    }
}
