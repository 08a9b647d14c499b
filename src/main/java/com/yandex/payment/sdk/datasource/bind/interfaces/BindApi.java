/*
 * Contract for binding a card from a Result value passed in by the caller.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

import com.yandex.payment.sdk.core.utils.Result;

public interface BindApi {
    void bindCard(Result result);
}
