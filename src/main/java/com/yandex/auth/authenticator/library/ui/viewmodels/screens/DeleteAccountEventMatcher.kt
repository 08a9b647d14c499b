/*
 * Checks whether an AccountDeleted label refers to the account id captured at construction, using
 * plain equality on the ids.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.store.main.labels.AccountLabels

private class DeleteAccountEventMatcher(
    private val id: Id,
) {
    operator fun invoke(event: AccountLabels.AccountDeleted) = event.id == id
}
