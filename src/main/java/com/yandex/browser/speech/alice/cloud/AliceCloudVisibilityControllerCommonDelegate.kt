/*
 * Keeps at most one AliceCloudSecondViewController alive in the controller field: it builds one
 * lazily through a DI component factory, restores saved UI state into it, shows it for an incoming
 * Intent and tears it down again. show() is the main path. It compares dialog ids to decide
 * whether the current controller can be reused or must be destroyed, calls ensureController, and
 * then routes the intent to image search, VINS directives, a one-time onboarding, or greetings
 * plus recognition. isShown, onBackPressed and showMessage all read the same controller field.
 * ensureController also registers this delegate's visibility callback on each controller it
 * builds.
 */
package com.yandex.browser.speech.alice.cloud

import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.pdf.util.ZoomUtilsApp
import com.yandex.alice.AliceAccessibilityController
import com.yandex.alice.AliceHost
import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.AliceSessionType
import com.yandex.alice.DialogId
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.DialogType
import com.yandex.alice.engine.ImageSearchRequestParams
import com.yandex.alice.histories.storage.AliceDialogsStorageV2Impl
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.io.listening.`IOListener$1`
import com.yandex.alice.io.sdk.`VocalizerCommand$Vocalize` as Vocalize
import com.yandex.alice.ui.accessibility.`AccessibilityFocusController$AliceEngineListenerImpl` as AliceEngineListenerImpl
import com.yandex.alice.ui.cloud2.AliceCloud2BehaviorController
import com.yandex.alice.ui.cloud2.AliceCloud2PeekHeightController
import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder
import com.yandex.alice.ui.cloud2.OnDestroy
import com.yandex.alice.ui.cloud2.State
import com.yandex.alice.ui.cloud2.content.div.ExpandingDivContentItem
import com.yandex.alice.ui.cloud2.content.div.FooterDivContentItem
import com.yandex.alice.ui.cloud2.content.div.MainDivContentItem
import com.yandex.alice.ui.cloud2.content.suggests.SuggestsContentItem
import com.yandex.alice.ui.cloud2.content.title.TextContentItem
import com.yandex.alice.vins.VinsDirectiveHelper
import com.yandex.alicekit.core.accessibility.AccessibilityUtils
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.browser.`BrowserProvider$1`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl` as SearchAppStandaloneCloudSessionComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl$StandaloneAliceCloudComponentImpl` as StandaloneAliceCloudComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.LibBroAliceCloudComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceCloudComponentImpl$ComponentFactoryImpl` as ComponentFactoryImpl
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.rating.`UserFeedbackPopup$1`
import com.yandex.browser.speech.alice.cloud.di.AliceCloudComponent
import com.yandex.browser.speech.alice.cloud.second.`AliceCloud2ClientContentController$VocalizerListenerImpl` as VocalizerListenerImpl
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2ImageSearchToCloud
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController
import com.yandex.browser.speech.alice.cloud.second.Default
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2OnboardingControllerKt.KAZAKH
import com.yandex.browser.speech.alice.cloud.second.Minimal
import com.yandex.browser.speech.alice.cloud.second.onboarding.IOOnboardingVocalizer
import com.yandex.browser.speech.alice.directive.ExecuteJsCommandDirectiveHandler
import com.yandex.browser.speech.alice.greetings.AliceAppScreenInfoReporter
import com.yandex.browser.speech.alice.greetings.AppScreenInfoController
import com.yandex.browser.stories.`Yatagan$StoriesComponent`
import com.yandex.browser.tabs.`TabControllerFragmentBasedLayout$1`
import com.yandex.browser.speech.alice.cloud.second.`AliceCloud2OnboardingController$Session`
import com.yandex.camera.`CameraCaptureFlowDispatcher$context$1`
import com.yandex.div.DivAction
import com.yandex.imagesearch.ImageSearchResult
import com.yandex.ioc.LifecycleCallbackDispatcher
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import kotlinx.coroutines.Job
import ru.yandex.searchplugin.dialog.dagger.`Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl` as AliceEngineComponentImplImpl
import ru.yandex.searchplugin.popup.`YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda1`
import ru.yandex.speechkit.Quality
import ru.yandex.speechkit.Vocalizer
import ru.yandex.speechkit.Voice
import yads.hn2
import java.util.Locale

/**
 * Отвечает за отображение и сокрытие [AliceCloudSecondViewController].
 */
class AliceCloudVisibilityControllerCommonDelegate(
    val componentFactory: Lazy<*>,
    val logger: Lazy<SearchAppAliceCloudLogger>,
    val lifecycleCallbackDispatcher: LifecycleCallbackDispatcher
) {

    @JvmField var controller: AliceCloudSecondViewController? = null

    /**
     * Reports false when no controller exists, so callers need no null check of their own.
     */
    val isShown get() = controller?.shown ?: false

    /**
     * The intent most recently handled by show(), stored only after that show has finished;
     * destroyController does not reset it.
     */
    var lastIntent: Intent? = null
    val observers = SingleIteratorObserverList<Any>()

    /**
     * Undoes what a controller set up: it pauses the controller if resumed, runs every registered
     * OnDestroy, restores accessibility, detaches preference, screen-info and dialog-list
     * observers, and destroys the engine and reporters. With no controller it only clears the
     * field. removeGreetings additionally empties the container's views.
     */
    fun destroyController(removeGreetings: Boolean) {
        controller?.let {
            // Pausing first takes the controller out of the resumed state before any of its parts
            // are destroyed underneath it.
            if (it.lifecycleDispatcher.isResumed()) {
                it.onPause()
            }
            val cloudController = it.controller
            val cancelables = cloudController.lifecycleObservable.mCancelables
            val size = cancelables.size
            // The size is read once before the loop. Every entry is cast to OnDestroy, so an entry
            // of any other type throws ClassCastException and stops the teardown.
            for (i in 0 until size) {
                (cancelables[i] as OnDestroy).onDestroy()
            }
            // Clearing the list keeps a second destroy from running these callbacks again. The
            // statement after it makes the splash view important for accessibility again.
            cancelables.clear()
            (cloudController.accessibilityFocusController.mBarSplashConfig as View).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            // Removes the silent-mode adapter's observer from the "is_silent_mode" key. When that
            // leaves the key's list empty, the key itself is dropped from the map, so no empty
            // list lingers.
            val silentModeAdapter = cloudController.divMuteAliceFlagAdapter
            val preferences = silentModeAdapter.preferences
            val changeObservers = preferences.mChangeObservers
            @Suppress("UNCHECKED_CAST")
            (changeObservers.get("is_silent_mode") as ObserverList<Any>?)?.let { list ->
                list.removeObserver(silentModeAdapter.observer)
                if (list.isEmpty()) {
                    changeObservers.remove("is_silent_mode")
                }
            }
            // show() passes true when it switches to a different dialog, so the old dialog's views
            // don't stay in the container.
            if (removeGreetings) {
                it.container.removeAllViews()
            }
            // The reporter is an optional lazy value. When it resolves to null there is no
            // screen-info observer to unhook.
            val commonDelegate = it.commonDelegate
            (commonDelegate.aliceAppScreenInfoReporter.value as AliceAppScreenInfoReporter?)?.let { reporter ->
                (reporter.appScreenInfoController.get() as AppScreenInfoController).observers
                    .removeObserver(reporter.screenInfoObserver)
            }
            // Brings back the views that were hidden from accessibility on behalf of
            // InaccessibilitySource.ALICE_CLOUD.
            commonDelegate.accessibilityManagerController
                .restorePreviouslyAccessibleVisibleViews(InaccessibilitySource.ALICE_CLOUD)
            commonDelegate.contactSyncController.destroy()
            commonDelegate.aliceEngine.onDestroy()
            // After contacts, engine and histogram reporter are destroyed, any pending JS callback
            // is marked refreshing and detached from its handler, so it no longer counts as
            // current.
            commonDelegate.aliceCloudHistogramReporter.onDestroy()
            (commonDelegate.executeJsCommandDirectiveHandler.get() as ExecuteJsCommandDirectiveHandler)
                .currentJSCallback?.let { jsCallback ->
                    jsCallback.refreshing = true
                    (jsCallback.shared as ExecuteJsCommandDirectiveHandler).currentJSCallback = null
                }
            // Drops the callback set by ensureController, so the destroyed controller can no
            // longer report visibility changes to this delegate.
            commonDelegate.visibilityCallback = null
            // The dialog info job is cancelled without a cause, and the dialog list observer is
            // removed from the dialogs storage.
            val dialogInfoProvider = commonDelegate.dialogInfoProvider
            (dialogInfoProvider.dialogInfoJob as Job?)?.cancel(null)
            (dialogInfoProvider.dialogsStorage as AliceDialogsStorageV2Impl).dialogListObservers
                .removeObserver(dialogInfoProvider.dialogUpdateObserver)
        }
        // The field is cleared whether or not a controller existed.
        controller = null
    }

    /**
     * Returns the existing controller unchanged even when intentHandler differs. Because of this,
     * show() destroys the controller first when the dialog id changes. Otherwise it builds a new
     * component: classId 0 selects LibBroAliceCloudComponentImpl and any other value selects
     * StandaloneAliceCloudComponentImpl, with arguments in a different order. If the application
     * component is missing, !! throws.
     */
    fun ensureController(intentHandler: AliceCloudIntentHandler = AliceCloudIntentHandler.DEFAULT_ALICE_STATE): AliceCloudSecondViewController {
        controller?.let { return it }
        val factory = componentFactory.get() as ComponentFactoryImpl
        val aliceHost = intentHandler.aliceCloudImageSearchToCloud as AliceHost
        val component: AliceCloudComponent = when (factory.classId) {
            0 -> LibBroAliceCloudComponentImpl(
                factory.fYazekaAppMainApplicationComponent!!,
                factory.fYazekaBrowserMainActivityComponent as YazekaBrowserMainActivityComponentImpl,
                aliceHost
            )
            else -> StandaloneAliceCloudComponentImpl(
                factory.fYazekaBrowserMainActivityComponent as SearchAppStandaloneCloudSessionComponentImpl,
                factory.fYazekaAppMainApplicationComponent!!,
                aliceHost
            )
        }
        component.collapsingView
        // The controller comes from the freshly built component. It is not stored in the field
        // until the callback below has been attached.
        val controller = component.aliceCloudViewController
        (intentHandler.component as State?)?.let { state ->
            with(controller.controller.savedStateController) {
                val textContentItem = backgroundDispatcher as TextContentItem
                // A saved answer is replayed into the dialogs storage with both flags false.
                state.answer?.let { (dialogsStorage as `Yatagan$StoriesComponent`).onAnswer(it, false, false) }
                // Previous text is appended through fillText, while currentText replaces the
                // current line.
                state.prevText?.let { textContentItem.fillText(it, false) }
                state.currentText?.let { textContentItem.replaceCurrentText(it, false) }
                state.suggests?.let {
                    val suggestsContentItem = dialogInfo as SuggestsContentItem
                    val suggestsSingleLine = state.suggestsSingleLine
                    suggestsContentItem.updateButtons(it)
                    // singleLine can only be switched on here. If the item is already true and the
                    // state says false, the result stays true.
                    suggestsContentItem.singleLine = suggestsContentItem.singleLine || suggestsSingleLine
                }
                val mainDivContentItem = dialogInfoStub as MainDivContentItem
                // The main and footer items behave differently. When main div content was shown,
                // the suggest recycler is hidden. The footer container is hidden only when its
                // content was not shown.
                if (state.mainDivContentShown) {
                    mainDivContentItem.suggestRecycler.visibility = View.GONE
                }
                mainDivContentItem.restoreDiv2Items(state.mainDivContent)
                val footerDivContentItem = dialogInfoJob as FooterDivContentItem
                val footerDivContentShown = state.footerDivContentShown
                footerDivContentItem.restoreDiv2Items(state.footerDivContent)
                if (!footerDivContentShown) {
                    footerDivContentItem.footerDivContainer.visibility = View.GONE
                }
                ((dialogsStorageV2 as Optional<*>).value as ExpandingDivContentItem?)?.let {
                    // Expanding content is restored only when both the optional item exists and
                    // the state holds non-null content. Its container is hidden when it was not
                    // shown.
                    val expandingDivContent = state.expandingDivContent
                    if (expandingDivContent != null) {
                        val expandingDivContentShown = state.expandingDivContentShown
                        it.restoreDiv2Items(expandingDivContent)
                        if (!expandingDivContentShown) {
                            it.container.visibility = View.GONE
                        }
                    }
                }
                (infoLoadedCallbacks as AliceCloud2PeekHeightController).showOnlyText = state.showOnlyText
                // This only ever disables dragging and hides a view-holder view. A state with
                // isDraggingDisabled false leaves both as they were.
                if (state.isDraggingDisabled) {
                    (dialogUpdateObserver as AliceCloud2BehaviorController).bottomSheetBehavior.isDraggingDisabled = true
                    ((infoUpdatedCallbacks as AliceCloud2ViewHolder).dialogsStorageV2 as View).visibility = View.GONE
                }
            }
        }
        // The callback routes the controller's visibility changes to this delegate's
        // onVisibilityChanged(Boolean). It is attached before the controller becomes the live one.
        val callback = `TabControllerFragmentBasedLayout$1`(
            1, this, AliceCloudVisibilityControllerCommonDelegate::class.java,
            "onVisibilityChanged", "onVisibilityChanged(Z)V", 0, 19
        )
        controller.commonDelegate.visibilityCallback = callback
        this.controller = controller
        return controller
    }

    /**
     * Returns true when the back press is consumed and false when nothing is shown, leaving back
     * handling to the caller. Earlier steps consume back without hiding the cloud: with TalkBack
     * an active voice operation is cancelled, and suggest focus is released.
     */
    fun onBackPressed(): Boolean {
        if (isShown) {
            controller?.let {
                val cloudController = it.controller
                val accessibilityFocusController = cloudController.accessibilityFocusController
                // With TalkBack, back first interrupts an ongoing voice operation or leaves the suggest focus
                if ((accessibilityFocusController.mNotificationPreferences as AliceAccessibilityController)
                        .isTalkBackEnabled()
                ) {
                    // If the engine listener is vocalizing, recognizing or waiting on VINS, the
                    // operation is cancelled and back is consumed while the cloud stays open.
                    val engineListener = accessibilityFocusController.mSplashLauncher as AliceEngineListenerImpl
                    if (engineListener.isVocalizing || engineListener.isRecogniting ||
                        engineListener.isVinsProcessing
                    ) {
                        (engineListener.`this$0`.mAppContext as IOAliceEngine).cancelCurrentOperation()
                        return true
                    }
                }
                val delegateSuggest = cloudController.delegateSuggest
                // When suggest items hold accessibility focus, focus moves back to the recycler
                // and the item focus is cleared. This press does not close the cloud.
                if (delegateSuggest != null && delegateSuggest.isItemsFocusActive) {
                    AccessibilityUtils.gainAccessibilityFocus(delegateSuggest.recyclerView)
                    delegateSuggest.clearItemsFocus()
                    return true
                }
            }
            // This is reached only when no earlier step consumed back. The end of cloud mode is
            // logged with code 6, then the controller is hidden with true.
            logger.get().logCloudModeEnded(6)
            controller?.hide(true)
            return true
        }
        return false
    }

    /**
     * Shows messageText in the cloud, building a controller if needed, and without accessibility
     * schedules an automatic hide after delayMs. A running sheet animation is cancelled only on an
     * already existing controller, because of the safe calls on controller.
     */
    fun showMessage(delayMs: Long, messageText: String) {
        controller?.controller?.behaviorController?.run {
            val state = bottomSheetBehavior.state
            // An animation is cancelled when the sheet's own state is 1 or 2, or when the behavior
            // controller's state is 3.
            if (state == 1 || state == 2 || this.state == 3) {
                bottomSheetBehavior.cancelAnimation()
            }
        }
        with(ensureController(AliceCloudIntentHandler.DEFAULT_ALICE_STATE)) {
            // The controller is resumed only when the host lifecycle is resumed, so a message
            // shown while paused does not resume it.
            if (lifecycleCallbackDispatcher.isResumed()) {
                onResume()
            }
            commonDelegate.apply {
                // The message is flagged as shown, and any running engine operation is cancelled
                // with logging before the text appears.
                messageIsShown = true
                aliceEngine.cancelCurrentOperationWithLogging()
            }
            controller.apply {
                behaviorController.show()
                with(textContentItem) {
                    replaceCurrentText(messageText, false)
                }
                // With accessibility enabled, no automatic hide is scheduled.
                if (!isAccessibilityEnabled) {
                    with(hideOnIdle) {
                        // Removing earlier posts means only the latest delay counts. For example,
                        // calls with 3000 ms and then 1000 ms hide the cloud 1000 ms after the
                        // second call.
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed(`BrowserProvider$1`(this, 4), delayMs)
                    }
                }
            }
        }
    }

    fun show(intent: Intent, intentHandler: AliceCloudIntentHandler?) {
        // When no handler is given, one is built from the "Alice.DIALOG_ID" extra. If present it
        // gives a SKILL dialog with that id. If absent it gives an ALICE dialog with a null id.
        val intentHandlerValue = intentHandler ?: run {
            val stableDialogId = intent.getStringExtra("Alice.DIALOG_ID")
            AliceCloudIntentHandler(
                stableDialogId?.let { AliceHost(DialogId(DialogType.SKILL, stableDialogId)) } ?: AliceHost(
                    DialogId(DialogType.ALICE, null)
                ), null
            )
        }
        val aliceHost = intentHandlerValue.aliceCloudImageSearchToCloud as AliceHost
        // Decides whether the current controller is reused. For example, a controller for skill
        // "x" and an intent without a dialog id compare "x" with null: the ids differ, so the
        // controller is destroyed with its greetings. With equal ids it is kept and only its sheet
        // animation is cancelled.
        controller?.let { current ->
            val existingDialogId = (aliceHost.mAliceDependencies as DialogId).id
            val controllerDialogId = (current.dialogIdProvider.mAliceDependencies as DialogId).id
            if (controllerDialogId != existingDialogId) {
                controller?.onPause()
                destroyController(true)
            } else {
                current.controller.behaviorController.run {
                    val state = bottomSheetBehavior.state
                    if (state == 1 || state == 2 || this.state == 3) {
                        bottomSheetBehavior.cancelAnimation()
                    }
                }
            }
        }
        // Returns the kept controller, or builds a new one from intentHandlerValue when none is
        // left.
        val aliceCloudSecondViewController = ensureController(intentHandlerValue)
        val dialogIdProvider = aliceCloudSecondViewController.dialogIdProvider
        val cloudIntentHandler = aliceCloudSecondViewController.aliceCloudIntentHandler
        val commonDelegate = aliceCloudSecondViewController.commonDelegate

        // The intent is handed to the common delegate before any content below is set.
        commonDelegate.onBeforeShow(intent)

        aliceCloudSecondViewController.controller.apply {
            val mainLayout = viewHolder.dialogsStorage as ViewGroup
            // The first-frame runnable runs once, just before the main layout's next draw.
            OneShotPreDrawListener.add(mainLayout, `AliceCloudVisibilityControllerCommonDelegate$FirstFrameRunnable`(aliceCloudSecondViewController))

            // The default text is null when the extra is absent.
            textContentItem.defaultText = intent.getStringExtra("EXTRA_STARTED_FOR_INITIAL_TEXT")
            val cloudModeExtra = intent.getStringExtra("EXTRA_STARTED_FOR_CLOUD_MODE")
            // Unknown or missing mode falls back to the first declared one
            val mode = CloudMode.values().firstOrNull {
                // Names are compared case-insensitively under Locale.ROOT, so "minimal" and
                // "MINIMAL" both select MINIMAL. A missing extra compares against null and never
                // matches.
                it.name.lowercase(Locale.ROOT) == cloudModeExtra?.lowercase(Locale.ROOT)
            } ?: CloudMode.values().first()
            // Only MINIMAL selects the minimal screen view; every other mode selects Default.
            val screenView = when (mode) {
                CloudMode.MINIMAL -> Minimal.INSTANCE
                else -> Default.INSTANCE
            }
            // When allowEmpty is true, the onboarding check is skipped and greetings load
            // directly.
            val allowEmpty = screenView.allowEmpty
            // The image search result takes precedence: an intent carrying both it and directives
            // never runs the directives.
            val imageSearchResultExtra = intent.hasExtra("Alice.IMAGE_SEARCH_RESULT")
            when {
                imageSearchResultExtra -> {
                    Features.IMAGE_SEARCH_RESULT_TO_CLOUD.isEnabled()
                    val imageSearchResult =
                        intent.getParcelableExtra<ImageSearchResult>("Alice.IMAGE_SEARCH_RESULT")
                    // When the parcelable reads as null, no image is sent, but greetings are still
                    // loaded for an Alice dialog.
                    imageSearchResult?.let {
                        val imageSearchToCloud = (cloudIntentHandler.aliceCloudImageSearchToCloud as Optional<*>)
                            .get() as AliceCloud2ImageSearchToCloud
                        val params = ImageSearchRequestParams(
                            it.imageUrl, it.cameraMode, it.sourceImgUrl, it.cropCoordinates, it.scanArea, null
                        )
                        imageSearchToCloud.aliceEngine.sendImage(imageSearchToCloud.requestId, params)
                    }
                    // Only the Alice dialog resets its content and loads greetings here; skill
                    // dialogs get neither.
                    if (dialogIdProvider.isAliceId()) {
                        scrollableContentItem.reset()
                        aliceCloudSecondViewController.loadGreetings()
                    }
                }

                else -> {
                    // Directives from the intent are parsed and performed through the engine
                    // component attached to the intent handler.
                    val engineComponent = cloudIntentHandler.component as AliceEngineComponentImplImpl
                    val directives = intent.getStringExtra("Alice.DIRECTIVES")
                    var directiveHandled = false
                    if (directives != null) {
                        // The session type is looked up by enum name from "Alice.SESSION_TYPE".
                        // When a value is found, it overrides the cached dialog session's type
                        // before the directives run.
                        val sessionType = ZoomUtilsApp.findEnum(
                            AliceSessionType::class.java,
                            intent.getStringExtra("Alice.SESSION_TYPE")
                        ) as AliceSessionType?
                        sessionType?.let { engineComponent.cacheDialogSession().type = it }
                        val vinsDirectives =
                            engineComponent.cacheVinsDirectivesParser().parse(directives)
                        // An empty parse result leaves directiveHandled false. An intent whose
                        // directives parse to nothing therefore takes the same path as one with no
                        // directives.
                        if (vinsDirectives.isEmpty().not()) {
                            engineComponent.cacheVinsDirectivePerformer()
                                .cancelCurrentOperationAndHandleDirectives(vinsDirectives)
                            directiveHandled = true
                        }
                    }
                    // Fallback path. Alice dialogs reset their content and then play the
                    // onboarding or load greetings. Skill dialogs only start recognition.
                    if (!directiveHandled) {
                        if (dialogIdProvider.isAliceId()) {
                            scrollableContentItem.reset()
                            // The onboarding can only happen for screen views that do not allow
                            // empty content.
                            if (!allowEmpty) {
                                val onboardingController = aliceCloudSecondViewController.aliceCloudOnboardingController
                                val profileInfo = onboardingController.mMordaCardsEventReporter as ProfileInfo
                                val clientContentCallback = aliceCloudSecondViewController.clientContentCallback
                                val onboardingEngineComponent =
                                    (onboardingController.mHomeCardFactory as AliceCloudEngineComponentHolder).component
                                // The onboarding is played only once
                                if (!CommonPreferences.getBoolean("alice_cloud_2_onboarding_shown", false)) {
                                    profileInfo.cancel()
                                    // The flag is written before playback starts, so any later
                                    // show() takes the greetings branch even if this onboarding is
                                    // interrupted.
                                    CommonPreferences.setBoolean("alice_cloud_2_onboarding_shown", true)
                                    // Registers a listener on the onboarding engine and logs the
                                    // onboarding, before the session object is created for the
                                    // client content callback.
                                    onboardingEngineComponent.cacheIOAliceEngine()
                                        .addAliceEngineListener(`IOListener$1`(onboardingController, 12))
                                    (onboardingController.mBlockParser as SearchAppAliceCloudLogger).logOnboarding(1)
                                    onboardingController.mHeavyCards = true
                                    onboardingController.mHistogramRecorder = `AliceCloud2OnboardingController$Session`(clientContentCallback)
                                    // The language reported by the request params provider selects
                                    // the Kazakh or the default onboarding string.
                                    val isKazakh = (onboardingController.mMordaBrokenCardsInventory as AliceRequestParamsProvider)
                                        .getLanguage() == KAZAKH
                                    val application = onboardingController.mRequestUri as Application
                                    val text = if (isKazakh) {
                                        application.getString(R.string.app_alice_cloud2_onboarding_kz)
                                    } else {
                                        application.getString(R.string.app_alice_cloud2_onboarding)
                                    }
                                    val action = DivAction(9, clientContentCallback, onboardingController)
                                    val ioAliceEngine = profileInfo.mObservers as IOAliceEngine
                                    profileInfo.cancel()
                                    // The action receives the displayed text. Audio focus is then
                                    // requested on the music stream with gain, but only when the
                                    // lazy AudioManager resolves to non-null.
                                    action.setText(text)
                                    ((profileInfo.mProfile as kotlin.Lazy<*>).value as AudioManager?)?.requestAudioFocus(
                                        profileInfo.mAccountChangeListener as AudioManager.OnAudioFocusChangeListener,
                                        AudioManager.STREAM_MUSIC,
                                        AudioManager.AUDIOFOCUS_GAIN
                                    )
                                    val vocalizer = profileInfo.mPassportAccountsProvider as IOOnboardingVocalizer
                                    // Newlines are removed only from the spoken text, while the
                                    // displayed text keeps them. For example, "A\nB" is spoken as
                                    // "AB".
                                    val vocalizeText = text.replace("\n", "")
                                    val vocalizerListener = VocalizerListenerImpl(profileInfo)
                                    // The spotter is stopped before the onboarding is vocalized,
                                    // and the vocalizer request is logged with the text it will
                                    // speak.
                                    vocalizer.aliceCloudEngineComponentHolder.component.cacheIOAliceEngine()
                                        .stopSpotter()
                                    vocalizer.reporter.logVocalizerRequest("alice_cloud_onboarding_iosdk", vocalizeText)
                                    val iosdk = vocalizer.iosdk
                                    val voice = Voice.SHITOVA_US.value
                                    val quality = Quality.HIGH.value
                                    val synthesizingMode = Vocalizer.TextSynthesizingMode.INTERRUPT.value()
                                    // Both the finish and the error callback route back to the
                                    // same VocalizerListenerImpl.
                                    val onFinished = `CameraCaptureFlowDispatcher$context$1`(
                                        0, vocalizerListener, VocalizerListenerImpl::class.java,
                                        "onFinished", "onFinished()V", 0, 5
                                    )
                                    val onError = `CameraCaptureFlowDispatcher$context$1`(
                                        0, vocalizerListener, VocalizerListenerImpl::class.java,
                                        "onError", "onError()V", 0, 6
                                    )
                                    // The request carries the spoken text, voice, quality, the
                                    // "alice_cloud_onboarding" tag, the interrupt synthesis mode
                                    // and both callbacks.
                                    val vocalizeRequest = hn2(
                                        vocalizeText, voice, quality, "alice_cloud_onboarding",
                                        synthesizingMode, onFinished, onError
                                    )
                                    iosdk.ioUseCase.invoke(Vocalize(vocalizeRequest))
                                    // The stop handle is stored in the bridge together with the
                                    // action, so the onboarding keeps a way to stop this speech.
                                    val stopVocalizing = `YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda1`(iosdk, 3)
                                    ioAliceEngine.addAliceEngineListener(`IOListener$1`(profileInfo, 11))
                                    // The listener is added before the current operation is
                                    // cancelled, so it also receives the events caused by that
                                    // cancel.
                                    ioAliceEngine.cancelCurrentOperationWithLogging()
                                    profileInfo.mProfileInfoBridge = `UserFeedbackPopup$1`(10, action, stopVocalizing)
                                    val engine = onboardingEngineComponent.cacheIOAliceEngine()
                                    // The greetings semantic frame is sent asynchronously on the
                                    // onboarding engine while the onboarding speech plays.
                                    val directive = VinsDirectiveHelper.createSemanticFrameDirective(
                                        "onboarding_get_greetings_semantic_frame", "get_greetings"
                                    )
                                    directive.mAsync = true
                                    engine.sendDirective(directive, null)
                                    commonDelegate.onboardingShowing = true
                                } else {
                                    // Once the onboarding has been shown, greetings load and
                                    // recognition starts, the same as for screen views that allow
                                    // empty content.
                                    aliceCloudSecondViewController.loadGreetings()
                                    aliceCloudSecondViewController.tryStartRecognitionInternal()
                                }
                            } else {
                                aliceCloudSecondViewController.loadGreetings()
                                aliceCloudSecondViewController.tryStartRecognitionInternal()
                            }
                        } else {
                            // Skill dialogs skip greetings and start recognition directly.
                            aliceCloudSecondViewController.tryStartRecognitionInternal()
                        }
                    }
                }
            }

            // The chosen screen view is shown on every branch, after the content has been
            // prepared.
            screenView.show(this)
        }
        // The controller is resumed only when the host lifecycle is resumed at this point.
        if (lifecycleCallbackDispatcher.isResumed()) {
            aliceCloudSecondViewController.onResume()
        }
        // The intent is recorded only after the show has fully run.
        lastIntent = intent
        // Only skill dialogs log the start stage; Alice dialogs log nothing here.
        if (aliceHost.isSkillId()) {
            logger.get().logStage("CLOUD_SKILL_STARTED", null)
        }
    }
}
