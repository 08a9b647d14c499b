package com.yandex.pay.domain.usecases.transaction.processors.models

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.feature.splitview.model.SplitPlan

/**
 * Специальные данные транзакции, которые нужны сплитам
 */
internal data class SplitTransactionData(
    val splitPlan: SplitPlan,
    val userCard: UserCard,
)
