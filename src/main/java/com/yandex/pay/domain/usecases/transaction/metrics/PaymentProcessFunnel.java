/*
 * Holds the state of one payment-process metrics funnel: the Metrica sink, three ints for the flow
 * type, split type and payment method, a time marker and the most recent cart event. The
 * constructor builds a started event from the same three ints and stores it as lastEvent, so every
 * funnel begins at its started step.
 */
package com.yandex.pay.domain.usecases.transaction.metrics;

import com.yandex.pay.base.metrica.events.EventCart;
import com.yandex.pay.base.metrica.events.EventPaymentProcess$EventPaymentProcessStarted;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.xplat.common.YSDate;

import flex.engine.event.tracker.Event;

public final class PaymentProcessFunnel {

    public final Metrica metrica;
    public final YSDate marker;

    /**
     * Volatile, so a replacement written by one thread is seen by readers on other threads without
     * locking.
     */
    public volatile EventCart lastEvent;

    public final int paymentFlowType;
    public final int splitType;
    public final int paymentMethod;

    public PaymentProcessFunnel(
            Metrica metrica,
            int paymentFlowType,
            int splitType,
            int paymentMethod
    ) {
        this.metrica = metrica;
        this.paymentFlowType = paymentFlowType;
        this.splitType = splitType;
        this.paymentMethod = paymentMethod;
        // Taken once in the constructor, so it records the moment this funnel was created.
        this.marker = Event.markNow();
        this.lastEvent = new EventPaymentProcess$EventPaymentProcessStarted(paymentFlowType, splitType, paymentMethod);
    }
}
