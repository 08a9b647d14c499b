package com.yandex.browser.passman.unlock

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.passman.PassmanUtils
import com.yandex.browser.preferences.activities.BroSettingsActivity
import com.yandex.browser.preferences.activities.PassmanBaseActivity
import com.yandex.browser.preferences.fragments.EncryptionFragment
import com.yandex.browser.preferences.fragments.PasswordDetailFragment

/**
 * Shows [DialogController]'s popup and logs the unlock dialog with its source.
 * Moved out of PopupWindow$$ExternalSyntheticLambda2 (kind 4).
 */
class `DialogController$ShowRunnable`(private val target: DialogController) : Runnable {
    override fun run() {
        val target = target as DialogController
        target.mPopupWindow.showAtCenter()
        val mMasterPasswordDialogReporter = target.mMasterPasswordDialogReporter.get() as MasterPasswordDialogReporter
        val mCurrentDialogType = target.mCurrentDialogType
        val mActivity = target.mActivity
        // The PasswordDetailFragment check comes first, so "edit" wins when both fragments are
        // present. Any other activity gives null.
        val reportSource: String? = if ((mActivity is YandexBrowserMainActivity
            || mActivity is CustomTabActivity)
        ) {
          "autofill"
        } else if ((mActivity is PassmanBaseActivity
            || mActivity is BroSettingsActivity)
          && PassmanUtils.isFragmentPresent(mActivity, PasswordDetailFragment::class.java)
        ) {
          "edit"
        } else if ((mActivity is PassmanBaseActivity
            || mActivity is BroSettingsActivity)
          && PassmanUtils.isFragmentPresent(mActivity, EncryptionFragment::class.java)
        ) {
          "tune"
        } else {
          null
        }
        val passmanReportManager = mMasterPasswordDialogReporter.mPassmanReportManager
        val encryptionReason = mMasterPasswordDialogReporter.mEncryptionReason
        // For autofill, encryption reasons 3 and 4 pick the card labels. Any other reason logs
        // plain "autofill".
        if ("autofill" == reportSource) {
          if (encryptionReason == 3) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "save card")
          } else if (encryptionReason == 4) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "autofill card")
          } else {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "autofill")
          }
        } else {
          // The unlock action is checked before reportSource, so the list and sync labels override
          // "edit" and "tune". If nothing matches, including a null source, no event is logged.
          val unlockAction = passmanReportManager.mUnlockActionKeeper.mUnlockAction
          if (unlockAction == 0) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "passwords list")
          } else if (unlockAction == 3) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "cards list")
          } else if (unlockAction == 2) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "sync")
          } else if ("edit" == reportSource) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "edit")
          } else if ("tune" == reportSource) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "tune")
          }
        }
    }
}
