package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.store.main.labels.AccountLabels

/** Matches the deletion label that belongs to the account with the given id. */
class DeleteAccountEvent(private val id: Id) {

    /**
     * Returns true only when the label's id equals this id, compared with equals.
     */
    suspend operator fun invoke(deleted: AccountLabels.AccountDeleted): Boolean {
        return deleted.id == id
    }
}
