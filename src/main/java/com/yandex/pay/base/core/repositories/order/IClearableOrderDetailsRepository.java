package com.yandex.pay.base.core.repositories.order;

/**
 * An order details repository that can be emptied, e.g. once the user logs in again.
 */
public interface IClearableOrderDetailsRepository {

    void clearDetailsRepository();
}
