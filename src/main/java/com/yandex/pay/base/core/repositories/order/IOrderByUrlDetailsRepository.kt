package com.yandex.pay.base.core.repositories.order

import com.yandex.pay.base.core.models.order.OrderByUrlDetails

/**
 * The url flow's order details repository: the details of the order the payment url names.
 */
interface IOrderByUrlDetailsRepository : IClearableOrderDetailsRepository {

    suspend fun getOrderByUrlDetails(): OrderByUrlDetails?
}
