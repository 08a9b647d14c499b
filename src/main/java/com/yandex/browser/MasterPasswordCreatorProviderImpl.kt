package com.yandex.browser

import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.passman.passwordcreator.ConfirmationHandler
import com.yandex.browser.passman.passwordcreator.CreateRecoveryKeyController
import com.yandex.browser.profile.login.impl.sync.ProfileLoginSyncActivityLauncher
import com.yandex.browser.profile.login.impl.sync.ProfileLoginSyncActivityLauncherSingleton
import com.yandex.browser.sync.ui.SyncActivityLauncher
import com.yandex.browser.sync.ui.SyncActivityLauncherImpl
import com.yandex.browser.ui.AndroidPermissionDelegateProvider

/**
 * Kind 16 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the master password creator activity component, moved here unchanged so that the shared provider
 * does not depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class MasterPasswordCreatorProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            16 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl`).let { component ->
                val activity = component.mActivity
                when (mIndex) {
                    0 -> arrayListOf<Any>()
                    // The list keeps insertion order. The SyncActivityLauncherImpl entry is
                    // present only when profile login is disabled, so the list is one element
                    // shorter when it is enabled.
                    1 -> {
                        val appComponentReal = component.mYazekaAppMainApplicationComponent
                        val isProfileLoginEnabled = appComponentReal.mCompositeConditionsIsProfileLoginEnabled
                        arrayListOf<Any>().apply {
                            this += component.cacheActivityCallbackDispatcher()
                            this += component.mLocaleOverrideBeforeConfigurationChangeInstance
                                ?: LocaleOverrideBeforeConfigurationChange(component.cacheActivityCallbackDispatcher())
                                    .also { component.mLocaleOverrideBeforeConfigurationChangeInstance = it }
                            this += component.cacheFingerprintAutoActivator()
                            this += component.cacheCreationController()
                            this += component.mConfirmationHandlerInstance
                                ?: ConfirmationHandler(activity, component.cacheConfirmationController())
                                    .also { component.mConfirmationHandlerInstance = it }

                            // This stores the same field that the else branch of the launcher
                            // choice below reads. With profile login disabled, the list entry and
                            // the launcher given to CreateRecoveryKeyController are one object,
                            // whichever of the two is built first.
                            if (!isProfileLoginEnabled) {
                                this += component.mSyncActivityLauncherImplInstance
                                    ?: SyncActivityLauncherImpl(activity)
                                        .also { component.mSyncActivityLauncherImplInstance = it }
                            }

                            // Everything in this block runs only while no
                            // CreateRecoveryKeyController is stored yet. After the first call,
                            // none of these dependencies are looked up again.
                            this += component.mCreateRecoveryKeyControllerInstance ?: run {
                                val supportFragmentManager = activity.supportFragmentManager
                                val finishCreationController = component.cacheFinishCreationController()
                                // This provider is not resolved here. CreateRecoveryKeyController
                                // gets a handle that calls switch$$access(10) on the application
                                // component each time it asks for it. The same holds for the
                                // providers built with indices 16 and 17.
                                val appProvider10 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponentReal, 10, 0)
                                val storageController = appComponentReal.cacheMasterPasswordStorageController()
                                val dispatcher = component.cacheActivityCallbackDispatcher()
                                // Only initializes the cached instance; the result is not used here.
                                appComponentReal.cacheAccountManagerFacadeProviderImpl()
                                val appProvider16 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponentReal, 16, 0)
                                // With profile login enabled, a new launcher chain is built. It is
                                // not stored on this component, so it is created only as often as
                                // the recovery key controller itself is, once per component.
                                val launcher: SyncActivityLauncher = if (isProfileLoginEnabled) {
                                    val singleton = ProfileLoginSyncActivityLauncherSingleton(
                                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponentReal, 17, 0),
                                        appComponentReal.cacheSingletonCoroutineScope(),
                                        appComponentReal.cacheSynchronizationReporterImpl(),
                                        appComponentReal.cachePassportAccountsProviderImpl(),
                                        appComponentReal.cacheProfileLoginAccountModel(),
                                    )
                                    // The launcher takes its own ActivityCoroutineScope, tied to
                                    // this component's activity callback dispatcher.
                                    ProfileLoginSyncActivityLauncher(
                                        singleton,
                                        appComponentReal.cacheSyncSnackBarImpl(),
                                        ActivityCoroutineScope(component.cacheActivityCallbackDispatcher()),
                                        activity,
                                    )
                                } else {
                                    component.mSyncActivityLauncherImplInstance
                                        ?: SyncActivityLauncherImpl(activity)
                                            .also { component.mSyncActivityLauncherImplInstance = it }
                                }
                                CreateRecoveryKeyController(
                                    activity,
                                    supportFragmentManager,
                                    finishCreationController,
                                    appProvider10,
                                    storageController,
                                    dispatcher,
                                    appProvider16,
                                    launcher,
                                ).also { component.mCreateRecoveryKeyControllerInstance = it }
                            }
                        }
                    }
                    // The index 2 and 3 bindings are one-element lists, not bare objects.
                    2 -> arrayListOf(
                        component.cacheKeyguardManagerController(),
                    )
                    3 -> arrayListOf(
                        component.mAndroidPermissionDelegateProviderInstance
                            ?: AndroidPermissionDelegateProvider(activity)
                                .also { component.mAndroidPermissionDelegateProviderInstance = it },
                    )
                    // Unlike its neighbours, index 4 yields the fingerprint validator itself, not
                    // a list.
                    4 -> component.cacheFingerprintValidator()
                    5 -> arrayListOf<Any>()
                    else -> throw AssertionError()
                }
            }
            else -> super.get()
        }!!
}
