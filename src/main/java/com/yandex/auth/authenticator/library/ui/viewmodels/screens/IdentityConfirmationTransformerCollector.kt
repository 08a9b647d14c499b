/*
 * Turns an untyped flow of avatar transformers into header transformers: each value is cast to
 * AvatarUiItemTransformer and wrapped in a new AccountHeaderUiItemTransformer.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.ui.transformers.AccountHeaderUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.AvatarUiItemTransformer

import kotlinx.coroutines.flow.FlowCollector

internal class IdentityConfirmationTransformerCollector constructor(
    private val collector: FlowCollector<AccountHeaderUiItemTransformer>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A value of any other type throws ClassCastException and ends the collection.
        val avatarTransformer = value as AvatarUiItemTransformer
        collector.emit(
            AccountHeaderUiItemTransformer(
                avatarUiItemTransformer = avatarTransformer
            )
        )
    }
}
