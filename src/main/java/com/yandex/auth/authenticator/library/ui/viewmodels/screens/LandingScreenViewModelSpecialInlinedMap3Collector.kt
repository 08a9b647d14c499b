/*
 * For each AvatarUiItemTransformer received, emits a new AccountListUiItemTransformer built from
 * it, so downstream sees exactly one item per upstream item.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.ui.transformers.AccountListUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.AvatarUiItemTransformer

import kotlinx.coroutines.flow.FlowCollector

class LandingScreenViewModelSpecialInlinedMap3Collector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value of any other type makes the cast throw.
        collector.emit(AccountListUiItemTransformer(value as AvatarUiItemTransformer))
    }

}
