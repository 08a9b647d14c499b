package com.yandex.browser

import com.yandex.alice.storage.DateFormatter
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryFactoryImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl
import com.yandex.browser.autofill.service.AutofillActivity
import com.yandex.browser.autofill.service.data.AutofillDataSaver
import com.yandex.browser.autofill.service.data.PasswordDataController
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Features
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.di.`PassportResultModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.loader.BaseActivityWithLoaderComponent
import com.yandex.browser.newfavorites.WebView
import com.yandex.browser.passman.AffiliatedDomainsMapper
import com.yandex.browser.passman.FingerprintAutoActivator
import com.yandex.browser.passman.FingerprintValidator
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.PassManSyncDialogRestorer
import com.yandex.browser.passman.SyncDialogConditionsController
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.passman.reset.ResetDialogController
import com.yandex.browser.passman.reset.ResetDialogModel
import com.yandex.browser.passman.reset.ResetMasterPasswordAuthenticator
import com.yandex.browser.passman.reset.ResetMasterPasswordController
import com.yandex.browser.passman.unlock.ConfirmCredentialController
import com.yandex.browser.passman.unlock.DialogContentPositionController
import com.yandex.browser.passman.unlock.DialogController
import com.yandex.browser.passman.unlock.DialogPurposeProvider
import com.yandex.browser.passman.unlock.DialogTypeKeeper
import com.yandex.browser.passman.unlock.FingerprintDialogBodyController
import com.yandex.browser.passman.unlock.MasterPasswordDialogReporter
import com.yandex.browser.passman.unlock.PasswordDialogBodyController
import com.yandex.browser.passman.unlock.PasswordDialogBodyViewController
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.passman.unlock.UnlockManager
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.sovetnik.StorageProvider
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.Toaster
import com.yandex.browser.utils.KeyguardManagerController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl` as CachingProviderImpl

import java.util.ArrayList

import ru.mt.fonts.placeholder.Unused as UnusedPlaceholder

/**
 * The component of the autofill service's activity, a child of the application component.
 * Conditions are read once, when the component is built; the activity keeps the values it builds
 * on first use in the fields below, so one component never builds them twice.
 */
class `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: YazekaAppMainApplicationComponent,
    @JvmField val mActivity: AutofillActivity,
) : BaseActivityWithLoaderComponent, `MasterPasswordFlowDelegate$Dependencies` {
    @JvmField val mFeaturesAUTOFILL_SERVICE_isSaveDataEnabled: Boolean = Features.AUTOFILL_SERVICE.isSaveDataEnabled()
    @JvmField var mAutofillActivityControllerInstance: WebView? = null
    @JvmField var mRootLayoutDimensionsInstance: RootLayoutDimensions? = null
    @JvmField var mAutofillDataSaverInstance: AutofillDataSaver? = null
    private var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null

    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher =
        mActivityCallbackDispatcherInstance ?: ActivityCallbackDispatcher().also { mActivityCallbackDispatcherInstance = it }
}
