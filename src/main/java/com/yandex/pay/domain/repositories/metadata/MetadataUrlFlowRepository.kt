/*
 * Reads order metadata from the URL-flow order details and returns null when those details are
 * unavailable; the injected repository is cast to OrderByUrlDetailsRepository before use.
 */
package com.yandex.pay.domain.repositories.metadata

import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository

internal class MetadataUrlFlowRepository(
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
) {

    suspend fun getMetadata(): Metadata? =
        (orderByUrlDetailsRepository as OrderByUrlDetailsRepository).getOrderByUrlDetails()?.metadata
}
