/*
 * Starts one long-running flow collection chosen by kind and passes each value to an
 * OnCreateViewCollector of the same kind. That collector interprets the value. Kind 0 watches
 * incoming card data, kind 1 the controller state and kind 2 the rendered div data. Any other kind
 * wraps a kind 2 run in the fragment lifecycle. Each collect suspends until its flow ends or the
 * calling coroutine is cancelled.
 */
package com.yandex.payment.divkit.bind

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.payment.divkit.DivDataWithVariables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds

@Suppress("UNCHECKED_CAST")
internal class OnCreateViewBlock(
    private val fragment: DKBindCardFragment,
    private val kind: Int
) {

    @OptIn(FlowPreview::class)
    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Debounce lets a value through only after one second without a newer one, so a
                // burst of reads fills the form once with the last value.
                fragment.requestController().newCardIncome
                    .debounce(1.seconds)
                    .collect(OnCreateViewCollector(fragment, 0))
            }
            1 -> {
                fragment.requestController().state.collect(OnCreateViewCollector(fragment, 1))
            }
            2 -> {
                // The cast throws if the flow carries anything other than DivDataWithVariables.
                fragment.viewModel.divRenderingLiveData
                    .map { it as DivDataWithVariables }
                    .collect(OnCreateViewCollector(fragment, 2))
            }
            else -> {
                // Each time the fragment reaches CREATED, the block starts a fresh kind 2
                // collection, and it cancels that collection when the lifecycle drops below
                // CREATED.
                fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    OnCreateViewBlock(fragment, 2).run(this)
                }
            }
        }
    }
}
