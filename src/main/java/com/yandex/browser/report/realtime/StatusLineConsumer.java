/*
 * Consumer that merges a prepared additional-info record into the additional info of an error
 * report it accepts.
 */
package com.yandex.browser.report.realtime;

import androidx.core.util.Consumer;


public final class StatusLineConsumer implements Consumer {
    public final int kind;
    public final RTAdditionalInfo mLine;

    public StatusLineConsumer(RTAdditionalInfo line, int i) {
        this.kind = i;
        this.mLine = line;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0, kind 1 and every other value take the same path; each casts the argument to
        // RTErrorDelegate, so an argument of any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((RTErrorDelegate) obj).additional.putAll(this.mLine);
                return;
            case 1:
                ((RTErrorDelegate) obj).additional.putAll(this.mLine);
                return;
            default:
                ((RTErrorDelegate) obj).additional.putAll(this.mLine);
                return;
        }
    }
}
