package com.yandex.pay.domain.repositories.paymentresult;

import com.yandex.pay.YPayResult;

/**
 * Keeps the outcome of the payment for the host.
 */
public interface IPaymentResultRepository {
    void save(YPayResult result);
}
