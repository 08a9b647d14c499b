/*
 * Event reporter contract: reportEvent sends an EventusEvent, and traceExecution takes an event
 * with an AbstractPromise<T> and returns a Kromise<T>.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.AbstractPromise;
import com.yandex.xplat.common.Kromise;
import com.yandex.xplat.eventus.common.EventusEvent;

/**
 * Reports payment events; Analytics is the implementation.
 */
public interface ExtendedEventReporter {
    void reportEvent(EventusEvent event);

    <T> Kromise<T> traceExecution(EventusEvent event, AbstractPromise<T> promise);
}
