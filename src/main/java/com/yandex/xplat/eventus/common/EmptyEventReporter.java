/*
 * No-op EventReporter whose report discards every event it is given, including null, with no side
 * effects.
 */
package com.yandex.xplat.eventus.common;

public final class EmptyEventReporter implements EventReporter {
    @Override
    public final void report(EventusEvent event) {
        // Do nothing
    }
}
