package com.yandex.browser


import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.yatagan.Lazy
import com.yandex.alice.DialogSession
import com.yandex.browser.activity.LifecycleDispatcherProxyWithLoader
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import com.yandex.android.websearch.net.`HttpHeaders$Mutable`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.yandex.browser.ui.OrientationLocker

import com.yandex.browser.passman.PassmanFragmentControllerFactory
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.auth.browser.LibBroPassportOpenUrlHandler
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistryFactory
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryFactoryImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl` as CachingProviderImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock` as UninitializedLock
import com.yandex.browser.activator.ActivationController
import com.yandex.browser.activator.ActivationMutationControllerImpl
import com.yandex.browser.activator.ActivationQueueController
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.GroupActivationWrapper
import com.yandex.browser.activator.phone.ActivationAnimationController
import com.yandex.browser.activator.phone.ActivationProgressDispatcher
import com.yandex.browser.activity.LifecycleDispatcher
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.autofill.FillFromYandexIdController
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.customtab.CustomTabMarker
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.di.PassportResultModule
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.inside.view.InsideViewPassmanDeleteDialogFactory
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.passman.di.PassmanBaseActivityComponent
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.lib.tab.impl.group.stub.DefaultTabGroupIdHolder
import com.yandex.browser.newfavorites.WebView
import com.yandex.browser.notifications.NotificationsSuspender
import com.yandex.browser.passman.EnableDeviceProtectionSuggest
import com.yandex.browser.passman.FingerprintAutoActivator
import com.yandex.browser.passman.FingerprintValidator
import com.yandex.browser.passman.KeyguardSuggester
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.PassManDeleteDialogController
import com.yandex.browser.passman.PassManSyncDialogRestorer
import com.yandex.browser.passman.PassmanCardmanComponent
import com.yandex.browser.passman.PassmanSettingsNavigationHelper
import com.yandex.browser.passman.PassmanUrlOpenerImpl
import com.yandex.browser.passman.SettingsNavigationController
import com.yandex.browser.passman.SyncDialogConditionsController
import com.yandex.browser.passman.cardman.CardmanSaveCardCoordinator
import com.yandex.browser.passman.cardman.cardlist.CardOpener
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper
import com.yandex.browser.passman.cardman.cardlist.CardsListNavigation
import com.yandex.browser.passman.cardman.cardlist.personaldata.account.PortalAccountViewModel
import com.yandex.browser.passman.cardman.cardlist.personaldata.appsplit.AppBoundSplitModel
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.CashbackStatusModel
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance.BalanceModel
import com.yandex.browser.passman.cardman.detailview.CardDetailViewActionBarController
import com.yandex.browser.passman.cardman.detailview.CardDetailViewControllerFactory
import com.yandex.browser.passman.cardman.detailview.CardDetailViewModel
import com.yandex.browser.passman.cardman.dialog.CvcUnmaskDialogController
import com.yandex.browser.passman.cardman.popup.CardSaveInProgressViewController
import com.yandex.browser.passman.cardman.popup.CardSaveInProgressViewProvider
import com.yandex.browser.passman.cardman.popup.CardSavedResultViewProvider
import com.yandex.browser.passman.cardman.popup.CardSavedToBrowserFailureViewController
import com.yandex.browser.passman.cardman.popup.CardSavedToBrowserSuccessViewController
import com.yandex.browser.passman.cardman.popup.CardSavedToYandexFailureViewController
import com.yandex.browser.passman.cardman.popup.CardSavedToYandexSuccessViewController
import com.yandex.browser.passman.cardman.popup.CardmanBasePopupControllerImpl
import com.yandex.browser.passman.cardman.popup.CreditCardImageConfigurator
import com.yandex.browser.passman.cardman.popup.SaveCardToBrowserViewController
import com.yandex.browser.passman.cardman.popup.SaveCardToBrowserViewProvider
import com.yandex.browser.passman.cardman.popup.SaveCardToYandexViewController
import com.yandex.browser.passman.cardman.popup.SaveCardToYandexViewProvider
import com.yandex.browser.passman.passwordlist.PasswordListRootPreference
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
import com.yandex.browser.passman.unlock.PasswordsUnlockController
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.passman.unlock.UnlockManager
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.pip.BooleanPreferenceChangeListener
import com.yandex.browser.popup.PopupViewControllerFactory
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.portal.auth.impl.login.PortalAuthLauncher
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl
import com.yandex.browser.portal.auth.impl.login.PortalLogoutFlowControllerImpl
import com.yandex.browser.preferences.activities.CardmanCardsListActivity
import com.yandex.browser.report.CardmanReportManager
import com.yandex.browser.report.GalleryReportManager
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.startup.OfferCardsSuggestPresenter
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.startup.YandexCardsForwarder
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ui.Toaster
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.KeyguardManagerController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional

import okhttp3.internal.connection.RouteSelector

import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.mt.fonts.MtUiFontHelper
import com.yandex.browser.activator.`ActivationController$StubActivationController`

/**
 * This holds one instance of each activity-level binding for a single CardmanCardsListActivity.
 * Each cache accessor and each ?: ... also pair creates its object on first use and returns the
 * stored one afterward. Nothing here locks, except the application-wide BalanceModel path.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: CardmanCardsListActivity
) : PassmanBaseActivityComponent, PassmanCardmanComponent, `MasterPasswordFlowDelegate$Dependencies`, `MasterPasswordStorageController$Dependencies` {
    @JvmField
    var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null

    @JvmField
    var mPassmanReportManagerInstance: PassmanReportManager? = null

    @JvmField
    var mResetDialogControllerInstance: ResetDialogController? = null

    @JvmField
    var mCardDetailViewModelInstance: CardDetailViewModel? = null

    @JvmField
    var mDialogControllerInstance: DialogController? = null

    @JvmField
    var mKeyguardManagerControllerInstance: KeyguardManagerController? = null

    @JvmField
    var mPassManDeleteDialogControllerInstance: PassManDeleteDialogController? = null

    @JvmField
    var mPassManDeleteDialogStateControllerInstance: DialogSession? = null

    @JvmField
    var mFingerprintValidatorInstance: FingerprintValidator? = null

    @JvmField
    var mPopupWindowFactoryInstance: PopupWindowFactory? = null

    @JvmField
    var mCardmanReportManagerInstance: CardmanReportManager? = null

    @JvmField
    var mCardSaveToTrustHelperInstance: CardSaveToTrustHelper? = null

    @JvmField
    var mPassmanFragmentControllerFactoryInstance: PassmanFragmentControllerFactory? = null

    @JvmField
    var mCardsListRootPreferenceInstance: PasswordListRootPreference? = null

    @JvmField
    var mPassmanSettingsNavigationHelperInstance: PassmanSettingsNavigationHelper? = null

    @JvmField
    var mSettingsNavigationControllerInstance: SettingsNavigationController? = null

    @JvmField
    var mConfirmCredentialControllerInstance: ConfirmCredentialController? = null

    @JvmField
    var mPortalLoginFlowControllerImplInstance: PortalLoginFlowControllerImpl? = null

    @JvmField
    var mCardmanBasePopupControllerImplInstance: CardmanBasePopupControllerImpl? = null

    @JvmField
    var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null

    @JvmField
    var mStackConfigurationInstance: WebView? = null

    @JvmField
    var mCardsListNavigationInstance: CardsListNavigation? = null

    @JvmField
    var mCardDetailViewControllerFactoryInstance: CardDetailViewControllerFactory? = null

    @JvmField
    var mDialogPurposeProviderInstance: DialogPurposeProvider? = null

    @JvmField
    var mDisplayInfoInstance: DisplayInfo? = null

    @JvmField
    var mPassmanUrlOpenerImplInstance: PassmanUrlOpenerImpl? = null

    @JvmField
    var mUnlockActionKeeperInstance: UnlockActionKeeper? = null

    @JvmField
    var mResetMasterPasswordAuthenticatorInstance: ResetMasterPasswordAuthenticator? = null

    @JvmField
    var mCardsFragmentControllerInstance: AssertionDialog? = null

    /**
     * This evaluates to true in every case. Every check of this flag below therefore takes its
     * first branch: the Cardman Optionals always carry a value, and
     * optOfCardDetailViewActionBarController depends only on the personal data manager condition.
     */
    @JvmField
    val mCardmanFeatureHelperIsCardmanEnabled: Boolean = run {
        Config.isBrowser()
        true
    }

    @JvmField
    var mAppBoundSplitModelInstance: AppBoundSplitModel? = null

    @JvmField
    var mSimplePreferencesNavigationControllerInstance: RouteSelector? = null

    @JvmField
    var mActivityIdleTaskSchedulerInstance: ActivityIdleTaskScheduler? = null

    /**
     * This starts at 0 so that the config is read on the first cacheStackConfiguration call that
     * meets the ECOM_BROWSER conditions. If those conditions never hold, the value stays 0 and the
     * config parameter is never read.
     */
    @JvmField
    var mFeaturesECOM_BROWSER_isSplitEnabled: Byte = 0

    @JvmField
    var mResetMasterPasswordControllerInstance: ResetMasterPasswordController? = null

    /**
     * Both feature flags are read once, when the component is constructed. A flag change during
     * the activity's lifetime is not seen by this component.
     */
    @JvmField
    val mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled: Boolean = Features.PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE.isEnabled()

    @JvmField
    var mResetDialogModelInstance: ResetDialogModel? = null

    @JvmField
    var mPasswordDialogBodyViewControllerInstance: PasswordDialogBodyViewController? = null

    @JvmField
    var mRootLayoutDimensionsInstance: RootLayoutDimensions? = null

    @JvmField
    var mDialogTypeKeeperInstance: DialogTypeKeeper? = null

    @JvmField
    var mFingerprintDialogBodyControllerInstance: FingerprintDialogBodyController? = null

    @JvmField
    var mAndroidPermissionDelegateProviderInstance: AndroidPermissionDelegateProvider? = null

    @JvmField
    var mCvcUnmaskDialogControllerInstance: CvcUnmaskDialogController? = null

    @JvmField
    var mCorporatePoliciesApiFacadeHelperInstance: `HttpHeaders$Mutable`? = null

    @JvmField
    var mOrientationControllerInstance: OrientationController? = null

    @JvmField
    var mDialogContentPositionControllerInstance: DialogContentPositionController? = null

    @JvmField
    val mFeaturesPORTAL_ACCOUNT_IN_CARDS_STACK_isEnabled: Boolean = Features.PORTAL_ACCOUNT_IN_CARDS_STACK.isEnabled()

    @JvmField
    var mCashbackStatusModelInstance: CashbackStatusModel? = null

    @JvmField
    var mActivityCoroutineScopeInstance: ActivityCoroutineScope? = null

    @JvmField
    var mUnlockManagerInstance: UnlockManager? = null

    @JvmField
    var mFingerprintAutoActivatorInstance: FingerprintAutoActivator? = null

    @JvmField
    var mKeyguardSuggesterInstance: KeyguardSuggester? = null

    @JvmField
    var mYandexCardsForwarderInstance: YandexCardsForwarder? = null

    @JvmField
    var mPortalAuthLauncherInstance: PortalAuthLauncher? = null

    @JvmField
    var mPortalLogoutFlowControllerImplInstance: PortalLogoutFlowControllerImpl? = null

    @JvmField
    var mCardOpenerInstance: CardOpener? = null

    @JvmField
    var mToasterInstance: Toaster? = null

    @JvmField
    var mLifecycleDispatcherProxyWithLoaderInstance: LifecycleDispatcherProxyWithLoader? = null

    @JvmField
    var mCardDetailViewActionBarControllerInstance: CardDetailViewActionBarController? = null

    @JvmField
    var mLocaleOverrideBeforeConfigurationChangeInstance: LocaleOverrideBeforeConfigurationChange? = null

    @JvmField
    var mCardSavedResultViewProviderInstance: CardSavedResultViewProvider? = null

    @JvmField
    var mFillFromYandexIdControllerInstance: FillFromYandexIdController? = null

    @JvmField
    var mPassManSyncDialogRestorerInstance: PassManSyncDialogRestorer? = null

    @JvmField
    var mPasswordsUnlockControllerInstance: PasswordsUnlockController? = null

    @JvmField
    var mRootLayoutForActivityWithPopupInstance: RootLayoutForActivityWithPopup? = null

    @JvmField
    var mSyncDialogConditionsControllerInstance: SyncDialogConditionsController? = null

    /**
     * This result is never cached. Each call builds a new factory and a new request to
     * createForActivity. As a result, cachePortalAuthLauncher,
     * cacheResetMasterPasswordAuthenticator and case 22 each receive the registry from their own
     * call.
     */
    fun accessLazyPassportResultLauncherRegistry(): LazyPassportResultLauncherRegistry {
        val factory: LazyPassportResultLauncherRegistryFactory = LazyPassportResultLauncherRegistryFactoryImpl()
        return factory.createForActivity(mActivity, CardmanCardsListProviderImpl(this, 22, 6) as Lazy<Set<LazyPassportResultLauncherDelegate>>)
    }

    /**
     * This is one dispatcher per component. Almost every controller built here receives this same
     * instance, so there must never be a second one.
     */
    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var activityCallbackDispatcher = mActivityCallbackDispatcherInstance
        if (activityCallbackDispatcher == null) {
            activityCallbackDispatcher = ActivityCallbackDispatcher()
            mActivityCallbackDispatcherInstance = activityCallbackDispatcher
        }
        return activityCallbackDispatcher
    }

    fun cacheBrowserKeyboardController(): BrowserKeyboardController {
        var browserKeyboardController = mBrowserKeyboardControllerInstance
        if (browserKeyboardController == null) {
            browserKeyboardController = BrowserKeyboardController(mActivity, cacheActivityCallbackDispatcher(), PaymentKitFactory(0))
            mBrowserKeyboardControllerInstance = browserKeyboardController
        }
        return browserKeyboardController
    }

    fun cacheCardSaveToTrustHelper(): CardSaveToTrustHelper {
        var cardSaveToTrustHelper = mCardSaveToTrustHelperInstance
        if (cardSaveToTrustHelper == null) {
            cardSaveToTrustHelper = CardSaveToTrustHelper(mYazekaAppMainApplicationComponent.cachePersonalDataManagerFacade())
            mCardSaveToTrustHelperInstance = cardSaveToTrustHelper
        }
        return cardSaveToTrustHelper
    }

    fun cacheCardmanBasePopupControllerImpl(): CardmanBasePopupControllerImpl {
        var cardmanBasePopupControllerImpl = mCardmanBasePopupControllerImplInstance
        if (cardmanBasePopupControllerImpl == null) {
            // The orientation controller is created here only if case 33 has not already stored
            // one. It is written to the shared field so that case 33 returns the same object
            // afterward.
            var orientationController = mOrientationControllerInstance
            val activity = mActivity
            if (orientationController == null) {
                orientationController = OrientationController(
                    activity,
                    cacheActivityCallbackDispatcher(),
                    OrientationLocker(activity)
                )
                mOrientationControllerInstance = orientationController
            }
            cardmanBasePopupControllerImpl = CardmanBasePopupControllerImpl(
                activity,
                orientationController,
                PopupViewControllerFactory(
                    activity,
                    cacheActivityCallbackDispatcher(),
                    mYazekaAppMainApplicationComponent.cacheDialogFragmentTracker(),
                    mYazekaAppMainApplicationComponent.cachePopupVisibility(),
                    cachePopupWindowFactory(),
                    NotificationsSuspender()
                ),
                Activator(
                    activity,
                    CachingProviderImpl(this, 39, 4),
                    CachingProviderImpl(this, 40, 4),
                    ActivationQueueController(),
                    ActivationAnimationController(
                        ActivityHandlerImpl(cacheActivityCallbackDispatcher()),
                        ActivationProgressDispatcher(),
                        cacheActivityCallbackDispatcher()
                    ),
                    CustomTabMarker(),
                    CustomTabMarker(),
                    if (mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
                        // The TAB_GROUPS flag is read only when the popup controller is first
                        // built. The Activator keeps the Optional chosen at that moment for the
                        // life of the component.
                        Optional(
                            GroupActivationWrapper(
                                CachingProviderImpl(
                                    this,
                                    41,
                                    4
                                )
                            )
                        )
                    } else {
                        Optional.Empty
                    }
                )
            )
            mCardmanBasePopupControllerImplInstance = cardmanBasePopupControllerImpl
        }
        return cardmanBasePopupControllerImpl
    }

    fun cacheCardmanReportManager(): CardmanReportManager {
        var cardmanReportManager = mCardmanReportManagerInstance
        if (cardmanReportManager == null) {
            cardmanReportManager = CardmanReportManager()
            mCardmanReportManagerInstance = cardmanReportManager
        }
        return cardmanReportManager
    }

    fun cacheCardsListNavigation(): CardsListNavigation {
        var cardsListNavigation = mCardsListNavigationInstance
        if (cardsListNavigation == null) {
            val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
            val activity = mActivity
            // Several parts of this navigation are stored in fields shared with other bindings.
            // The CardDetailViewModel is shared with case 3, the RouteSelector with
            // cachePassmanSettingsNavigationHelper, and the CvcUnmaskDialogController with later
            // reads of its field. Building the navigation also builds the whole Cardman popup
            // controller graph through cacheCardmanBasePopupControllerImpl().
            cardsListNavigation = CardsListNavigation(
                activity,
                if (mCardmanFeatureHelperIsCardmanEnabled) {
                    // This is the same field that case 3 fills, so the list navigation and case 3
                    // always hold one CardDetailViewModel.
                    Optional(
                        mCardDetailViewModelInstance ?: CardDetailViewModel(
                            activity,
                            ProviderImpl(
                                yazekaAppMainApplicationComponent,
                                1,
                                0
                            )
                        ).also { mCardDetailViewModelInstance = it }
                    )
                } else {
                    Optional.Empty
                }, cacheCardmanReportManager(), mSimplePreferencesNavigationControllerInstance
                    ?: RouteSelector(
                        mActivity,
                        BooleanPreferenceChangeListener(mActivity),
                        XmlStartupInfoParser()
                    ).also { mSimplePreferencesNavigationControllerInstance = it },
                CardmanSaveCardCoordinator(
                    cacheCardmanBasePopupControllerImpl(),
                    ProviderImpl(
                        yazekaAppMainApplicationComponent,
                        1,
                        0
                    ),
                    CardmanCardsListProviderImpl(this, 9, 6),
                    CachingProviderImpl(
                        this,
                        23,
                        4
                    ),
                    CardmanCardsListProviderImpl(this, 21, 6),
                    CachingProviderImpl(
                        this,
                        24,
                        4
                    ),
                    CachingProviderImpl(this, 25, 4),
                    CachingProviderImpl(
                        this,
                        26,
                        4
                    ),
                    CachingProviderImpl(this, 27, 4),
                    CachingProviderImpl(
                        this,
                        28,
                        4
                    ),
                    CachingProviderImpl(this, 29, 4),
                    Optional(
                        mCvcUnmaskDialogControllerInstance ?: CvcUnmaskDialogController(
                            mActivity,
                            CardmanCardsListProviderImpl(this, 8, 6),
                            CardmanCardsListProviderImpl(
                                this,
                                33,
                                6
                            ),
                            CardmanCardsListProviderImpl(this, 31, 6),
                            CardmanCardsListProviderImpl(
                                this,
                                0,
                                6
                            ),
                            cacheActivityCallbackDispatcher(),
                            CardmanCardsListProviderImpl(this, 10, 6),
                            mCorporatePoliciesApiFacadeHelperInstance
                                ?: `HttpHeaders$Mutable`(
                                    cacheActivityCallbackDispatcher()
                                ).also { mCorporatePoliciesApiFacadeHelperInstance = it })
                            .also { mCvcUnmaskDialogControllerInstance = it })
                ), yazekaAppMainApplicationComponent.cachePersonalDataManagerFacade(),
                cacheActivityCallbackDispatcher()
            ).also { mCardsListNavigationInstance = it }
        }
        return cardsListNavigation
    }

    fun cacheCardsListRootPreference(): PasswordListRootPreference {
        var cardsListRootPreference = mCardsListRootPreferenceInstance
        if (cardsListRootPreference == null) {
            // The Optional carries a provider whenever the Cardman flag is true, which is always
            // the case here.
            cardsListRootPreference = PasswordListRootPreference(
                mActivity,
                if (mCardmanFeatureHelperIsCardmanEnabled) {
                    Optional(CardmanCardsListProviderImpl(this, 3, 6))
                } else {
                    Optional.Empty
                }, 1
            ).also { mCardsListRootPreferenceInstance = it }
        }
        return cardsListRootPreference
    }

    fun cacheConfirmCredentialController(): ConfirmCredentialController {
        var confirmCredentialController = mConfirmCredentialControllerInstance
        if (confirmCredentialController == null) {
            confirmCredentialController = ConfirmCredentialController(
                OfferCardsSuggestPresenter(
                    1,
                    mActivity,
                    cacheDialogPurposeProvider()
                ),
                cacheKeyguardManagerController(),
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            ).also { mConfirmCredentialControllerInstance = it }
        }
        return confirmCredentialController
    }

    fun cacheDialogContentPositionController(): DialogContentPositionController {
        var dialogContentPositionController = mDialogContentPositionControllerInstance
        if (dialogContentPositionController == null) {
            // RootLayoutDimensions is one instance per component, shared through its field by this
            // controller, PopupWindowFactory and RootLayoutForActivityWithPopup. Whichever of the
            // three is built first creates it, and the other two read the same dimensions object.
            dialogContentPositionController = DialogContentPositionController(
                mYazekaAppMainApplicationComponent.mApplication,
                mRootLayoutDimensionsInstance ?: RootLayoutDimensions().also {
                    mRootLayoutDimensionsInstance = it
                }).also { mDialogContentPositionControllerInstance = it }
        }
        return dialogContentPositionController
    }

    fun cacheDialogController(): DialogController {
        var dialogController = mDialogControllerInstance
        if (dialogController == null) {
            dialogController = DialogController(
                mActivity,
                cacheDialogContentPositionController(),
                CachingProviderImpl(this, 17, 4),
                CardmanCardsListProviderImpl(
                    this,
                    18,
                    6
                ),
                Optional(
                    CardmanCardsListProviderImpl(
                        this,
                        19,
                        6
                    )
                ),
                CachingProviderImpl(this, 20, 4),
                CardmanCardsListProviderImpl(this, 2, 6),
                mDialogTypeKeeperInstance
                        ?: DialogTypeKeeper(
                    cacheActivityCallbackDispatcher()
                ).also {
                    mDialogTypeKeeperInstance = it
                },
                cacheBrowserKeyboardController(),
                cacheActivityCallbackDispatcher(),
                cachePopupWindowFactory()
            ).also { mDialogControllerInstance = it }
        }
        return dialogController
    }

    fun cacheDialogPurposeProvider(): DialogPurposeProvider {
        var dialogPurposeProvider = mDialogPurposeProviderInstance
        if (dialogPurposeProvider == null) {
            dialogPurposeProvider = DialogPurposeProvider(
                mActivity,
                cacheUnlockActionKeeper()
            ).also { mDialogPurposeProviderInstance = it }
        }
        return dialogPurposeProvider
    }

    fun cacheDisplayInfo(): DisplayInfo {
        var displayInfo = mDisplayInfoInstance
        if (displayInfo == null) {
            displayInfo = DisplayInfo(mActivity, cacheActivityCallbackDispatcher())
                .also { mDisplayInfoInstance = it }
        }
        return displayInfo
    }

    fun cacheFingerprintValidator(): FingerprintValidator {
        var fingerprintValidator = mFingerprintValidatorInstance
        if (fingerprintValidator == null) {
            val activity = mActivity
            fingerprintValidator = FingerprintValidator(
                activity,
                PermissionResolver(
                    (mAndroidPermissionDelegateProviderInstance ?: AndroidPermissionDelegateProvider(
                        activity
                    ).also {
                        mAndroidPermissionDelegateProviderInstance = it
                    }).mAndroidPermissionDelegate
                ),
                cachePassmanReportManager()
            ).also { mFingerprintValidatorInstance = it }
        }
        return fingerprintValidator
    }

    fun cacheKeyguardManagerController(): KeyguardManagerController {
        var keyguardManagerController = mKeyguardManagerControllerInstance
        if (keyguardManagerController == null) {
            keyguardManagerController =
                KeyguardManagerController(mActivity).also { mKeyguardManagerControllerInstance = it }
        }
        return keyguardManagerController
    }

    fun cachePassmanReportManager(): PassmanReportManager {
        var passmanReportManager = mPassmanReportManagerInstance
        if (passmanReportManager == null) {
            // Optional.Empty is passed, so the active-tab provider receives no value from this
            // component.
            passmanReportManager = PassmanReportManager(
                PassmanActiveTabProviderImpl(
                    Optional.Empty
                ), cacheUnlockActionKeeper()
            ).also { mPassmanReportManagerInstance = it }
        }
        return passmanReportManager
    }

    fun cachePassmanSettingsNavigationHelper(): PassmanSettingsNavigationHelper {
        var passmanSettingsNavigationHelper = mPassmanSettingsNavigationHelperInstance
        if (passmanSettingsNavigationHelper == null) {
            // Creating this helper may create CardOpener, which calls cacheCardsListNavigation().
            // The first call therefore also builds the full card list navigation and popup graph.
            // The RouteSelector is the same instance used by cacheCardsListNavigation.
            passmanSettingsNavigationHelper = PassmanSettingsNavigationHelper(
                mActivity,
                cacheCardsListRootPreference(),
                mSimplePreferencesNavigationControllerInstance
                    ?: RouteSelector(
                        mActivity,
                        BooleanPreferenceChangeListener(mActivity),
                        XmlStartupInfoParser()
                    ).also {
                        mSimplePreferencesNavigationControllerInstance =
                            it
                    },
                Optional(
                    mCardOpenerInstance ?: CardOpener(
                        cacheCardsListNavigation(),
                        mYazekaAppMainApplicationComponent.cachePersonalDataManagerFacade()
                    ).also { mCardOpenerInstance = it }
                ),
                cacheActivityCallbackDispatcher()
            ).also { mPassmanSettingsNavigationHelperInstance = it }
        }
        return passmanSettingsNavigationHelper
    }

    fun cachePassmanUrlOpenerImpl(): PassmanUrlOpenerImpl {
        var passmanUrlOpenerImpl = mPassmanUrlOpenerImplInstance
        if (passmanUrlOpenerImpl == null) {
            passmanUrlOpenerImpl =
                PassmanUrlOpenerImpl(mActivity).also { mPassmanUrlOpenerImplInstance = it }
        }
        return passmanUrlOpenerImpl
    }

    fun cachePopupWindowFactory(): PopupWindowFactory {
        var popupWindowFactory = mPopupWindowFactoryInstance
        if (popupWindowFactory == null) {
            popupWindowFactory = PopupWindowFactory(
                mActivity,
                PopupWindowsTracker(), mRootLayoutDimensionsInstance ?: RootLayoutDimensions()
                    .also {
                        mRootLayoutDimensionsInstance = it
                    })
                .also { mPopupWindowFactoryInstance = it }
        }
        return popupWindowFactory
    }

    fun cachePortalAuthLauncher(): PortalAuthLauncher {
        var portalAuthLauncher = mPortalAuthLauncherInstance
        if (portalAuthLauncher == null) {
            portalAuthLauncher = PortalAuthLauncher(
                mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                ProviderImpl(
                    mYazekaAppMainApplicationComponent,
                    9,
                    0
                ),
                accessLazyPassportResultLauncherRegistry(),
                CachingProviderImpl(
                    this,
                    38,
                    4
                )
            )
                .also { mPortalAuthLauncherInstance = it }
        }
        return portalAuthLauncher
    }

    fun cachePortalLoginFlowControllerImpl(): PortalLoginFlowControllerImpl {
        var portalLoginFlowControllerImpl = mPortalLoginFlowControllerImplInstance
        if (portalLoginFlowControllerImpl == null) {
            portalLoginFlowControllerImpl = PortalLoginFlowControllerImpl(
                ProviderImpl(
                    mYazekaAppMainApplicationComponent,
                    30,
                    0
                ),
                ProviderImpl(mYazekaAppMainApplicationComponent, 29, 0),
                mYazekaAppMainApplicationComponent.cachePortalUrlsProviderImpl(),
                cachePortalAuthLauncher(),
                DivErrorsReporterImpl(
                    ProviderImpl(
                        mYazekaAppMainApplicationComponent,
                        33,
                        0
                    ),
                    Optional.Empty
                ), mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(),
                cacheActivityCallbackDispatcher()
            )
                .also { mPortalLoginFlowControllerImplInstance = it }
        }
        return portalLoginFlowControllerImpl
    }

    fun cacheResetDialogController(): ResetDialogController {
        var resetDialogController = mResetDialogControllerInstance
        if (resetDialogController == null) {
            // Kotlin evaluates arguments left to right. The second argument therefore creates and
            // stores the ResetDialogModel before the third argument runs, and the nested ?: inside
            // ResetMasterPasswordController then finds that same model. The dialog controller and
            // the master password controller always share one model. The same
            // ResetMasterPasswordController field is reused by case 14.
            resetDialogController = ResetDialogController(
                cacheDialogContentPositionController(),
                mResetDialogModelInstance ?: ResetDialogModel(
                    mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                    cacheActivityCallbackDispatcher()
                ).also {
                    mResetDialogModelInstance = it
                },
                mResetMasterPasswordControllerInstance ?: ResetMasterPasswordController(
                    mActivity,
                    mResetDialogModelInstance ?: ResetDialogModel(
                        mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                        cacheActivityCallbackDispatcher()
                    ).also { model -> mResetDialogModelInstance = model },
                    mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                ).also { mResetMasterPasswordControllerInstance = it },
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                    Optional(cacheResetMasterPasswordAuthenticator())
                } else {
                    Optional.Empty
                },
                mYazekaAppMainApplicationComponent.cacheSyncManagerImpl(),
                CardmanCardsListProviderImpl(this, 1, 6),
                cachePopupWindowFactory()
            ).also { mResetDialogControllerInstance = it }
        }
        return resetDialogController
    }

    fun cacheResetMasterPasswordAuthenticator(): ResetMasterPasswordAuthenticator {
        var resetMasterPasswordAuthenticator = mResetMasterPasswordAuthenticatorInstance
        if (resetMasterPasswordAuthenticator == null) {
            resetMasterPasswordAuthenticator =
                ResetMasterPasswordAuthenticator(
                    mActivity,
                    CardmanCardsListProviderImpl(this, 5, 6),
                    ProviderImpl(mYazekaAppMainApplicationComponent, 9, 0),
                    ProviderImpl(
                        mYazekaAppMainApplicationComponent,
                        23,
                        0
                    ),
                    mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                    accessLazyPassportResultLauncherRegistry(),
                    ProviderImpl(
                        mYazekaAppMainApplicationComponent,
                        10,
                        0
                    ),
                    mYazekaAppMainApplicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl()
                )
                    .also { mResetMasterPasswordAuthenticatorInstance = it }
        }
        return resetMasterPasswordAuthenticator
    }

    fun cacheSettingsNavigationController(): SettingsNavigationController {
        var settingsNavigationController = mSettingsNavigationControllerInstance
        if (settingsNavigationController == null) {
            settingsNavigationController = SettingsNavigationController(
                mActivity,
                SplitInstallReporter(mActivity), cacheUnlockActionKeeper(),
                cacheActivityCallbackDispatcher(),
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            ).also { mSettingsNavigationControllerInstance = it }
        }
        return settingsNavigationController
    }

    fun cacheStackConfiguration(): WebView {
        var stackConfiguration = mStackConfigurationInstance
        if (stackConfiguration == null) {
            // Arguments are evaluated in order. optOfCashbackStatusModel() may take the
            // application-wide balance lock before the split flag is read. The Optionals decided
            // here are fixed for the component, because the result is cached below.
            stackConfiguration = WebView(
                mActivity,
                cacheDisplayInfo(),
                cacheCardSaveToTrustHelper(),
                mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl(),
                optOfCashbackStatusModel(),
                if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled && mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled) {
                    var ecomBrowserIsSplitEnabled = mFeaturesECOM_BROWSER_isSplitEnabled
                    // The split flag is read from the config once and then kept as 1 (on) or 2 (off).
                    if (ecomBrowserIsSplitEnabled == 0.toByte()) {
                        ecomBrowserIsSplitEnabled = (if (ConfigCore.getParam(Features.ECOM_BROWSER, "ecom_mobile_split", false)) 1 else 2).toByte()
                        mFeaturesECOM_BROWSER_isSplitEnabled = ecomBrowserIsSplitEnabled
                    }
                    // With 1 stored, the AppBoundSplitModel is created once and kept in its field.
                    // With 2 stored, the Optional is empty. For example, if the personal data
                    // manager condition and ECOM_BROWSER are on but ecom_mobile_split is false, 2
                    // is stored and the stack gets Optional.Empty.
                    if (ecomBrowserIsSplitEnabled == 1.toByte()) {
                        Optional(mAppBoundSplitModelInstance ?: AppBoundSplitModel(
                            GalleryReportManager(),
                            cachePassmanUrlOpenerImpl()
                        ).also { mAppBoundSplitModelInstance = it })
                    } else {
                        Optional.Empty
                    }
                } else {
                    Optional.Empty
                },
                cachePassmanUrlOpenerImpl(),
                mYazekaAppMainApplicationComponent.cachePersonalDataManagerFacade(),
                if (mFeaturesPORTAL_ACCOUNT_IN_CARDS_STACK_isEnabled) {
                    Optional(
                        CardmanCardsListProviderImpl(
                            this,
                            32,
                            6
                        )
                    )
                } else {
                    Optional.Empty
                },
                15
            )
            mStackConfigurationInstance = stackConfiguration
        }
        return stackConfiguration
    }

    fun cacheUnlockActionKeeper(): UnlockActionKeeper {
        var unlockActionKeeper = mUnlockActionKeeperInstance
        if (unlockActionKeeper == null) {
            unlockActionKeeper =
                UnlockActionKeeper(cacheActivityCallbackDispatcher()).also { mUnlockActionKeeperInstance = it }
        }
        return unlockActionKeeper
    }

    override fun getBeforeFragmentsRestoredDelegates(): List<Any?> {
        // A new list and a new FragmentFactorySetter are built on every call,
        // because nothing here is cached.
        val list = ArrayList<Any?>(1)
        list.add(FragmentFactorySetter(mActivity, CardmanCardsListProviderImpl(this, 11, 6)))
        return list
    }

    override fun getPassManSyncDialogRestorer(): PassManSyncDialogRestorer {
        // The SyncDialogConditionsController is built inside the first argument list and
        // stored before the last argument is evaluated. Both the inner dialog object and the
        // restorer therefore receive the same instance. cachePassmanReportManager() is called
        // twice but returns one cached manager.
        return mPassManSyncDialogRestorerInstance ?: PassManSyncDialogRestorer(
            mActivity,
            d(
                mActivity,
                cachePassmanReportManager(),
                cacheDialogContentPositionController(),
                mSyncDialogConditionsControllerInstance ?: SyncDialogConditionsController(
                    mYazekaAppMainApplicationComponent.cachePreferencesManager(),
                    mYazekaAppMainApplicationComponent.cacheSyncManagerImpl(),
                    cacheActivityCallbackDispatcher()
                ).also {
                    mSyncDialogConditionsControllerInstance = it
                },
                cachePopupWindowFactory()
            ),
            cachePassmanReportManager(),
            mSyncDialogConditionsControllerInstance ?: SyncDialogConditionsController(
                mYazekaAppMainApplicationComponent.cachePreferencesManager(),
                mYazekaAppMainApplicationComponent.cacheSyncManagerImpl(),
                cacheActivityCallbackDispatcher()
            ).also { mSyncDialogConditionsControllerInstance = it }
        ).also {
            mPassManSyncDialogRestorerInstance = it
        }
    }

    override fun getPassmanFragmentControllerFactory(): PassmanFragmentControllerFactory {
        // The factory is cached, but a new Barrier and PaymentKitFactory are created only on
        // its first creation. The dialog, keyguard, unlock and reset controllers passed in are
        // the shared cached ones.
        return mPassmanFragmentControllerFactoryInstance ?: PassmanFragmentControllerFactory(
            mActivity,
            cacheDialogController(),
            mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
            Optional(cacheKeyguardManagerController()),
            Optional(mPasswordsUnlockControllerInstance ?: PasswordsUnlockController()
                .also {
                    mPasswordsUnlockControllerInstance = it
                }),
            cacheResetDialogController(),
            Barrier(mActivity, PaymentKitFactory(0))
        )
            .also {
                mPassmanFragmentControllerFactoryInstance = it
            }
    }

    override fun getPassmanSettingsNavigationHelper(): Optional<PassmanSettingsNavigationHelper> {
        return Optional(cachePassmanSettingsNavigationHelper())
    }

    override fun getResetDialogController(): ResetDialogController {
        return cacheResetDialogController()
    }

    override fun getRootLayoutForActivityWithPopup(): RootLayoutForActivityWithPopup {
        return mRootLayoutForActivityWithPopupInstance ?: RootLayoutForActivityWithPopup(
            mActivity,
            mRootLayoutDimensionsInstance ?: RootLayoutDimensions().also {
                mRootLayoutDimensionsInstance = it
            })
            .also {
                mRootLayoutForActivityWithPopupInstance = it
            }
    }

    override fun unlockController(): PasswordsUnlockController {
        // The same cached instance that the fragment controller factory receives.
        return mPasswordsUnlockControllerInstance ?: PasswordsUnlockController()
            .also { mPasswordsUnlockControllerInstance = it }
    }

    override fun deleteDialogController(): DialogSession {
        // Wraps the delete dialog controller of provider case 6, as the other passman components
        // do.
        return mPassManDeleteDialogStateControllerInstance
            ?: DialogSession(`switch$$access`(6) as PassManDeleteDialogController)
                .also { mPassManDeleteDialogStateControllerInstance = it }
    }

    override fun getUnlockManager(): UnlockManager {
        var unlockManager: UnlockManager? = mUnlockManagerInstance
        if (unlockManager == null) {
            // The dialog controller, credential controller and fingerprint validator are this
            // component's cached instances. The unlock flow therefore works on the same
            // objects that other bindings here receive.
            unlockManager = UnlockManager(
                cacheDialogController(),
                Optional(cacheConfirmCredentialController()),
                Optional(cacheFingerprintValidator()),
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            )
            mUnlockManagerInstance = unlockManager
        }
        return unlockManager
    }

    override fun lifecycle(): LifecycleDispatcher {
        // The proxy and the dispatcher inside it are built once. Later calls return the stored
        // proxy without touching the providers again.
        return mLifecycleDispatcherProxyWithLoaderInstance
            ?: LifecycleDispatcherProxyWithLoader(
                mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(),
                StrictLifecycleDispatcherWithNative(
                    mActivity, cacheActivityCallbackDispatcher(),
                    CardmanCardsListProviderImpl(this, 12, 6),
                    CardmanCardsListProviderImpl(this, 13, 6),
                    CardmanCardsListProviderImpl(
                        this,
                        14,
                        6
                    ),
                    CardmanCardsListProviderImpl(this, 15, 6),
                    CardmanCardsListProviderImpl(
                        this,
                        16,
                        6
                    )
                )
            )
                .also { mLifecycleDispatcherProxyWithLoaderInstance = it }
    }

    fun optOfCardDetailViewActionBarController(): Optional<*> {
        // The action bar controller is cached, but a new Optional wrapper is returned on each
        // call. The result is empty whenever the personal data manager condition is off.
        if (mCardmanFeatureHelperIsCardmanEnabled && mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
            val cardDetailViewActionBarController = mCardDetailViewActionBarControllerInstance
                ?: CardDetailViewActionBarController(
                    mActivity, mYazekaAppMainApplicationComponent.cacheToolbarAdapterFactory()
                ).also { mCardDetailViewActionBarControllerInstance = it }
            return Optional(cardDetailViewActionBarController)
        }
        return Optional.Empty
    }

    fun optOfCashbackStatusModel(): Optional<*> {
        // This returns Optional.Empty unless three things are on: the personal data manager
        // condition, ECOM_BROWSER, and the cashback parameter. The CashbackStatusModel is cached
        // per component, while the BalanceModel it wraps is shared application-wide.
        var cashbackStatusModel: Optional<*> = Optional.Empty
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        if (yazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled && yazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled) {
            var ecomBrowserIsCashbackEnabled =
                yazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isCashbackEnabled
            // The cashback flag uses the same byte encoding as the split flag: 0 means not read
            // yet, 1 means on, 2 means off. Because it is stored on the application component, the
            // config parameter is read once for the whole application rather than once per
            // activity. For example, with ecom_mobile_cashback false, 2 is stored, and every later
            // call from any component returns Optional.Empty without reading the config.
            if (ecomBrowserIsCashbackEnabled == 0.toByte()) {
                ecomBrowserIsCashbackEnabled =
                    (if (ConfigCore.getParam(Features.ECOM_BROWSER, "ecom_mobile_cashback", false)) 1 else 2).toByte()
                yazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isCashbackEnabled =
                    ecomBrowserIsCashbackEnabled
            }
            if (ecomBrowserIsCashbackEnabled == 1.toByte()) {
                var cashbackStatusModelInstance = mCashbackStatusModelInstance
                if (cashbackStatusModelInstance == null) {
                    // The balance model is shared by the application component and created lazily under its lock.
                    var balanceModelInstance: Any? = yazekaAppMainApplicationComponent.mBalanceModelInstance
                    // The balance model lives on the application component and is shared by every
                    // activity component. Until it is first built, its field holds an
                    // UninitializedLock. Threads synchronize on that same lock object, so only one
                    // BalanceModel is ever stored there.
                    if (balanceModelInstance is UninitializedLock) {
                        synchronized(balanceModelInstance) {
                            var lockedBalanceModelInstance: Any? = yazekaAppMainApplicationComponent.mBalanceModelInstance
                            // The field is read again inside the lock because another thread may
                            // have stored a BalanceModel between the unlocked check above and
                            // entering synchronized. Without this second check, a later thread
                            // could build a second BalanceModel and overwrite the first.
                            if (lockedBalanceModelInstance is UninitializedLock) {
                                lockedBalanceModelInstance = BalanceModel(
                                    ProviderImpl(yazekaAppMainApplicationComponent, 132, 0),
                                    Features.ECOM_BROWSER,
                                    yazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()
                                )
                                yazekaAppMainApplicationComponent.mBalanceModelInstance = lockedBalanceModelInstance
                            }
                            balanceModelInstance = lockedBalanceModelInstance
                        }
                    }
                    // This cast only holds while the shared field contains either the lock
                    // sentinel or a BalanceModel. Any other value stored there throws
                    // ClassCastException at this point.
                    cashbackStatusModelInstance = CashbackStatusModel(
                        balanceModelInstance as BalanceModel,
                        GalleryReportManager(),
                        cachePassmanUrlOpenerImpl(),
                        mActivityCoroutineScopeInstance ?: ActivityCoroutineScope(
                            cacheActivityCallbackDispatcher()
                        ).also { mActivityCoroutineScopeInstance = it },
                        mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl(),
                        mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl(),
                        mYazekaAppMainApplicationComponent.optOfPersonalDataManagerUpdatesNotifier()
                    ).also { mCashbackStatusModelInstance = it }
                }
                cashbackStatusModel = Optional(cashbackStatusModelInstance)
            }
        }
        return cashbackStatusModel
    }

    // Creates the binding behind the given provider index.
    fun `switch$$access`(i: Int): Any? {
        // Every index outside 0 to 41 throws AssertionError. Some cases return a cached
        // per-component instance: 0 to 10, 18, 19, 21, 31, 33 and 35. Every other case builds a
        // new object or list on each call. Callers that need one shared instance must use a cached
        // case.
        return when (i) {
            0 -> cacheBrowserKeyboardController()

            1 -> cachePassmanReportManager()

            2 -> cacheResetDialogController()

            3 -> mCardDetailViewModelInstance ?: CardDetailViewModel(
                mActivity,
                ProviderImpl(
                    mYazekaAppMainApplicationComponent,
                    1,
                    0
                )
            )
                .also {
                    mCardDetailViewModelInstance = it
                }

            4 -> cacheDialogController()

            5 -> cacheKeyguardManagerController()

            // Which dialog factory is used is decided only when the controller is first created.
            // After that, the cached controller keeps it even if the personal data manager
            // condition would now choose differently.
            6 -> mPassManDeleteDialogControllerInstance ?: PassManDeleteDialogController(
                if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled)
                    KeyboardTeaser(cachePopupWindowFactory())
                else
                    InsideViewPassmanDeleteDialogFactory(cachePopupWindowFactory(), 20)
            ).also { mPassManDeleteDialogControllerInstance = it }

            7 -> cacheFingerprintValidator()

            8 -> cachePopupWindowFactory()

            9 -> cacheCardmanReportManager()

            10 -> cacheCardSaveToTrustHelper()

            // A new list and a new restore delegate are built on every call. The list always holds
            // exactly one entry.
            11 -> {
                val list = ArrayList<Any?>(1)
                list.add(
                    PassportResultModule.provideRestoreDelegate(
                        LazyPassportResultLauncherRegistryRestoreDelegateImpl(),
                        CardmanCardsListProviderImpl(this, 22, 6)
                    )
                )
                list
            }

            // A new, empty list is returned on each call, not a shared constant.
            12 -> ArrayList<Any?>(0)

            13 -> {
                // The capacity of 10 matches the ten entries added below, so the list never grows.
                // Every entry except the list itself comes from a per-component cache, so repeated
                // calls return lists holding the same objects.
                val list = ArrayList<Any?>(10)
                list.add(cacheActivityCallbackDispatcher())
                list.add(mFillFromYandexIdControllerInstance ?: FillFromYandexIdController(
                    mActivity,
                    PortalLoginFlowActivityLauncherImpl(
                        InternalAccountUidFactory(
                            mYazekaAppMainApplicationComponent.cacheInternalPassportEnvironmentProvider()
                        )
                    ),
                    cacheActivityCallbackDispatcher()
                ).also { mFillFromYandexIdControllerInstance = it })
                list.add(mLocaleOverrideBeforeConfigurationChangeInstance ?: LocaleOverrideBeforeConfigurationChange(
                    cacheActivityCallbackDispatcher()
                ).also { mLocaleOverrideBeforeConfigurationChangeInstance = it })
                // FingerprintAutoActivator and KeyguardSuggester share one
                // ActivityIdleTaskScheduler. The first of them stores it in the field, and the
                // second finds it there.
                list.add(mFingerprintAutoActivatorInstance ?: FingerprintAutoActivator(
                    mActivity,
                    mActivityIdleTaskSchedulerInstance ?: ActivityIdleTaskScheduler(
                        mActivity,
                        mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler()
                    ).also { mActivityIdleTaskSchedulerInstance = it },
                    Optional(CardmanCardsListProviderImpl(this, 4, 6)),
                    CardmanCardsListProviderImpl(this, 7, 6),
                    ProviderImpl(mYazekaAppMainApplicationComponent, 14, 0)
                ).also { mFingerprintAutoActivatorInstance = it })
                list.add(mKeyguardSuggesterInstance ?: KeyguardSuggester(
                    mActivity,
                    cacheActivityCallbackDispatcher(),
                    mActivityIdleTaskSchedulerInstance ?: ActivityIdleTaskScheduler(
                        mActivity,
                        mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler()
                    ).also { mActivityIdleTaskSchedulerInstance = it },
                    CardmanCardsListProviderImpl(this, 4, 6),
                    CachingProviderImpl(this, 30, 4),
                    Optional(CardmanCardsListProviderImpl(this, 7, 6)),
                    Optional(CardmanCardsListProviderImpl(this, 5, 6)),
                    ProviderImpl(mYazekaAppMainApplicationComponent, 25, 0),
                    ProviderImpl(mYazekaAppMainApplicationComponent, 14, 0)
                ).also { mKeyguardSuggesterInstance = it })
                list.add(cacheCardsListRootPreference())
                list.add(cachePassmanSettingsNavigationHelper())
                list.add(cacheSettingsNavigationController())
                list.add(cacheConfirmCredentialController())
                list.add(cachePortalLoginFlowControllerImpl())
                list
            }

            14 -> {
                // The list holds 4 entries when PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE is on and
                // 3 when it is off. Only the authenticator depends on the flag, and the other
                // entries keep their relative order.
                val list = ArrayList<Any?>(4)
                list.add(cacheSettingsNavigationController())
                if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                    list.add(cacheResetMasterPasswordAuthenticator())
                }
                list.add(mResetMasterPasswordControllerInstance ?: ResetMasterPasswordController(
                    mActivity,
                    mResetDialogModelInstance ?: ResetDialogModel(
                        mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                        cacheActivityCallbackDispatcher()
                    ).also { model -> mResetDialogModelInstance = model },
                    mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                ).also { mResetMasterPasswordControllerInstance = it })
                list.add(cacheKeyguardManagerController())
                list
            }

            15 -> {
                val list = ArrayList<Any?>(1)
                var androidPermissionDelegateProvider: AndroidPermissionDelegateProvider? =
                    mAndroidPermissionDelegateProviderInstance
                if (androidPermissionDelegateProvider == null) {
                    androidPermissionDelegateProvider = AndroidPermissionDelegateProvider(mActivity)
                        .also { mAndroidPermissionDelegateProviderInstance = it }
                }
                list.add(androidPermissionDelegateProvider)
                list
            }

            16 -> {
                val list = ArrayList<Any?>(4)
                list.add(cacheActivityCallbackDispatcher())
                list.add(cachePassmanSettingsNavigationHelper())
                list.add(mDialogTypeKeeperInstance ?: DialogTypeKeeper(
                    cacheActivityCallbackDispatcher()
                ).also { mDialogTypeKeeperInstance = it })
                list.add(cacheUnlockActionKeeper())
                list
            }

            17 -> {
                // A new PasswordDialogBodyController and MtUiFontHelper are built on every call.
                // The view controller inside them is cached and is the same instance that case 18
                // returns.
                val passwordDialogBodyViewController =
                    mPasswordDialogBodyViewControllerInstance ?: PasswordDialogBodyViewController(
                        cacheBrowserKeyboardController(),
                        mYazekaAppMainApplicationComponent.cacheScreenLockWatcher(),
                        cacheActivityCallbackDispatcher()
                    ).also { mPasswordDialogBodyViewControllerInstance = it }
                PasswordDialogBodyController(
                    passwordDialogBodyViewController, MtUiFontHelper(
                        mActivity,
                        cacheDialogPurposeProvider(),
                        cacheUnlockActionKeeper()
                    ), cacheActivityCallbackDispatcher()
                )
            }

            18 -> mPasswordDialogBodyViewControllerInstance ?: PasswordDialogBodyViewController(
                cacheBrowserKeyboardController(),
                mYazekaAppMainApplicationComponent.cacheScreenLockWatcher(),
                cacheActivityCallbackDispatcher()
            ).also { mPasswordDialogBodyViewControllerInstance = it }

            19 -> {
                var fingerprintDialogBodyController: FingerprintDialogBodyController? =
                    mFingerprintDialogBodyControllerInstance
                if (fingerprintDialogBodyController == null) {
                    fingerprintDialogBodyController =
                        FingerprintDialogBodyController(
                            DivErrorsReporterImpl(mActivity),
                            cacheFingerprintValidator(),
                            mToasterInstance ?: Toaster(
                                mActivity,
                                cacheActivityCallbackDispatcher()
                            ).also {
                                mToasterInstance = it
                            },
                            CacheRequestsQueue(
                                mActivity,
                                cacheDialogPurposeProvider(),
                                cacheUnlockActionKeeper()
                            ),
                            cacheActivityCallbackDispatcher()
                        )
                    mFingerprintDialogBodyControllerInstance = fingerprintDialogBodyController
                }
                fingerprintDialogBodyController
            }

            20 -> MasterPasswordDialogReporter(cachePassmanReportManager())

            21 -> cachePortalLoginFlowControllerImpl()

            22 -> {
                // The list holds 3 entries with the proof-sync flag on and 2 with it off. The
                // PortalLogoutFlowControllerImpl is cached, but it receives a registry from its
                // own accessLazyPassportResultLauncherRegistry call.
                val list = ArrayList<Any?>(3)
                if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                    list.add(cacheResetMasterPasswordAuthenticator())
                }
                list.add(cachePortalAuthLauncher())
                list.add(mPortalLogoutFlowControllerImplInstance ?: PortalLogoutFlowControllerImpl(
                    mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                    ProviderImpl(mYazekaAppMainApplicationComponent, 9, 0),
                    accessLazyPassportResultLauncherRegistry(),
                    cacheActivityCallbackDispatcher(),
                    mYazekaAppMainApplicationComponent.cachePortalAuthenticationControllerInternal()
                ).also { mPortalLogoutFlowControllerImplInstance = it })
                list
            }

            23 -> SaveCardToBrowserViewController(
                mActivity,
                cacheActivityCallbackDispatcher(),
                CachingProviderImpl(this, 34, 4) as Lazy<SaveCardToBrowserViewProvider>,
                cacheCardmanBasePopupControllerImpl(),
                cacheCardmanReportManager(),
                CreditCardImageConfigurator(mActivity, cacheDisplayInfo())
            )

            24 -> CardSavedToBrowserSuccessViewController(
                mActivity,
                CardmanCardsListProviderImpl(this, 35, 6) as Lazy<CardSavedResultViewProvider>,
                cacheCardmanBasePopupControllerImpl()
            )

            25 -> CardSavedToBrowserFailureViewController(
                mActivity,
                CardmanCardsListProviderImpl(this, 35, 6) as Lazy<CardSavedResultViewProvider>,
                cacheCardmanBasePopupControllerImpl()
            )

            26 -> SaveCardToYandexViewController(
                mActivity,
                cacheActivityCallbackDispatcher(),
                CachingProviderImpl(this, 36, 4) as Lazy<SaveCardToYandexViewProvider>,
                cacheCardmanBasePopupControllerImpl(),
                mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl(),
                cacheCardmanReportManager()
            )

            27 -> CardSaveInProgressViewController(
                mActivity,
                CachingProviderImpl(this, 37, 4) as Lazy<CardSaveInProgressViewProvider>,
                cacheCardmanBasePopupControllerImpl()
            )

            28 -> CardSavedToYandexSuccessViewController(
                mActivity,
                CardmanCardsListProviderImpl(this, 35, 6) as Lazy<CardSavedResultViewProvider>,
                cacheCardmanBasePopupControllerImpl(),
                mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()
            )

            29 -> CardSavedToYandexFailureViewController(
                mActivity,
                CardmanCardsListProviderImpl(this, 35, 6) as Lazy<CardSavedResultViewProvider>,
                cacheCardmanBasePopupControllerImpl()
            )

            30 -> EnableDeviceProtectionSuggest(
                YandexTabImpl(mActivity, cachePopupWindowFactory()),
                Optional(cacheFingerprintValidator()),
                Optional(cacheKeyguardManagerController()),
                mActivity
            )

            31 -> cacheDisplayInfo()

            // The coroutine scope shares its field with CashbackStatusModel. The view model itself
            // is built new on each call.
            32 -> PortalAccountViewModel(
                cachePortalLoginFlowControllerImpl(),
                mYazekaAppMainApplicationComponent.cachePortalDisplayInfoProviderImpl(),
                mActivityCoroutineScopeInstance ?: ActivityCoroutineScope(
                    cacheActivityCallbackDispatcher()
                ).also {
                    mActivityCoroutineScopeInstance = it
                }
            )

            // This shares its field with the OrientationController built in
            // cacheCardmanBasePopupControllerImpl. Whichever runs first creates the instance, and
            // the other reuses it.
            33 -> mOrientationControllerInstance ?: OrientationController(
                mActivity,
                cacheActivityCallbackDispatcher(),
                OrientationLocker(mActivity)
            ).also { mOrientationControllerInstance = it }

            34 -> SaveCardToBrowserViewProvider(mActivity)

            // This provider is cached per component. The other view providers in cases 34, 36 and
            // 37 are built new on each call.
            35 -> mCardSavedResultViewProviderInstance ?: CardSavedResultViewProvider(mActivity)
                .also { mCardSavedResultViewProviderInstance = it }

            36 -> SaveCardToYandexViewProvider(mActivity)

            37 -> CardSaveInProgressViewProvider(mActivity)

            38 -> LibBroPassportOpenUrlHandler(
                Optional.empty(),
                mYazekaAppMainApplicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl(),
                mActivity
            )

            39 -> `ActivationController$StubActivationController`()

            40 -> ActivationMutationControllerImpl()

            41 -> DefaultTabGroupIdHolder(0)

            else -> throw AssertionError()
        }
    }
}
