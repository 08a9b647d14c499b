/*
 * An order-details clearer that holds no state and whose clearDetailsRepository call does nothing
 * when invoked.
 */
package com.yandex.pay.token.di.activity;

import com.yandex.pay.base.core.repositories.order.IClearableOrderDetailsRepository;

public final /* synthetic */ class ActivityModule$Companion$$ExternalSyntheticLambda0 implements IClearableOrderDetailsRepository {
    @Override
    public final /* synthetic */ void clearDetailsRepository() {
    }
}
