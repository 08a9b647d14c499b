/*
 * Loads split merchant data for the current merchant id, reusing a shared cached value when one
 * exists and otherwise fetching and caching it.
 */
package com.yandex.pay.domain.repositories.merchant

import com.yandex.pay.base.core.models.merchant.split.SplitMerchantData
import com.yandex.pay.base.core.usecases.network.merchant.GetSplitMerchantDataUseCase
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl

internal class SplitMerchantDataRepository(
    private val splitMerchantDataCache: SplitMerchantDataCache,
    private val getSplitMerchantDataUseCase: GetSplitMerchantDataUseCase,
    private val baseConfigRepository: BaseConfigRepositoryImpl,
) {

    suspend fun getSplitMerchantData(): SplitMerchantData? {
        splitMerchantDataCache.splitMerchantDataRef.get()?.let {
            return it as SplitMerchantData
        }

        val merchantId = baseConfigRepository.getCurrentMerchantData().id
        val result = getSplitMerchantDataUseCase.execute(
            merchantId,
        )

        // On failure this is null; compareAndSet(null, null) then leaves the cache empty, so later
        // calls fetch again.
        val splitMerchantData = result.getOrNull()
        // Ends once the swap succeeds or another value is already stored, which is kept; this call
        // still returns its own result.
        while (!splitMerchantDataCache.splitMerchantDataRef.compareAndSet(null, splitMerchantData) &&
            splitMerchantDataCache.splitMerchantDataRef.get() == null) {
            // кешируем результат, только пока кеш ещё пуст, чтобы не перезатереть чужое значение
        }

        return splitMerchantData
    }
}
