/*
 * Trace event holding a name, an id and a double value, which flush passes to N.MnB$7rfV.
 */
package com.yandex.browser.base.perf;

import J.N;

public final class TraceWriter$InstantDoubleEvent extends TraceWriter$Event {
    public final long mId;
    public final String mName;
    public final double mValue;

    public TraceWriter$InstantDoubleEvent(String name, long id, double value) {
        this.mName = name;
        this.mId = id;
        this.mValue = value;
    }

    @Override
    public final void flush() {
        N.MnB$7rfV(this.mName, this.mId, this.mValue);
    }
}
