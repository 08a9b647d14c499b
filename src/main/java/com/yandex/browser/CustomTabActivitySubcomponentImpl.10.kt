package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.yandex.alice.storage.DateFormatter
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.activity.LifecycleDispatcher
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBarController
import com.yandex.browser.passman.unlock.UnlockManager
import com.yandex.yatagan.Optional

// Lazily creates the controllers and the lifecycle dispatcher that the custom tab activity uses.
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`, @JvmField val mActivity: CustomTabActivity
) : BaseBrowserActivityComponent,
    `DialogsController$Dependencies`,
    `MasterPasswordFlowDelegate$Dependencies`, `MasterPasswordStorageController$Dependencies` {
    /**
     * Typed as DatasetBuilder but returned from lifecycle() as a LifecycleDispatcher, so
     * DatasetBuilder must stay a LifecycleDispatcher subtype.
     */
    @JvmField var mLifecycleDispatcherProxyWithLoaderInstance: DatasetBuilder? = null
    @JvmField var mUnlockManagerInstance: UnlockManager? = null
    @JvmField var mSavePasswordSnackInfoBarControllerInstance:
            SavePasswordSnackInfoBarController? = null
    /**
     * Built on the first call and reused after that, so there is one instance per subcomponent,
     * and so per activity.
     */
    override fun getUnlockManager(): UnlockManager? {
        if (mUnlockManagerInstance === null) {
            // The master password storage controller comes from the application component, not
            // this subcomponent. Confirm-credential and fingerprint dependencies are wrapped in
            // Optional.
            mUnlockManagerInstance = UnlockManager(cacheDialogController(),
                Optional(cacheConfirmCredentialController()),
                Optional(cacheFingerprintValidator()),
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController())
        }
        return mUnlockManagerInstance
    }

    override fun getSavePasswordSnackInfoBarController():
            SavePasswordSnackInfoBarController? {
        // Uses the same cacheActivityCallbackDispatcher() result as lifecycle().
        if (mSavePasswordSnackInfoBarControllerInstance === null) {
            mSavePasswordSnackInfoBarControllerInstance =
                SavePasswordSnackInfoBarController(mActivity,
                    Optional(cacheStandaloneNotificationsController()),
                    cacheActivityCallbackDispatcher())
        }
        return mSavePasswordSnackInfoBarControllerInstance
    }

    override fun lifecycle(): LifecycleDispatcher? {
        // The null check is the only guard, so concurrent first calls could each build a
        // dispatcher.
        if (mLifecycleDispatcherProxyWithLoaderInstance === null) {
            mLifecycleDispatcherProxyWithLoaderInstance = DatasetBuilder(
                mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(), DateFormatter(mActivity,
                    cacheActivityCallbackDispatcher(),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 50, 11),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 51, 11),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 52, 11),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 53, 11),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 54, 11)))
        }
        return mLifecycleDispatcherProxyWithLoaderInstance
    }

}
