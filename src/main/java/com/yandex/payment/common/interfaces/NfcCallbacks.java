/*
 * Requires implementers to expose only an extended event reporter.
 */
package com.yandex.payment.common.interfaces;

import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

public interface NfcCallbacks {
    ExtendedEventReporter getEventReporter();
}
