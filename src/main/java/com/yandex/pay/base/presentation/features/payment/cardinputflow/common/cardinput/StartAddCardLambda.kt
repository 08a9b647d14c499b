package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import androidx.lifecycle.viewModelScope
import com.yandex.passport.sloth.`SlothErrorProcessor$process$2`
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The card input fragments' startAddCard body, run in the graph view model's scope: [classId] 11
 * binds on the continuous graph, 14 on the return variant's. Moved from the merged
 * QuarkStartSuspendLambda's kinds 11 and 14.
 */
class StartAddCardLambda(
    private val subject: Any?,
    private val locator: Any?,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            11 -> {
                val graph = subject as CardInputContinuousViewModelGraph
                // The old binding is cancelled first, so at most one card binding runs per graph.
                graph.bindNewCardSubscription?.cancel(null)
                val card = locator as NewCard
                graph.bindNewCardSubscription = graph.viewModelScope.launch(
                    block = `SlothErrorProcessor$process$2`(graph, card, null, 25) as suspend CoroutineScope.() -> Unit,
                )
            }

            else -> {
                val graph = subject as CardInputReturnVariantViewModelGraph
                graph.bindNewCardSubscription?.cancel(null)
                val card = locator as NewCard
                graph.bindNewCardSubscription = graph.viewModelScope.launch(
                    block = `SlothErrorProcessor$process$2`(graph, card, null, 27) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
    }
}
