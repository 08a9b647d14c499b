/*
 * Queued async trace event holding a name, an id, and start and end times in nanoseconds. flush
 * passes them to N.MJ9gD1hY, the same call TraceWriter makes directly once native tracing is
 * ready.
 */
package com.yandex.browser.base.perf;

import J.N;

public final class TraceWriter$AsyncEvent extends TraceWriter$Event {
    public final long mEndTimestampNs;
    public final long mId;
    public final String mName;
    public final long mStartTimestampNs;

    public TraceWriter$AsyncEvent(String name, long id, long startTimestampNs, long endTimestampNs) {
        this.mName = name;
        this.mId = id;
        this.mStartTimestampNs = startTimestampNs;
        this.mEndTimestampNs = endTimestampNs;
    }

    @Override
    public final void flush() {
        N.MJ9gD1hY(this.mName, this.mId, this.mStartTimestampNs,
                this.mEndTimestampNs);
    }
}
