package com.yandex.alice.ui.ads

import com.yandex.alice.model.AliceDialogInfo

/**
 * The dispatcher's dialog-info listener: once the dialog info carries an ad block id, the ad is
 * shown (moved here from the shared DirectiveUtils lambda, where it was kind 6).
 */
class SkillAdDialogInfoListener(
    private val skillAdDispatcher: SkillAdDispatcher,
) : (AliceDialogInfo) -> Unit {
    override fun invoke(dialogInfo: AliceDialogInfo) {
        // The observer is removed and the shown flag is set before show(), so one
        // dispatcher shows an ad at most once, even if dialog info updates again.
        if (!skillAdDispatcher.isAlreadyShown) {
            val adBlockId = if ("".isBlank()) dialogInfo.adBlockId else ""
            if (adBlockId.isNotBlank() && skillAdDispatcher.shouldShowAd()) {
                val dialogInfoProvider = skillAdDispatcher.dialogInfoProvider
                val dialogInfoUpdatesListener = skillAdDispatcher.dialogInfoUpdatesListener
                dialogInfoProvider.infoUpdatedCallbacks.removeObserver(dialogInfoUpdatesListener)
                skillAdDispatcher.isAlreadyShown = true
                val skillAdController = skillAdDispatcher.controller.get() as SkillAdController
                skillAdDispatcher.currentSkillAdController = skillAdController
                skillAdController.show(adBlockId)
            }
        }
    }
}
