/*
 * Resolves one dependency on demand for many injection components. Each instance pairs a component
 * object with a class id and an index, and get() casts the component to the type the class id
 * names and returns the binding the index picks. For most class ids the index goes straight to
 * that component's own `switch$$access` dispatcher. For the rest the binding is built here: by
 * calling a component accessor, by returning a new list, or by reading a nullable component field
 * and, when it is null, constructing the object and storing it back so later calls reuse it. Some
 * branches create further instances of this class for the application component, which lets a
 * binding be handed on without resolving it now.
 */
package com.yandex.browser

import com.yandex.alice.lottie.AliceDivLottieLogger
import com.yandex.alice.ui.cloud2.di.`Yatagan$AliceCloud2ViewComponent`
import com.yandex.app.lib.preferences.SettingsToolbarController
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher
import com.yandex.browser.passman.passwordcreator.ConfirmationHandler
import com.yandex.browser.passman.passwordcreator.CreateRecoveryKeyController
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.profile.login.impl.sync.ProfileLoginSyncActivityLauncher
import com.yandex.browser.profile.login.impl.sync.ProfileLoginSyncActivityLauncherSingleton
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.browser.speech.alice.cloud.SearchAppAliceCloudLogger
import com.yandex.browser.speech.alice.cloud.SearchAppStandaloneAliceCloudUriHandler
import com.yandex.browser.speech.alice.directive.ExecuteJsCommandDirectiveHandler
import com.yandex.browser.sync.ui.SyncActivityLauncher
import com.yandex.browser.sync.ui.SyncActivityLauncherImpl
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.IntentRequestTrackerDelegate
import com.yandex.browser.ui.IntentRequestTrackerProvider
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProviderStub
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutMotionEventHolder
import com.yandex.feedback.dialog.FeedbackImagePreviewController
import com.yandex.yatagan.Optional

import yads.BroAliceComponent
import yads.FeedbackFormComponent

/**
 * Lazy provider shared by many components: [classId] selects the component type held in
 * [mDelegate], [mIndex] selects the binding resolved from it.
 */
class `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
    @JvmField val mDelegate: Any,
    @JvmField val mIndex: Int,
    @JvmField val classId: Int,
) : YazekaAppProvider {
    /**
     * Selects the branch by classId first and mIndex second. A classId outside 0 to 28 falls to
     * the last branch, while an unknown mIndex inside an inline branch throws AssertionError. If
     * mDelegate's runtime type does not match the cast for its classId, the call fails with
     * ClassCastException, so the constructor's pair must agree. Example: classId 1 with mIndex 3
     * returns what cacheAliceCloud2BehaviorController() gives. The trailing !! makes a null from
     * any branch throw NullPointerException instead of returning it.
     */
    override fun get(): Any =
        when (classId) {
            // Class id 0 is the application component itself. Instances with this id are also
            // created inside this method, with indices 10, 16, 17 and 90, to pass on deferred
            // access to application-level bindings.
            0 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent`).`switch$$access`(mIndex)
            // Indices 0 to 4 each return whatever the matching AliceCloud2View component accessor
            // gives, so whether repeated calls share one object is decided by that accessor.
            1 -> (mDelegate as `Yatagan$AliceCloud2ViewComponent`).let { component ->
                when (mIndex) {
                    0 -> component.cacheAliceCloud2Controller()
                    1 -> component.cacheTextContentItem()
                    2 -> component.cacheOknyxContentItem()
                    3 -> component.cacheAliceCloud2BehaviorController()
                    4 -> component.cacheSuggestsContentItem()
                    else -> throw AssertionError()
                }
            }
            // For the bookmark activity, indices 0, 2, 3 and 5 give a new empty ArrayList on every
            // call. Indices 1 and 4 give a new list holding the activity callback dispatcher
            // followed by one more object.
            2 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$AddEditBookmarkActivityComponentImpl`).let { component ->
                when (mIndex) {
                    0 -> arrayListOf<Any>()
                    // The locale override is built from the dispatcher only while
                    // mLocaleOverrideBeforeConfigurationChangeInstance is null and is then stored
                    // there. Every later index-1 list therefore holds the same override instance.
                    1 -> arrayListOf(
                        component.cacheActivityCallbackDispatcher(),
                        component.mLocaleOverrideBeforeConfigurationChangeInstance
                            ?: LocaleOverrideBeforeConfigurationChange(component.cacheActivityCallbackDispatcher())
                                .also { component.mLocaleOverrideBeforeConfigurationChangeInstance = it },
                    )
                    2 -> arrayListOf<Any>()
                    3 -> arrayListOf<Any>()
                    4 -> arrayListOf(
                        component.cacheActivityCallbackDispatcher(),
                        component.cacheBookmarksDataController(),
                    )
                    5 -> arrayListOf<Any>()
                    else -> throw AssertionError()
                }
            }
            // Class 3 resolves against a FeedbackFormComponent whose parent is the app settings
            // subcomponent; indices 0 and 1 come straight from its accessors.
            3 -> (mDelegate as FeedbackFormComponent).let { component ->
                when (mIndex) {
                    0 -> component.cacheFeedbackFormBottomSheetDialog()
                    1 -> component.cacheFeedbackScreenNavigationController()
                    // The image preview controller is created once and then reused from the
                    // component field. Classes 3, 8, 25 and 27 differ only in the type
                    // activityComponent is cast to. A FeedbackFormComponent whose parent is of
                    // another type fails with ClassCastException.
                    2 -> component.feedbackImagePreviewController as FeedbackImagePreviewController?
                        ?: FeedbackImagePreviewController(
                            component.cacheFeedbackFormViewProvider(),
                            (component.activityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).cacheSearchappFeedbackFormAppearance(),
                        ).also { component.feedbackImagePreviewController = it }
                    else -> throw AssertionError()
                }
            }
            // Ids 4 to 7 pass the index unchanged to the matching subcomponent's dispatcher, so
            // what each index means is decided there, not here.
            4 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).`switch$$access`(mIndex)
            5 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl`).`switch$$access`(mIndex)
            6 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl`).`switch$$access`(mIndex)
            7 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$DivSovetnikComponentImpl`).`switch$$access`(mIndex)
            // Class 8 gives the same three bindings as class 3, for a feedback form whose parent
            // is the custom tab activity subcomponent.
            8 -> (mDelegate as FeedbackFormComponent).let { component ->
                when (mIndex) {
                    0 -> component.cacheFeedbackFormBottomSheetDialog()
                    1 -> component.cacheFeedbackScreenNavigationController()
                    2 -> component.feedbackImagePreviewController as FeedbackImagePreviewController?
                        ?: FeedbackImagePreviewController(
                            component.cacheFeedbackFormViewProvider(),
                            (component.activityComponent as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`).cacheSearchappFeedbackFormAppearance(),
                        ).also { component.feedbackImagePreviewController = it }
                    else -> throw AssertionError()
                }
            }
            // Ids 9 to 12 are components nested in the custom tab activity subcomponent; each
            // receives the index unchanged.
            9 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$FullDaggerCustomTabComponentImpl`).`switch$$access`(mIndex)
            10 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$FullDaggerCustomTabComponentImpl$TabWebContentsComponentStandaloneTabImpl`).`switch$$access`(mIndex)
            11 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`).`switch$$access`(mIndex)
            12 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$SlidePanelComponentImpl`).`switch$$access`(mIndex)
            // Index 0 is the downloads view provider. Indices 3 and 6 are one-element lists
            // holding the activity callback dispatcher, and 1, 2, 4 and 5 are new empty lists.
            13 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$DownloadsActivityComponentImpl`).let { component ->
                when (mIndex) {
                    0 -> component.cacheDownloadsViewProvider()
                    1 -> arrayListOf<Any>()
                    2 -> arrayListOf<Any>()
                    3 -> arrayListOf(
                        component.cacheActivityCallbackDispatcher(),
                    )
                    4 -> arrayListOf<Any>()
                    5 -> arrayListOf<Any>()
                    6 -> arrayListOf(
                        component.cacheActivityCallbackDispatcher(),
                    )
                    else -> throw AssertionError()
                }
            }
            // Ids 14 and 15 dispatch directly, like the other one-line branches.
            14 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl`).`switch$$access`(mIndex)
            15 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl`).`switch$$access`(mIndex)
            // activity is read once, before the index is checked, and every object built in this
            // branch that needs the activity receives this same reference.
            16 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl`).let { component ->
                val activity = component.mActivity
                when (mIndex) {
                    0 -> arrayListOf<Any>()
                    // Index 1 builds an ordered list whose length depends on the profile-login
                    // condition. With it off the list has seven entries; with it on it has six,
                    // because the plain sync launcher is added only in the off case.
                    1 -> {
                        val appComponentReal = component.mYazekaAppMainApplicationComponent
                        // The condition is read once here. It steers both the optional list entry
                        // and the launcher given to a recovery key controller built in this call,
                        // so within one call the two choices match.
                        val isProfileLoginEnabled = appComponentReal.mCompositeConditionsIsProfileLoginEnabled
                        arrayListOf<Any>().apply {
                            this += component.cacheActivityCallbackDispatcher()
                            this += component.mLocaleOverrideBeforeConfigurationChangeInstance
                                ?: LocaleOverrideBeforeConfigurationChange(component.cacheActivityCallbackDispatcher())
                                    .also { component.mLocaleOverrideBeforeConfigurationChangeInstance = it }
                            this += component.cacheFingerprintAutoActivator()
                            this += component.cacheCreationController()
                            // The ConfirmationHandler takes the activity and the confirmation
                            // controller. It is stored in mConfirmationHandlerInstance, so later
                            // calls list the same handler.
                            this += component.mConfirmationHandlerInstance
                                ?: ConfirmationHandler(activity, component.cacheConfirmationController())
                                    .also { component.mConfirmationHandlerInstance = it }

                            // This step runs before the recovery key controller is built below.
                            // With profile login off, the launcher stored here is already in the
                            // field when the else branch further down reads it, so the list entry
                            // and the controller share one launcher object.
                            if (!isProfileLoginEnabled) {
                                this += component.mSyncActivityLauncherImplInstance
                                    ?: SyncActivityLauncherImpl(activity)
                                        .also { component.mSyncActivityLauncherImplInstance = it }
                            }

                            // The recovery key controller is built only when
                            // mCreateRecoveryKeyControllerInstance is null. Its dependencies are
                            // first gathered into locals in constructor order, then the finished
                            // controller is stored by also before it is added.
                            this += component.mCreateRecoveryKeyControllerInstance ?: run {
                                val supportFragmentManager = activity.supportFragmentManager
                                val finishCreationController = component.cacheFinishCreationController()
                                // A provider for application binding 10 is passed instead of the
                                // resolved object; the controller can resolve it later through
                                // get().
                                val appProvider10 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponentReal, 10, 0)
                                val storageController = appComponentReal.cacheMasterPasswordStorageController()
                                val dispatcher = component.cacheActivityCallbackDispatcher()
                                // Only initializes the cached instance; the result is not used here.
                                appComponentReal.cacheAccountManagerFacadeProviderImpl()
                                // In the same way, application binding 16 is passed as a provider
                                // and is not resolved here.
                                val appProvider16 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponentReal, 16, 0)
                                // With profile login on, a new
                                // ProfileLoginSyncActivityLauncherSingleton and a new launcher are
                                // built each time this block runs. Neither is stored on the
                                // component; the launcher is kept only inside the recovery key
                                // controller.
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
                                    // With profile login off, this reads the launcher stored a few
                                    // lines above in the same call, so the null fallback is not
                                    // reached on that path.
                                    component.mSyncActivityLauncherImplInstance
                                        ?: SyncActivityLauncherImpl(activity)
                                            .also { component.mSyncActivityLauncherImplInstance = it }
                                }
                                // Because the controller is stored in the field, later index-1
                                // calls skip all of the construction above, including the launcher
                                // choice, and keep the launcher picked on the first call.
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
                    // Index 2 is a one-element list holding the keyguard manager controller.
                    2 -> arrayListOf(
                        component.cacheKeyguardManagerController(),
                    )
                    // Index 3 wraps an AndroidPermissionDelegateProvider for the activity. It is
                    // created once, kept in its field and returned in a new one-element list each
                    // time.
                    3 -> arrayListOf(
                        component.mAndroidPermissionDelegateProviderInstance
                            ?: AndroidPermissionDelegateProvider(activity)
                                .also { component.mAndroidPermissionDelegateProviderInstance = it },
                    )
                    // Index 4 returns the fingerprint validator itself rather than a list; index 5
                    // is a new empty list.
                    4 -> component.cacheFingerprintValidator()
                    5 -> arrayListOf<Any>()
                    else -> throw AssertionError()
                }
            }
            // Ids 17 to 21 pass the index unchanged to each activity component's dispatcher.
            17 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl`).`switch$$access`(mIndex)
            18 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl`).`switch$$access`(mIndex)
            19 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl`).`switch$$access`(mIndex)
            20 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl`).`switch$$access`(mIndex)
            21 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl`).`switch$$access`(mIndex)
            // The component's activity is cast to BroAliceActivity before the index is checked.
            // Even the empty-list index 0 or 3 therefore throws ClassCastException if the activity
            // is of another type.
            22 -> (mDelegate as BroAliceComponent).let { component ->
                val activity = (component.activity as BroAliceActivity)
                when (mIndex) {
                    0 -> arrayListOf<Any>()
                    // Index 1 lists five objects. The FrameDrawTimeDispatcher entry is evaluated
                    // before the toolbar controller, so when the toolbar is first built its own
                    // null check finds the dispatcher just stored. The listed dispatcher and the
                    // one inside SettingsToolbarController are then the same instance.
                    1 -> arrayListOf(
                        component.cacheWindowHelper(),
                        component.frameDrawTimeDispatcher as FrameDrawTimeDispatcher?
                            ?: FrameDrawTimeDispatcher(component.cacheWindowHelper())
                                .also { component.frameDrawTimeDispatcher = it },
                        component.cacheActivityCallbackDispatcher(),
                        component.cacheAliceInitializer(),
                        component.settingsToolbarController as SettingsToolbarController?
                            ?: SettingsToolbarController(
                                (component.applicationComponent as `Yatagan$YazekaAppMainApplicationComponent`).cacheIntentStartHistogramsWrapper(),
                                component.cacheWindowHelper(),
                                component.frameDrawTimeDispatcher as FrameDrawTimeDispatcher?
                                    ?: FrameDrawTimeDispatcher(component.cacheWindowHelper())
                                        .also { component.frameDrawTimeDispatcher = it },
                            ).also { component.settingsToolbarController = it },
                    )
                    // IntentRequestTrackerProvider wraps a new IntentRequestTrackerDelegate given
                    // the activity, an empty Optional and the dispatcher. Both are built only
                    // while intentRequestTrackerProvider is null.
                    2 -> arrayListOf(
                        component.intentRequestTrackerProvider as IntentRequestTrackerProvider?
                            ?: IntentRequestTrackerProvider(
                                IntentRequestTrackerDelegate(activity, Optional.empty(), component.cacheActivityCallbackDispatcher()),
                            ).also { component.intentRequestTrackerProvider = it },
                    )
                    3 -> arrayListOf<Any>()
                    // Index 4 lists the dispatcher and a PhoneRootLayout that is assembled only
                    // while phoneRootLayout is null, then reused from that field.
                    4 -> arrayListOf(
                        component.cacheActivityCallbackDispatcher(),
                        component.phoneRootLayout as PhoneRootLayout? ?: run {
                            // The keyboard controller, dimensions and motion-event holder are new
                            // objects made only for this layout. Of the layout's parts, only the
                            // edge-to-edge state stub is also kept in its own component field.
                            val keyboardController = BrowserKeyboardController(
                                activity,
                                component.cacheActivityCallbackDispatcher(),
                                PaymentKitFactory(0),
                            )
                            val dimensions = RootLayoutDimensions()
                            val motionEventHolder = PhoneRootLayoutMotionEventHolder(activity)
                            val edge2EdgeStateProvider = component.edge2EdgeStateProviderStub as PhoneRootLayoutEdge2EdgeStateProviderStub?
                                ?: PhoneRootLayoutEdge2EdgeStateProviderStub()
                                    .also { component.edge2EdgeStateProviderStub = it }
                            PhoneRootLayout(
                                activity,
                                keyboardController,
                                dimensions,
                                motionEventHolder,
                                Optional.empty(),
                                Optional(edge2EdgeStateProvider),
                                component.cacheActivityCallbackDispatcher(),
                            ).also { component.phoneRootLayout = it }
                        },
                    )
                    else -> throw AssertionError()
                }
            }
            // For the standalone cloud session, index 0 is a create-once URI handler given a
            // provider for application binding 90. Index 1 is a new component factory and index 2
            // a new logger.
            23 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl`).let { component ->
                val appComponent = component.mYazekaAppMainApplicationComponent
                when (mIndex) {
                    0 -> component.mSearchAppStandaloneAliceCloudUriHandlerInstance
                        ?: SearchAppStandaloneAliceCloudUriHandler(
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 90, 0),
                        ).also { component.mSearchAppStandaloneAliceCloudUriHandlerInstance = it }
                    1 -> {
                        // A new factory is built on each call, and both of its fields are set
                        // inside also before it is returned, so the caller receives it already
                        // filled.
                        `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceCloudComponentImpl$ComponentFactoryImpl`(1).also {
                            it.fYazekaBrowserMainActivityComponent = component
                            it.fYazekaAppMainApplicationComponent = appComponent
                        }
                    }
                    // A new SearchAppAliceCloudLogger is returned on every call; nothing is
                    // stored.
                    2 -> SearchAppAliceCloudLogger()
                    else -> throw AssertionError()
                }
            }
            // Indices 0, 1, 3 and 4 come from the standalone cloud component's accessors. Index 2
            // is a new AliceDivLottieLogger on every call, built from the application's internal
            // report manager.
            24 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl$StandaloneAliceCloudComponentImpl`).let { component ->
                val appComponent = component.mYazekaAppMainApplicationComponent
                when (mIndex) {
                    0 -> component.cacheAliceCloudSecondViewController()
                    1 -> component.cacheAliceCloudEngineComponentHolder()
                    2 -> AliceDivLottieLogger(appComponent.cacheAliceInternalReportManager())
                    3 -> component.cacheAliceCloud2OpenFullController()
                    4 -> component.cacheStandaloneCloudMinimumContentController()
                    // The handler receives a provider for this same component with index 1 and
                    // class 24, which the branch above resolves to
                    // cacheAliceCloudEngineComponentHolder(). Through the Lazy cast, the holder is
                    // fetched only when the handler calls get().
                    5 -> component.mExecuteJsCommandDirectiveHandlerInstance
                        ?: ExecuteJsCommandDirectiveHandler(
                            appComponent.cacheExecuteJsController(),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 1, 24)
                                as com.yandex.yatagan.Lazy<com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder>,
                        ).also { component.mExecuteJsCommandDirectiveHandlerInstance = it }
                    else -> throw AssertionError()
                }
            }
            // Class 25 repeats class 3 for a feedback form whose parent is the settings activity
            // component.
            25 -> (mDelegate as FeedbackFormComponent).let { component ->
                when (mIndex) {
                    0 -> component.cacheFeedbackFormBottomSheetDialog()
                    1 -> component.cacheFeedbackScreenNavigationController()
                    2 -> component.feedbackImagePreviewController as FeedbackImagePreviewController?
                        ?: FeedbackImagePreviewController(
                            component.cacheFeedbackFormViewProvider(),
                            (component.activityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).cacheSearchappFeedbackFormAppearance(),
                        ).also { component.feedbackImagePreviewController = it }
                    else -> throw AssertionError()
                }
            }
            26 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).`switch$$access`(mIndex)
            // Class 27 repeats class 3 for a feedback form whose parent is the standalone tab
            // activity component.
            27 -> (mDelegate as FeedbackFormComponent).let { component ->
                when (mIndex) {
                    0 -> component.cacheFeedbackFormBottomSheetDialog()
                    1 -> component.cacheFeedbackScreenNavigationController()
                    2 -> component.feedbackImagePreviewController as FeedbackImagePreviewController?
                        ?: FeedbackImagePreviewController(
                            component.cacheFeedbackFormViewProvider(),
                            (component.activityComponent as `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl`).cacheSearchappFeedbackFormAppearance(),
                        ).also { component.feedbackImagePreviewController = it }
                    else -> throw AssertionError()
                }
            }
            // Id 28 and the final else both dispatch into standalone tab components. Any id not
            // matched above, negative ones included, reaches the last branch's cast.
            28 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl$FullDaggerStandaloneTabComponentImpl`).`switch$$access`(mIndex)
            else -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl$FullDaggerStandaloneTabComponentImpl$TabWebContentsComponentStandaloneTabImpl`).`switch$$access`(mIndex)
        }!!
}
