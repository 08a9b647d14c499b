/*
 * Turns each avatar transformer from an upstream flow into an account list transformer that wraps
 * it, and emits that downstream.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.ui.transformers.AccountListUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.AvatarUiItemTransformer

import kotlinx.coroutines.flow.FlowCollector

class RefreshKeyAccountsAvatarCollector<T>(
    private val collector: FlowCollector<AccountListUiItemTransformer>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not an AvatarUiItemTransformer,
        // which ends the collection.
        value as AvatarUiItemTransformer
        collector.emit(AccountListUiItemTransformer(value))
    }
}
