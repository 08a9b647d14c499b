/*
 * Loads order details for the payment URL, caches them, and keeps the split discount only when
 * remote config enables it. Nothing is returned until remote config sync has finished; after that,
 * cached details are used instead of a fetch, and clearDetailsRepository empties the cache so the
 * next call fetches again.
 */
package com.yandex.pay.domain.repositories.order.url

import com.yandex.pay.data.remoteconfig.api.`RemoteConfig$SyncState$Finished`
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.discounts.Discounts
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderByUrlParams
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase
import com.yandex.pay.data.remoteconfig.api.models.UserDiscountConfig
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import dagger.Lazy

internal class OrderByUrlDetailsRepository(
    private val orderByUrlDetailsCache: OrderByUrlDetailsCache,
    private val getOrderByUrlUseCase: GetOrderByUrlUseCase,
    private val paymentUrlFlowData: Lazy<PaymentData.PaymentUrlFlowData>,
    private val remoteConfig: RemoteConfigImpl,
) : IOrderByUrlDetailsRepository {

    override fun clearDetailsRepository() {
        orderByUrlDetailsCache.orderByUrlDetailsRef.set(null)
    }

    override suspend fun getOrderByUrlDetails(): OrderByUrlDetails? {
        // Before sync finishes, the method returns null without touching the cache; missing
        // configData counts as the split discount being disabled.
        val userDiscountConfig = if (remoteConfig.configSyncState.value == `RemoteConfig$SyncState$Finished`.INSTANCE) {
            UserDiscountConfig(
                remoteConfig.configData?.featureUserDiscountSplit ?: false
            )
        } else {
            null
        } ?: return null

        // The cache check comes after the sync check, so cached details stay hidden while remote
        // config has not finished.
        orderByUrlDetailsCache.orderByUrlDetailsRef.get()?.let {
            return it
        }

        val url = paymentUrlFlowData.get().paymentUrl
        val params = OrderByUrlParams(url)

        // The cache is set with the result even when it is null, so a failed fetch is tried again
        // on the next call.
        return getOrderByUrlUseCase
            .execute(params)
            .getOrNull()?.let { orderByUrlDetails ->
                orderByUrlDetails.copy(
                    discounts = orderByUrlDetails.discounts?.let { discounts ->
                        discounts.copy(
                            discountMethods = Discounts.DiscountMethods(
                                splitDiscount = discounts.discountMethods?.splitDiscount.takeIf {
                                    // With featureUserDiscountSplit false, the split discount
                                    // becomes null; with true, it is kept as received.
                                    userDiscountConfig.isSplitDiscountEnabled
                                }
                            )
                        )
                    }
                )
            }.also { orderByUrlDetails ->
                orderByUrlDetailsCache.orderByUrlDetailsRef.set(orderByUrlDetails)
            }
    }
}
