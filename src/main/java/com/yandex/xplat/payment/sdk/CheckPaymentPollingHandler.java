/*
 * Callbacks for check-payment polling: one turns a CheckPaymentResponse into a SettledPromise, the
 * other into a Result.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.Result;
import com.yandex.xplat.common.SettledPromise;

public interface CheckPaymentPollingHandler {
    SettledPromise extractPollingResult(CheckPaymentResponse response);
    Result checkResponse(CheckPaymentResponse value);
}
