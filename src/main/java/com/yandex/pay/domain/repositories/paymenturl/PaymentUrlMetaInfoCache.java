/*
 * Keeps the latest GetPaymentUrlMetaResult in an AtomicReference for atomic reads and replacement
 * by any thread.
 */
package com.yandex.pay.domain.repositories.paymenturl;

import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentUrlMetaResult;

import java.util.concurrent.atomic.AtomicReference;

public final class PaymentUrlMetaInfoCache {
    public AtomicReference<GetPaymentUrlMetaResult> paymentUrlRef;
}
