package com.yandex.browser.recovery.cleardata;

/**
 * The recovery interval controller cached on the clear-data component: delegate is the provider
 * whose component builds the recovery request controller. Moved out of the merged SafePdfLoader
 * name.
 */
public final class RecoveryRequestReceiver$IntervalController {
    public final Object delegate;

    public RecoveryRequestReceiver$IntervalController(Object delegate) {
        this.delegate = delegate;
    }
}
