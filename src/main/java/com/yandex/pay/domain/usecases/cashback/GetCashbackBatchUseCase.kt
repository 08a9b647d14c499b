/*
 * Returns a cashback batch for a payment method, reusing the batch in the repository flow while it
 * has an entry for the selected item. Otherwise it requests a new batch from v2 when enabled, with
 * v1 as a fallback. A found batch is merged into the cached one, written back to the flow and
 * returned. If nothing is found, the old cached batch is returned, which may be null.
 */
package com.yandex.pay.domain.usecases.cashback

import com.yandex.pay.data.remoteconfig.api.`RemoteConfig$SyncState$Finished`
import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.cashback.CashbackBatch
import com.yandex.pay.base.core.models.cashback.CashbackBatchItem
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackBatchUseCase
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.data.remoteconfig.api.models.CashbackV2Config
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import kotlinx.coroutines.flow.update

/**
 * Обертка, позволяющая не стрелять в бэкенд каждый раз,
 * когда нам нужно получить кэшбеки для конкретной карты.
 */
internal class GetCashbackBatchUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val remoteConfig: RemoteConfigImpl,
    private val repository: CashbackBatchRepositoryImpl,
    private val requestCashbackUseCase: RequestBoltCashbackUseCase,
    private val requestCashbackBatchUseCase: RequestBoltCashbackBatchUseCase,
) : UseCase<CashbackOwner, CashbackBatch?>(dispatchers.default) {

    /**
     * Example: the cached batch is version 2 and lacks the selected item. v2 is skipped and v1 is
     * requested. If v1 also gives null, the cached batch is returned unchanged and the flow is not
     * updated.
     */
    override suspend fun run(input: CashbackOwner): CashbackBatch? {
        val currentBatch = repository.cashbackBatch.value

        // используем значение в кэше, если по нему можно корректно отобразить кэшбек
        if (currentBatch?.items?.get(input.selectedItemId) != null) {
            return currentBatch
        }

        // если кэша нет или там пустой items, то пытаемся получить его из ручки v2 (если кэш не из v2)
        // и из v1 в качестве фолбэка
        val newBatch = (if (currentBatch?.version == 2) null else getCashbackBatchFromV2(input))
            ?: getCashbackBatchFromV1(input)

        // обновляем кэш, если мы нашли данные по кэшбеку
        return newBatch?.let { currentBatch?.updateWithNewCashback(newBatch) ?: newBatch }
            ?.also { batch -> repository.mutableCashbackBatch.update { batch } } ?: currentBatch
    }

    /**
     * Собирает батч кэшбеков из ответа ручки v1.
     */
    private suspend fun getCashbackBatchFromV1(input: CashbackOwner): CashbackBatch? {
        // A failed or null v1 response gives null, which run treats as no data found.
        val cashback = requestCashbackUseCase.execute(input).getOrNull() ?: return null

        val cashbackLimits = cashback.cashbackLimits
        val card = input.paymentMethod
        // Only a UserCard can mark the main item as Ya Bank. An SBP token, a missing method or a
        // card without yaBankData all give false.
        val yaBank = when (card) {
            is UserCard -> card.yaBankData?.isYaBank
            is UserSbpToken -> null
            null -> false
        } ?: false

        // All three items share the same limits, and the YaBank item is always flagged true while
        // the Sbp item is flagged false. If selectedItemId equals YaBank or Sbp, associateBy keeps
        // the later item under that key, so the first entry is dropped.
        val items = listOf(
            CashbackBatchItem(
                input.selectedItemId,
                cashback.amount,
                yaBank,
                cashbackLimits,
            ),
            CashbackBatchItem(
                CashbackBatchItem.Id.YaBank,
                cashback.yaBankAmount,
                true,
                cashbackLimits,
            ),
            CashbackBatchItem(
                CashbackBatchItem.Id.Sbp,
                cashback.sbpTotalAmount,
                false,
                cashbackLimits,
            )
        ).associateBy { it.id }

        return CashbackBatch(
            items = items,
            isPlusUser = cashback.isPlusUser,
            version = 1,
        )
    }

    private suspend fun getCashbackBatchFromV2(input: CashbackOwner): CashbackBatch? {
        // The flag counts as enabled only when the config sync state is Finished and configData
        // reports featureCashbackV2Enabled. A null configData or an unfinished sync gives false.
        val isCashbackV2FeatureEnabled = (remoteConfig.configSyncState.value == `RemoteConfig$SyncState$Finished`.INSTANCE)
            .takeIf { it }
            ?.let { CashbackV2Config(remoteConfig.configData?.featureCashbackV2Enabled ?: false) }
            ?.isCashbackV2FeatureEnabled ?: false

        if (!isCashbackV2FeatureEnabled) {
            return null
        }

        return requestCashbackBatchUseCase.execute(input).getOrNull()
    }
}
