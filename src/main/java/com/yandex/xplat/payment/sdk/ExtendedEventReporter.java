package com.yandex.xplat.payment.sdk;

/**
 * Declares no methods. Reporting code casts it to Analytics before calling reportEvent.
 */
public interface ExtendedEventReporter {
}
