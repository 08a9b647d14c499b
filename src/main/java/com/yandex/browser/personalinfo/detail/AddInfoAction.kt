/*
 * Runs the create or edit of a person info record for InfoDetailPresenter and reports the outcome.
 * It records the pending operation on the presenter and awaits CreateInfoAsync in the use case's
 * coroutine scope. It then shows an error message or reports a save event.
 */
package com.yandex.browser.personalinfo.detail

import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AddInfoAction(
    private val presenter: InfoDetailPresenter,
    private val newInfo: PersonInfo?,
    private val actionType: Int,
) {
    suspend fun run() {
        // An actionType of 0 (create) stores 2, which makes the contacts observer select the last
        // contact. Any other value stores 1, which makes it find the current record again by guid.
        presenter.lastOperation = if (actionType == 0) 2 else 1

        val result =
            with(presenter.editInfoUseCase.scope as CoroutineScope) {
                async { CreateInfoAsync(presenter.editInfoUseCase, newInfo, actionType).run() }.await()
            }
        // Result codes 1 and 2 are failures, and any other value counts as success.
        if (result == 1 || result == 2) {
            if (actionType == 0) {
                presenter.infoDetailView.showMessage(R.string.personal_info_error_add)
            } else {
                presenter.infoDetailView.showMessage(R.string.personal_info_error_edit)
            }
        } else if (actionType == 0) {
            presenter.eventReporter.eventReporter.reportEvent("infoman save profile create")
        } else {
            presenter.eventReporter.eventReporter.reportEvent("infoman save profile edit")
        }
    }
}
