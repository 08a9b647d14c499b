package com.yandex.browser.passman.cardman.dialog

import J.N

import androidx.room.util.DBUtilApp

import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade

import org.chromium.base.Callback

/**
 * Closes the [CvcUnmaskDialogController]'s dialog once saving the card to the trust storage stops.
 * Moved, body unchanged, out of DispatchingStateObserver (kind 19).
 */
class `CvcUnmaskDialogController$SaveStateObserver`(private val wrappedObject: Any) : StateObserver {
    override fun onChange() {
        val controller = wrappedObject as CvcUnmaskDialogController
        val saveToTrustHelper = controller.mCardSaveToTrustHelper
        // Nothing happens while saving is in progress. Once saving stops, the dialog stops
        // observing and closes.
        if (!saveToTrustHelper.get().isSavingInProgress) {
            saveToTrustHelper.get().removeObserver(controller.mOnCardSavingToTrustStateChanged)
            // On a save error the dialog closes and the last card is saved again.
            if (saveToTrustHelper.get().hasSavingError) {
                controller.closeDialog(false, false)
                // Retry saving the last card to the trust storage.
                val helper = saveToTrustHelper.get()
                DBUtilApp.assertsAreIgnored()
                val lastGuid = helper.lastGuid
                // The retry runs only when a last guid is recorded.
                if (lastGuid != null) {
                    helper.lastGuid = lastGuid
                    // Marked in progress and announced before the native call.
                    // onSaveToTrustResult receives the outcome.
                    helper.isSavingInProgress = true
                    helper.notifyObservers()
                    N.MgVhmL9C(
                            PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid,
                            lastGuid,
                            Callback<Boolean> { success -> helper.onSaveToTrustResult(success) })
                }
            } else {
                controller.closeDialog(true, true)
            }
        }
    }
}
