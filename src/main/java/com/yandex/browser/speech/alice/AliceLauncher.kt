/*
 * Decides how a launch intent opens the assistant: through StandaloneCloudInteractionService,
 * through the in-page cloud view, or through the full chat started by AliceFullChatStartStrategy.
 * startForResult is the entry point. When the soft keyboard is open, it hides the keyboard and
 * hands startAliceActivity to a CloseKeyboardCallback, which runs once the keyboard reports it is
 * invisible. startAliceActivity saves a manual language, starts the quark and IO SDKs, works out
 * whether the cloud may be shown, and otherwise falls back to chat or to a policy sheet.
 * onActivityResult sends a successful result for request code 8 back into IntentHandler.
 */
package com.yandex.browser.speech.alice

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.core.os.BundleCompatApp
import androidx.lifecycle.lifecycleScope
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.alice.experiments.Alice2Flags
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.KeyboardController
import com.yandex.browser.base.`KeyboardController$IKeyboardListener` as IKeyboardListener
import com.yandex.browser.base.lifecycle.ActivityResult
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.isBrowser
import com.yandex.browser.lib.alice.iosdk.IOSdkController
import com.yandex.browser.lib.alice.pro.AliceProGlobalController
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController
import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController
import com.yandex.browser.standalonecloud.StandaloneCloudBridgeImpl
import com.yandex.browser.standalonecloud.enter.StandaloneCloudInteractionService
import com.yandex.div.core.tooltip.TooltipData
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import ru.yandex.searchplugin.dialog.AliceLib
import ru.yandex.searchplugin.menu.ShowMenuAccess
import kotlinx.coroutines.launch

/**
 * Dependencies arrive as Lazy or Optional wrappers. Each Lazy is resolved with get() only where it
 * is used, and each Optional field is checked with isPresent or orNull before it is dereferenced.
 */
class AliceLauncher(
    mActivity: BaseBrowserActivity,
    mIntentHandler: Lazy<IntentHandler>,
    mKeyboardController: Lazy<KeyboardController>,
    mAliceActivityOrVoiceStateDispatcher: AliceActivityOrVoiceStateDispatcher,
    tabPageFacade: Optional<TabPageFacade>,
    mAliceCloudViewController: Optional<AliceCloudViewVisibilityController>,
    mStandaloneCloudBridge: Optional<*>,
    mIOSdkController: Lazy<*>,
    mAliceShowChatConditions: AliceShowChatConditions,
    mAliceQuarkSdk: Optional<Lazy<*>>,
    mAliceProGlobalController: Optional<AliceProGlobalController>,
    mAlice2Experiments: Alice2Experiments,
    mAliceFullChatStartStrategy: AliceFullChatStartStrategy,
) : ActivityResult {

    /**
     * Stored as a plain Activity. startAliceActivity casts it back to BaseBrowserActivity to reach
     * lifecycleScope, which relies on the constructor type.
     */
    private val mActivity: Activity
    private val mIntentHandler: Lazy<IntentHandler>
    private val mKeyboardController: Lazy<KeyboardController>
    private val mAliceActivityOrVoiceStateDispatcher: AliceActivityOrVoiceStateDispatcher
    private val mTabPageFacade: Optional<TabPageFacade>
    private val mAliceCloudViewController: Optional<AliceCloudViewVisibilityController>
    private val mStandaloneCloudBridge: Optional<*>
    private val mInputFieldFocusStateHolder: Optional<InputFieldFocusStateHolder>
    private val mIOSdkController: Lazy<*>
    private val mAliceShowChatConditions: AliceShowChatConditions
    private val mAliceQuarkSdk: Optional<Lazy<*>>
    private val mCorporatePoliciesApiFacade: Optional<CorporatePoliciesApiFacade>
    private val mAliceProGlobalController: Optional<AliceProGlobalController>
    private val mBrowserAiChatHelper: Optional<BrowserAiChatHelper>
    private val mAlice2Experiments: Alice2Experiments
    private val mAliceFullChatStartStrategy: AliceFullChatStartStrategy

    /**
     * The listener waiting to run a deferred launch. It is non-null only while registered with
     * KeyboardController, and is cleared by whichever of startForResult or the callback itself
     * unregisters it first.
     */
    private var mCloseKeyboardCallback: CloseKeyboardCallback? = null

    init {
        this.mActivity = mActivity
        this.mIntentHandler = mIntentHandler
        this.mKeyboardController = mKeyboardController
        this.mAliceActivityOrVoiceStateDispatcher = mAliceActivityOrVoiceStateDispatcher
        // In the browser build the tab page facade is replaced by an empty Optional, so
        // onAliceOpenRequested is not called there.
        this.mTabPageFacade = if (isBrowser) Optional.empty<TabPageFacade>() else tabPageFacade
        this.mAliceCloudViewController = mAliceCloudViewController
        this.mStandaloneCloudBridge = mStandaloneCloudBridge
        this.mInputFieldFocusStateHolder = Optional.empty<InputFieldFocusStateHolder>()
        this.mIOSdkController = mIOSdkController
        this.mAliceShowChatConditions = mAliceShowChatConditions
        this.mAliceQuarkSdk = mAliceQuarkSdk
        this.mCorporatePoliciesApiFacade = Optional.empty<CorporatePoliciesApiFacade>()
        this.mAliceProGlobalController = mAliceProGlobalController
        this.mBrowserAiChatHelper = Optional.empty<BrowserAiChatHelper>()
        this.mAlice2Experiments = mAlice2Experiments
        this.mAliceFullChatStartStrategy = mAliceFullChatStartStrategy
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != 8) {
            return
        }
        // -1 is Activity.RESULT_OK, so only a successful result that carries data is re-dispatched
        // as a new intent.
        if (resultCode == -1 && intent != null) {
            mIntentHandler.get().onNewIntent(intent)
        }
        // The dispatcher hears about every request-8 result, including failures and results
        // without data. The flag is true only for RESULT_CANCELED.
        mAliceActivityOrVoiceStateDispatcher.notifyResultProcessed(resultCode == Activity.RESULT_CANCELED)
    }

    /**
     * Returns true when it has consumed the intent by showing a cloud, and false when the caller
     * must take another route. The caller's intent may be modified on the standalone path.
     */
    fun showAliceCloudIfAllowed(intent: Intent, shouldShowAliceCloud: Boolean): Boolean {
        if (Features.QUARK.isEnabled && !ConfigCore.getParam(Features.QUARK, "quarkenstein", false)) {
            // Don't want to mess with Alice Cloud when Quark is enabled
            return false
        }
        // A cloud is considered only if the caller allows it, the intent was not started for the
        // full assistant, and it carries no dialog_id extra. A SKILL dialog type passes only when
        // Alice.DIALOG_ID is absent.
        if (shouldShowAliceCloud
            && !intent.getBooleanExtra("EXTRA_STARTED_FOR_FULL_ALICE", false)
            && ("SKILL" != intent.getStringExtra("Alice.DIALOG_TYPE") ||
                null == intent.getStringExtra("Alice.DIALOG_ID")) && null == intent.getStringExtra(
                "dialog_id"
            )
        ) {
            val intentDialogType = intent.getStringExtra("Alice.DIALOG_TYPE")
            // Only the default dialog type (ALICE, or no type at all) can go to a cloud; any other
            // type returns false.
            if ("ALICE" == intentDialogType || null == intentDialogType) {
                if (mStandaloneCloudBridge.isPresent) {
                    val context = (mStandaloneCloudBridge.get() as StandaloneCloudBridgeImpl).context
                    // The standalone service needs both the feature flag and
                    // BundleCompatApp.isActiveAssistant for the bridge context. If either fails,
                    // control falls through to the in-page view.
                    val standaloneCloudAvailable =
                        Features.STANDALONE_CLOUD.isEnabled && BundleCompatApp.isActiveAssistant(context)
                    if (standaloneCloudAvailable) {
                        // The same intent object is redirected to the service component and marked
                        // to start a new session before startService is called.
                        intent.setComponent(
                            ComponentName(
                                context, StandaloneCloudInteractionService::class.java
                            )
                        )
                        intent.putExtra("start_new_session", true)
                        context.startService(intent)
                        return true
                    }
                }
                if (mAliceCloudViewController.isPresent) {
                    val aliceCloudViewVisibilityController: AliceCloudViewVisibilityController =
                        mAliceCloudViewController.get()
                    // Without a div context the tooltip cleanup is skipped, but the cloud is still
                    // shown.
                    val div2ContextProvider = aliceCloudViewVisibilityController.div2Context
                        .orNull()
                    if (div2ContextProvider != null) {
                        val div2Component = div2ContextProvider.div2Component
                        val divTooltipController = div2Component.cacheDivTooltipController()
                        val tooltips = divTooltipController.tooltips
                        if (!tooltips.isEmpty()) {
                            // Dismissing from a copy keeps the loop independent of any change
                            // dismissTooltip makes to the map. clear() then empties the map
                            // whether or not each dismissal removed its own entry.
                            val tooltipsToRemove: MutableList<TooltipData?> = ArrayList(
                                tooltips.values
                            )
                            val iterator: Iterator<*> = tooltipsToRemove.iterator()

                            while (iterator.hasNext()) {
                                val tooltip = iterator.next() as TooltipData
                                divTooltipController.dismissTooltip(tooltip)
                            }

                            tooltips.clear()
                        }
                    }

                    // After the cloud is shown, the menu is hidden and all tab-group bottom sheets
                    // are dismissed, each only when its provider is present.
                    aliceCloudViewVisibilityController.delegate.show(intent, null)
                    val showMenuAccess: ShowMenuAccess? = aliceCloudViewVisibilityController.showMenuAccess
                        .orNull()
                    if (showMenuAccess != null) {
                        showMenuAccess.hideMenu()
                    }

                    val tabGroupBottomSheetController: TabGroupBottomSheetController? =
                        aliceCloudViewVisibilityController.tabGroupBottomSheetController
                            .orNull()
                    if (tabGroupBottomSheetController != null) {
                        // The cloud's open observer is added after dismissAll, so the sheets just
                        // dismissed come before its registration.
                        val observers = tabGroupBottomSheetController.openObservers
                        tabGroupBottomSheetController.dismissAll()
                        val openObserver = aliceCloudViewVisibilityController.tabGroupBottomSheetOpenObserver
                        observers.addObserver(openObserver)
                    }

                    // Returns true once the controller exists, even if the div context, menu or
                    // bottom sheet controller were absent.
                    return true
                }
            }
        }

        return false
    }

    /**
     * Picks and runs the launch route without checking the keyboard. startForResult calls it
     * either directly or from the keyboard callback.
     */
    fun startAliceActivity(intent: Intent) {
        // An unknown or missing Alice.SOURCE leaves every source flag below false, except that
        // startedFromVoiceSearchOrSuggest can still come from the deeplink extra.
        val source = intent.getStringExtra("Alice.SOURCE")
        val isVoiceSearch = "superapp_voice_search" == source
        val startedForManualLanguage =
            intent.getStringExtra("EXTRA_STARTED_FOR_LANGUAGE")
        val startedFromDeeplinkOrSuggest =
            intent.getBooleanExtra("EXTRA_STARTED_FROM_DEEPLINK_OR_SUGGEST", false)
        val startedFromVoiceSearchOrSuggest = isVoiceSearch || startedFromDeeplinkOrSuggest
        val startedFromSpotter = "superapp_spotter" == source
        val startedFromSystemOrAssist = "superapp_system_search" == source
                || "superapp_assist" == source
        val startedFromSmartCamera = "superapp_return_from_smart_camera" == source
        // A language passed in EXTRA_STARTED_FOR_LANGUAGE is stored as manual_language before any
        // SDK or view starts.
        if (startedForManualLanguage != null) {
            val prefs = AliceLib.getInstance(mActivity).mConfiguration.mPreferences as DefaultAlicePreferences
            prefs.mPreferencesProvider.setValue("manual_language", startedForManualLanguage)
        }
        val quarkSdk = mAliceQuarkSdk.orNull()

        if (quarkSdk != null) {
            // launch() suspends until the identity is ready: it runs in the activity's scope.
            (mActivity as BaseBrowserActivity).lifecycleScope.launch { (quarkSdk.get() as AliceQuarkSdkImpl).launch() }
        }
        // The IO SDK is allowed and asked to launch on every call, whichever route follows.
        val ioSdkController = mIOSdkController.get() as IOSdkController
        ioSdkController.isLaunchAllowed = true
        ioSdkController.maybeLaunchIOSdk()
        if (mBrowserAiChatHelper.isPresent) {
            mBrowserAiChatHelper.get()
                .onTryToOpenAlice()
        }
        // No AliceProGlobalController means false. With pro mode off, the cloud is shown unless
        // HIDE_ALICE_CLOUD is set. With pro mode on, it is shown only for voice search or
        // deeplink/suggest starts.
        val showCloudView: Boolean
        if (mAliceProGlobalController.isPresent) {
            val aliceLib = mAliceProGlobalController.get().aliceLib.get() as AliceLib
            val isAliceProEnabled =
                (aliceLib.mConfiguration.mPreferences as DefaultAlicePreferences).aliceProMode
            showCloudView = if (!isAliceProEnabled) {
                !mAlice2Experiments.experimentConfig.getBooleanValue(Alice2Flags.HIDE_ALICE_CLOUD)
            } else {
                startedFromVoiceSearchOrSuggest
            }
        } else {
            showCloudView = false
        }
        if (!showAliceCloudIfAllowed(intent, showCloudView)) {
            // Checked in this order: spotter gives 1, system search or assist gives 2, returning
            // from smart camera gives 3, and anything else gives 6.
            val openSource =
                if (startedFromSpotter) 1
                else if (startedFromSystemOrAssist) 2
                else if (startedFromSmartCamera) 3
                else 6
            // When chat is not wanted for this source, a present policy facade shows a sheet
            // instead. Otherwise a second cloud attempt is forced with true, and chat starts only
            // if that also fails. Example: pro mode on, source superapp_spotter, no deeplink
            // extra: showCloudView is false, the first attempt returns false, openSource is 1, and
            // if shouldShowChatForAlice(1) is false the cloud is tried again.
            if (!mAliceShowChatConditions.shouldShowChatForAlice(openSource)) {
                if (mCorporatePoliciesApiFacade.isPresent) {
                    val facade = mCorporatePoliciesApiFacade.get()
                    if (facade.isUserInGuestMode) {
                        facade.showLogInToTurboSheet()
                    } else {
                        facade.showNoAccessToAliceSheet()
                    }
                } else if (!showAliceCloudIfAllowed(intent, true)) {
                    mAliceFullChatStartStrategy.startChat(intent)
                }
            } else {
                mAliceFullChatStartStrategy.startChat(intent)
            }
        }
    }

    /**
     * A present policy facade blocks the launch with a guest or no-access sheet. Otherwise nothing
     * happens while the dispatcher reports mOpened.
     */
    fun startForResult(intent: Intent) {
        if (mCorporatePoliciesApiFacade.isPresent) {
            val facade = mCorporatePoliciesApiFacade.get()
            if (facade.isUserInGuestMode) {
                facade.showLogInToTurboSheet()
            } else {
                facade.showNoAccessToAliceSheet()
            }
        } else if (!mAliceActivityOrVoiceStateDispatcher.mOpened) {
            val keyboardController: KeyboardController = mKeyboardController.get()
            // A callback left from an earlier request is removed so deferred launches never stack;
            // only the latest intent is launched.
            if (mCloseKeyboardCallback != null) {
                mKeyboardController.get().removeListener(mCloseKeyboardCallback!!)
                mCloseKeyboardCallback = null
            }

            mTabPageFacade.orNull()?.onAliceOpenRequested()
            // The launch is deferred only when the keyboard is open and its state is not 2; in
            // every other case it starts immediately.
            if (keyboardController.isKeyboardOpened && keyboardController.state != 2) {
                if (mInputFieldFocusStateHolder.isPresent) {
                    mInputFieldFocusStateHolder.get().setFocused(false, true)
                }
                // Alice is opened once the keyboard has been hidden
                val task = Runnable { startAliceActivity(intent) }
                // The field is set before addListener and hideKeyboard, so even a visibility
                // change reported during hideKeyboard finds the callback and can remove it.
                mCloseKeyboardCallback = CloseKeyboardCallback(this, task)
                keyboardController.addListener(mCloseKeyboardCallback!!)
                keyboardController.hideKeyboard(false)
            } else {
                startAliceActivity(intent)
            }
        }
    }

    /**
     * A one-shot listener. On the first change that reports the keyboard invisible, it runs the
     * deferred launch and then unregisters the launcher's stored callback.
     */
    class CloseKeyboardCallback(
        private val myAliceLauncher: AliceLauncher,
        val mTask: Runnable
    ) : IKeyboardListener {
        override fun onKeyboardChanged(
            oldState: Int, newState: Int, visible: Boolean, animated: Boolean
        ) {
            if (!visible) {
                // Changes that leave the keyboard visible are ignored and keep the listener
                // registered.
                mTask.run()
                // Removal goes through the launcher's field rather than this instance, so it
                // unregisters whatever callback is stored there and clears it.
                myAliceLauncher.also {
                    if (it.mCloseKeyboardCallback != null) {
                        it.mKeyboardController.get()
                            .removeListener(it.mCloseKeyboardCallback!!)
                        it.mCloseKeyboardCallback = null
                    }
                }
            }
        }
    }
}
