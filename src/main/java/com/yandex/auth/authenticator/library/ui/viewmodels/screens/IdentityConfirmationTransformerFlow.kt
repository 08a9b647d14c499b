/*
 * Presents an untyped upstream flow as a flow of header transformers. Each collection starts a new
 * upstream collection, so every emission builds a new header transformer.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.ui.transformers.AccountHeaderUiItemTransformer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IdentityConfirmationTransformerFlow constructor(
    private val upstream: Flow<Any>
) : Flow<AccountHeaderUiItemTransformer> {

    override suspend fun collect(collector: FlowCollector<AccountHeaderUiItemTransformer>) {
        upstream.collect(IdentityConfirmationTransformerCollector(collector))
    }
}
