/*
 * Exposes the main state stream as a stream of picture-login uid sets by wrapping each downstream
 * collector in an AccountWithPicturesCollector.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.MainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountWithPicturesFlow(private val source: Flow<MainState>) : Flow<Set<String>> {

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        source.collect(AccountWithPicturesCollector(collector))
    }

}
