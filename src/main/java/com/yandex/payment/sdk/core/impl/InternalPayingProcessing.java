package com.yandex.payment.sdk.core.impl;

/**
 * A payment that hands on its request synchronizer, which the payment coordinator keeps.
 */
public interface InternalPayingProcessing {

    Object getSynchronizer();
}
