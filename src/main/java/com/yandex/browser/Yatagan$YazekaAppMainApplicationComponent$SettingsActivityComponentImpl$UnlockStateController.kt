package com.yandex.browser

import android.app.Activity

import com.yandex.browser.config.Config
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.`MasterPasswordFlow$$ExternalSyntheticLambda0`
import com.yandex.browser.passman.MasterPasswordCallbackHandler
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.`PassmanFragmentController$$ExternalSyntheticLambda0`
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.utils.StubCallback

/**
 * The master password unlock state controller of the settings activities: workerHandler holds the
 * activity, uiHandler the storage controller, cameraInfoManager the unlock action keeper and context
 * the result callback. Moved, bodies unchanged, out of com.yandex.camera.util.CameraTypeChecker
 * (classId 4).
 */
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController` {
    @JvmField
    var workerHandler: Any? = null

    @JvmField
    var uiHandler: Any? = null

    @JvmField
    var cameraInfoManager: Any? = null

    @JvmField
    var context: Any? = null

    constructor(
        workerHandler: Activity,
        cameraInfoManager: UnlockActionKeeper,
        uiHandler: MasterPasswordStorageController,
    ) {
        // The callback wraps this before the other slots are assigned. requestUnlock reads it back
        // from context.
        context = StubCallback(this)
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
    }

    fun requestUnlock(
        mUnlockAction: Int,
    ) {
        val callback = context as StubCallback
        val activity = workerHandler as Activity
        val storageController = uiHandler as MasterPasswordStorageController
        (cameraInfoManager as UnlockActionKeeper).mUnlockAction = mUnlockAction
        Config.isBrowser()
        if (mUnlockAction != 0) {
            // Actions 1 and 2 start the master-password flow in mode 0. Actions 0, 3, 4 and 5 fall
            // through to mode 1 below. Any other value returns with only the keeper updated.
            if (mUnlockAction == 1 || mUnlockAction == 2) {
                val holder = ActivityHolder(activity)
                val resultCallback = MasterPasswordCallbackHandler(storageController, callback, 2)
                val masterPasswordFlow = storageController.mMasterPasswordFlow
                val passmanAction = `PassmanFragmentController$$ExternalSyntheticLambda0`(storageController, holder)
                (masterPasswordFlow.`val$reader` as MapiClientImpl).getMasterPasswordProtectionStatus(
                    `MasterPasswordFlow$$ExternalSyntheticLambda0`(masterPasswordFlow, holder, resultCallback,
                        passmanAction, 0)
                )
                return
            }
            if (mUnlockAction != 3 && mUnlockAction != 4 && mUnlockAction != 5) {
                return
            }
        }
        val holder = ActivityHolder(activity)
        val passmanAction = `PassmanFragmentController$$ExternalSyntheticLambda0`(storageController, holder)
        val resultCallback = MasterPasswordCallbackHandler(storageController, callback, 2)
        if (storageController.mWasScreenRecentlyLocked) {
            Config.isBrowser()
        }
        val masterPasswordFlow = storageController.mMasterPasswordFlow
        (masterPasswordFlow.`val$reader` as MapiClientImpl).getMasterPasswordProtectionStatus(
            `MasterPasswordFlow$$ExternalSyntheticLambda0`(masterPasswordFlow, holder, resultCallback,
                passmanAction, 1)
        )
    }
}
