// Plain stand-in for the payment kit's event reporter (billing client analytics): sends nothing.
package com.yandex.payment.sdk.core;

import com.yandex.xplat.eventus.common.EventReporter;
import com.yandex.xplat.eventus.common.EventusEvent;

/**
 * Plain stand-in for the payment kit's event reporter (an analytics service of the billing
 * client): the kit's analytics list holds it, and it sends nothing.
 */
public final class XplatEventReporter implements EventReporter {

    @Override
    public void report(EventusEvent event) {
    }
}
