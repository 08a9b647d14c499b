/*
 * Suspends until the view model's store publishes a passport accounts loaded label and returns it,
 * using the filtering flow over the store's labels.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.labels.AccountLabels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import com.arkivanov.mvikotlin.extensions.coroutines.labels

/** Waits for the first passport accounts loaded label of the store. */
class AddPassportAccountLoader(private val viewModel: ManageAccountsScreenViewModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): AccountLabels.PassportAccountsLoaded {
        // first() stops collecting after the first match and throws NoSuchElementException if the
        // labels flow completes without one.
        return AddPassportAccountFilterFlow(viewModel.store.labels)
            .first()
    }
}
