/*
 * The success case of SubscriptionResponse. The field is typed Object, but the only constructor
 * stores an AliceProSubscriptionResponse.
 */
package com.yandex.alice.alicepro;

import com.yandex.alice.alicepro.api.AliceProSubscriptionResponse;

public final class SubscriptionResponse$Success extends SubscriptionResponse {
    public final Object result;

    public SubscriptionResponse$Success(final AliceProSubscriptionResponse result) {
        super();
        this.result = result;
    }
}
