/*
 * Enum with two constants, Retry and Done, naming the outcome of a polling step.
 */
package com.yandex.pay.core.network.polling;

public enum PollingStep {
    Retry,
    Done;

    PollingStep() {
    }
}
