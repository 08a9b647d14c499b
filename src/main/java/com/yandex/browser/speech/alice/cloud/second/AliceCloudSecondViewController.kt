/*
 * Wraps the second-generation Alice cloud UI so that a host can hide it, pause and resume it, and
 * save its state. The constructor builds an AliceCloud2Controller through the DI component and
 * routes the sheet's visibility to a Barrier listener. It also adds an accessibility delegate when
 * the flag is on. When a player bootstrapper is present, it builds a small music bar and a player
 * controller tied to the sheet's behavior and to a lifecycle. Visibility is read from the behavior
 * controller's root view, and several methods act only while that view is visible.
 * tryStartRecognitionInternal sets the commonDelegate's startRecognitionOnResume flag, onPause
 * clears it and onResume consumes it.
 */
package com.yandex.browser.speech.alice.cloud.second

import android.content.Context
import com.yandex.alicekit.core.interfaces.Supplier
import com.yandex.alice.alicepro.`FetchingSource$Cloud`
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.yandex.alice.AliceActivityResultLauncher
import com.yandex.alice.AliceHost
import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder
import com.yandex.alice.alicepro.AliceProSubscriptionController
import com.yandex.alice.alicepro.FetchingSource
import com.yandex.alice.cloud.player.AliceCloudPlayerController
import com.yandex.alice.cloud.player.`AliceCloudPlayerController$attach$1$1`
import com.yandex.alice.cloud.player.`AliceCloudPlayerController$attach$2`
import com.yandex.alice.cloud.player.`AliceCloudPlayerController$attach$3`
import com.yandex.alice.cloud.player.AliceCloudPlayerControllerFactory
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.io.CompatibilityUtilsKt
import com.yandex.alice.model.Answer
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.ui.accessibility.AliceAccessibilityDelegate
import com.yandex.alice.ui.ads.`AdViewController$$ExternalSyntheticLambda0`
import com.yandex.alice.ui.cloud2.AliceCloud2Behavior
import com.yandex.alice.ui.cloud2.AliceCloud2BehaviorController
import com.yandex.alice.ui.cloud2.AliceCloud2Controller
import com.yandex.alice.ui.cloud2.AliceCloud2PeekHeightController
import com.yandex.alice.ui.cloud2.AliceScreenUnlocker
import com.yandex.alice.ui.cloud2.State
import com.yandex.alice.ui.cloud2.content.div.ExpandingDivContentItem
import com.yandex.alice.ui.cloud2.content.div.FooterDivContentItem
import com.yandex.alice.ui.cloud2.content.div.MainDivContentItem
import com.yandex.alice.ui.cloud2.content.suggests.SuggestsContentItem
import com.yandex.alice.ui.cloud2.content.title.TextContentItem
import com.yandex.alice.ui.cloud2.di.`Yatagan$AliceCloud2ViewComponent`
import com.yandex.alice.ui.cloud2.div.CollapsingView
import com.yandex.alice.vins.VinsDirectiveHelper
import com.yandex.alicekit.core.cloud2.BrickLifecycleController
import com.yandex.alicekit.core.utils.dpF
import com.yandex.alicekit.core.utils.dpToPx
import com.yandex.android.geo.PrefsProvider
import com.yandex.browser.config.di.isAccessibilitySecondStageEnabled
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.pdf.ui.`PdfViewerFragment$$ExternalSyntheticLambda6`
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.runtime.tests.RuntimeTester
import com.yandex.browser.speech.alice.cloud.AliceCloudContainer
import com.yandex.browser.speech.alice.cloud.AliceCloudControllerCommonDelegate
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder
import com.yandex.browser.speech.alice.cloud.AliceCloudIntentHandler
import com.yandex.browser.speech.alice.cloud.PermissionResultListener
import com.yandex.browser.speech.alice.cloud.SearchAppAliceCloudLogger
import com.yandex.browser.speech.alice.cloud.music.AliceCloudPlayerBootstrapper
import com.yandex.browser.speech.alice.cloud.music.`AliceCloudPlayerBootstrapper$$ExternalSyntheticLambda0`
import com.yandex.browser.speech.alice.player.MusicBarSwitchFactoryImpl
import com.yandex.browser.stories.`Yatagan$StoriesComponent`
import com.yandex.browser.utils.Barrier
import com.yandex.div.core.Div2Context
import com.yandex.div.legacy.DivContext
import com.yandex.images.ImageManagerImpl
import com.yandex.imagesearch.QrRecognizerFactoryImpl
import com.yandex.ioc.LifecycleCallbackDispatcher
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.music.view.MusicBarSwitchController
import com.yandex.music.view.SmallMusicBarController
import com.yandex.music.view.SmallMusicTheme
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import org.chromium.ui.widget.`ViewLookupCachingFrameLayout$1`
import ru.yandex.json.BaseHomeParser

/**
 * Most constructor parameters are used only inside init to assemble the cloud controller and the
 * optional music bar. The ones kept as properties are read later by the pause, resume and
 * recognition methods.
 */
class AliceCloudSecondViewController(
    qrRecognizerFactory: QrRecognizerFactoryImpl,
    holder: AliceCloudEngineComponentHolder,
    div2Context: Div2Context,
    divContext: DivContext,
    val permissionResultListener: PermissionResultListener,
    val aliceCloudIntentHandler: AliceCloudIntentHandler,
    cloudContainer: AliceCloudContainer,
    imageManager: ImageManagerImpl,
    val activityResultLauncher: AliceActivityResultLauncher,
    clidProviderHolder: ClidProviderHolder,
    histograms: PushTokenHistograms,
    @JvmField val commonDelegate: AliceCloudControllerCommonDelegate,
    @JvmField val aliceCloudOnboardingController: BaseHomeParser,
    iriProvider: Optional<*>,
    @JvmField val aliceCloudLogger: SearchAppAliceCloudLogger,
    @JvmField val dialogIdProvider: AliceHost,
    @JvmField val navigationBarManager: Optional<*>,
    @JvmField val lifecycleDispatcher: LifecycleCallbackDispatcher,
    factory: BrickLifecycleControllerFactory,
    playerBootstrapperOptional: Optional<*>,
    prefsProvider: PrefsProvider,
    mordaStateNotifier: MordaStateNotifierImpl,
    @JvmField val runtimeTester: RuntimeTester,
    unlocker: AliceScreenUnlocker
) : CollapsingView {

    /**
     * The engine is fetched from the holder's component once, at construction. Greeting
     * directives, recognition, spotter and pause/resume calls all go through this single instance.
     */
    @JvmField val aliceEngine = holder.component.cacheIOAliceEngine()

    val container = cloudContainer.container

    val clientContentCallback = JvmNetwork(this)

    /**
     * Read once, when the controller is created, so the value does not follow later configuration
     * changes.
     */
    val orientation = qrRecognizerFactory.context.resources.configuration.orientation

    /**
     * True only for VISIBLE. INVISIBLE and GONE both count as hidden, which stops pause/resume
     * logging and showMinimumContent.
     */
    val shown: Boolean
        get() = controller.behaviorController.root.visibility == View.VISIBLE

    /**
     * Assigned inside init before the music bar is wired. The bar's strategy listeners capture it
     * there, and shown dereferences it, so neither can be used earlier.
     */
    @JvmField val controller: AliceCloud2Controller

    /**
     * Looked up only when the music bar first asks for its container, so the view stays uncreated
     * when no bootstrapper exists. Lazy mode NONE adds no synchronization, so first access must
     * come from a single thread. A missing view or a non-ViewGroup view makes the cast throw.
     */
    private val playerContainer: ViewGroup by lazy(LazyThreadSafetyMode.NONE) {
        (container.findViewById<View>(R.id.alice_cloud2_player_container) as ViewGroup)
            .apply {
                setOnHierarchyChangeListener(
                    `ViewLookupCachingFrameLayout$1`(
                        this,
                        3
                    )
                )
            }
    }

    /**
     * The order matters: the cloud controller must exist before its behavior controller gets a
     * listener. It must also be stored in controller before the player block passes it to the bar
     * listeners.
     */
    init {
        val lifecycleController =
            `AliceCloudSecondViewController$HostLogger`(this)

        val brickLifecycleController: BrickLifecycleController = factory.create()

        val safePdfLoader = SafePdfLoader(this)

        val aliceCloud2Behavior = AliceCloud2Behavior(container.context)

        // The view component receives the container, both div contexts, the behavior, the
        // lifecycle helpers and the unlocker. The controller is taken from its cached provider.
        val cloudController = `Yatagan$AliceCloud2ViewComponent`(
            holder.component, container, divContext, div2Context, aliceCloud2Behavior,
            clidProviderHolder, histograms, lifecycleController, brickLifecycleController,
            prefsProvider, safePdfLoader, unlocker
        )
            .cacheAliceCloud2Controller()

        // Effectively never hide the cloud on idle
        cloudController.hideOnIdle.hideDelayMs = Int.MAX_VALUE.toLong()

        val listener = Barrier(
            this,
            cloudContainer
        )

        val behaviorController: AliceCloud2BehaviorController = cloudController.behaviorController

        // Every show or hide of the sheet now reaches the Barrier built with this controller and
        // the cloud container.
        behaviorController.visibilityListener = listener

        // Only with the second accessibility stage enabled. The same delegate is installed on the
        // dialog RecyclerView and handed to the controller as delegateSuggest, so both use one
        // instance.
        if (isAccessibilitySecondStageEnabled) {
            val sl: AliceCloud2ViewHolder = cloudController.viewHolder
            val recyclerView = sl.dialogInfoJob as RecyclerView
            val delegate = AliceAccessibilityDelegate(
                recyclerView,
                sl.backgroundDispatcher as ViewGroup,
                `AdViewController$$ExternalSyntheticLambda0`(10)
            )

            recyclerView.setAccessibilityDelegateCompat(delegate)
            cloudController.delegateSuggest = delegate
        }

        // Must happen before the player block below, which passes controller to each bar strategy
        // listener.
        controller = cloudController

        // Attach the music player bar when a player bootstrapper is available
        val bootstrapperValue = playerBootstrapperOptional.value
        // An empty Optional skips the whole block: no music bar, no player controller, and
        // playerContainer is never resolved.
        if (bootstrapperValue != null) {
            val bootstrapper = bootstrapperValue as AliceCloudPlayerBootstrapper
            // Wrapping the lazy property in a lambda defers the findViewById lookup until the bar
            // switch calls its Supplier.
            val playerContainerProvider = { playerContainer }
            val playerModule: QrActivityModule = bootstrapper.factory
            // These three actions come from the same bootstrapper and are told apart only by their
            // index argument. Index 0 feeds the bar switch listener, index 1 is wrapped into
            // createImpl's last argument, and index 2 is passed directly as the player action.
            val barSwitchListenerAction = `AliceCloudPlayerBootstrapper$$ExternalSyntheticLambda0`(bootstrapper, 0)
            val fullPlayerAction = `AliceCloudPlayerBootstrapper$$ExternalSyntheticLambda0`(bootstrapper, 1)
            val playerAction = `AliceCloudPlayerBootstrapper$$ExternalSyntheticLambda0`(bootstrapper, 2)
            // The module fields are cast to concrete types; a module built with other types makes
            // these casts throw ClassCastException.
            val playerContext: Context = (playerModule.qrActivity as QrRecognizerFactoryImpl).context
            val musicBarSwitchFactory = playerModule.insetsWrapper as MusicBarSwitchFactoryImpl
            val brickLifecycleControllerFactory = playerModule.qrData as BrickLifecycleControllerFactory
            // Colors are resolved against the player module's context, not the container's, so
            // they follow that context's theme.
            val backgroundColor = ContextCompat.getColor(playerContext, R.color.alicekit_palette_background_primary)
            val secondaryColor = ContextCompat.getColor(playerContext, R.color.alicekit_palette_text_and_icon_secondary)
            val quaternaryColor = ContextCompat.getColor(playerContext, R.color.alicekit_palette_text_and_icon_quaternary)
            ContextCompat.getColor(playerContext, R.color.alicekit_palette_text_and_icon_tertiary)
            val disabledColor = ContextCompat.getColor(playerContext, R.color.alicekit_palette_text_and_icon_quaternary)
            ContextCompat.getColor(playerContext, R.color.alicekit_palette_applied_stroke)
            dpF(4.0f)
            // The quaternary palette color is passed twice: as the third argument and again as
            // disabledColor. Sizes go through the dp helpers: 24, 20 (then converted to Float) and
            // 1.
            val theme = SmallMusicTheme(
                backgroundColor, secondaryColor, quaternaryColor,
                ContextCompat.getColor(playerContext, R.color.alicekit_palette_text_and_icon_primary),
                disabledColor, 0,
                ContextCompat.getColor(playerContext, R.color.alice_cloud2_suggests_border),
                dpToPx(24), dpToPx(20.0f).toFloat(), dpToPx(1), 0, 0
            )
            // The container is supplied lazily through the provider, and "alice_cloud" is passed
            // as the string tag for this bar.
            val musicBarSwitch: MusicBarSwitchController = musicBarSwitchFactory.createImpl(
                playerContext,
                Supplier { playerContainerProvider() },
                theme,
                "alice_cloud",
                brickLifecycleControllerFactory,
                playerAction,
                `PdfViewerFragment$$ExternalSyntheticLambda6`(musicBarSwitchFactory, playerContext, fullPlayerAction, 13)
            )
            // Only the index-0 bootstrapper action reacts to bar-switch events.
            musicBarSwitch.listener = ActivitiesInit(barSwitchListenerAction)
            val playerControllerFactory: AliceCloudPlayerControllerFactory = bootstrapper.aliceCloudPlayerControllerFactory
            val engineComponent = bootstrapper.componentHolder.component
            // The player controller uses the bootstrapper's own engine component, not the holder
            // passed to this class. Its activity and lifecycle come from the factory.
            val playerController = AliceCloudPlayerController(
                playerControllerFactory.activity,
                playerControllerFactory.lifecycle,
                engineComponent
            )
            // Each small bar controller gets its own strategy listener bound to the cloud
            // controller. The unchecked cast assumes the list holds only SmallMusicBarController.
            @Suppress("UNCHECKED_CAST")
            for (barController in musicBarSwitch.controllers as List<SmallMusicBarController>) {
                barController.strategy.addListener(`AliceCloudPlayerController$attach$1$1`(controller))
            }
            // Links the player controller and bar switch to the cloud behavior's observer list, so
            // sheet behavior events reach the music bar.
            behaviorController.listeners.addObserver(`AliceCloudPlayerController$attach$2`(playerController, musicBarSwitch))
            // The observer is registered on the player controller's coroutineContext cast to
            // Lifecycle, so a different runtime type throws. It is also stored in
            // playerController.context.
            val lifecycleObserver = `AliceCloudPlayerController$attach$3`(musicBarSwitch, 0)
            (playerController.coroutineContext as Lifecycle).addObserver(lifecycleObserver)
            playerController.context = lifecycleObserver
        }
    }

    /**
     * When exit is true, the behavior controller performs its own hide. Otherwise the animator is
     * reset, the sheet state is set directly with setStateInternal(5), and the root's touch
     * listener is cleared. Both paths reset the spirit animations.
     */
    fun hide(exit: Boolean) {
        val behaviorController = controller.behaviorController
        if (exit) {
            behaviorController.hide()
            controller.aliceSpiritAnimationController.resetAll()
        } else {
            behaviorController.animator.reset()
            behaviorController.bottomSheetBehavior.setStateInternal(5)
            behaviorController.root.setOnTouchListener(null)
            controller.aliceSpiritAnimationController.resetAll()
        }
    }

    /**
     * Sends a session-start semantic frame marked async, with no second argument, so the engine
     * can open the dialog with a greeting.
     */
    fun loadGreetings() {
        val directive: VinsDirective = VinsDirectiveHelper.createSemanticFrameDirective(
            "start_session_semantic_frame",
            "session_start"
        )
        directive.mAsync = true
        aliceEngine.sendDirective(directive, null)
    }

    /**
     * The engine receives the negation of fullScheduled: when opening full mode is already
     * scheduled, it is paused with false. The pro subscription's network job is cancelled only if
     * the controller exists and has one. Clearing startRecognitionOnResume means a request set
     * before the pause does not fire on the next resume.
     */
    fun onPause() {
        commonDelegate.apply {
            aliceEngine.apply {
                // Pause and resume are mirrored: the engine is paused only when `isResumed` is
                // true and resumed only when it is false. A repeated onResume therefore does not
                // resume an engine that is already running.
                if (aliceLifecycle.isResumed) {
                    onPause(!aliceCloudOpenFullController.seamless.fullScheduled)
                }
            }
            // The stage is logged only if the delegate's current cloud view controller is visible.
            // The cast throws if the delegate holds some other type.
            if ((aliceCloudViewController.get() as AliceCloudSecondViewController).shown) {
                aliceCloudLogger.logStage("CLOUD_MODE_PAUSED", null)
            }

            (aliceProSubscriptionController.value as AliceProSubscriptionController?)?.networkJob?.cancel(null)

            startRecognitionOnResume = false
            (this@AliceCloudSecondViewController.aliceCloudOnboardingController.mMordaCardsEventReporter as ProfileInfo).cancel()
        }
    }

    /**
     * Example: visible with the flag true, recognition starts with "ui_opened", the flag is reset
     * and the spotter is skipped. Visible with the flag false and onboarding showing, neither
     * starts. When hidden, only the engine and pro subscription resume.
     */
    fun onResume() {
        commonDelegate.apply {
            aliceEngine.apply {
                if (!aliceLifecycle.isResumed) {
                    onResume()
                }
            }
            if ((aliceCloudViewController.get() as AliceCloudSecondViewController).shown) {
                aliceCloudLogger.logStage("CLOUD_MODE_RESUMED", null)
                // Pending full-controller callbacks are dropped once the cloud is visibly resumed.
                aliceCloudOpenFullController.removeCallbacks()

                if (startRecognitionOnResume) {
                    startRecognitionOnResume = false
                    aliceEngine.startRecognitionWithPermissionRequest("ui_opened")
                } else if (!onboardingShowing) {
                    aliceEngine.startSpotter()
                }
            }

            (aliceProSubscriptionController.value as AliceProSubscriptionController?)?.resume(`FetchingSource$Cloud`.INSTANCE)
        }
    }

    /**
     * Collects the displayed dialog content into a State by casting fields of the saved-state view
     * holder to their concrete types. A mismatched field type throws ClassCastException.
     */
    fun saveState(): State {
        val sl: AliceCloud2ViewHolder = controller.savedStateController
        val expandingValue = (sl.dialogsStorageV2 as Optional<*>).value
        val footer = sl.dialogInfoJob as FooterDivContentItem
        val mainContent = sl.dialogInfoStub as MainDivContentItem
        val suggests = sl.dialogInfo as SuggestsContentItem
        CompatibilityUtilsKt.toEngineState((sl.idProvider as IOAliceEngine).stateHolder.state)
        val answer = (sl.dialogsStorage as `Yatagan$StoriesComponent`).mRotationConfig as Answer
        val title = sl.backgroundDispatcher as TextContentItem

        // A missing previous title or null text is saved as null rather than an empty string.
        val prevText = title.prevText?.text?.toString()
        val currentText = title.currentText.text?.toString()
        // An empty suggest list is stored as null, so the State never holds an empty list here.
        val suggestItems = suggests.adapter.itemViewHolderFactory.takeIf { it.isNotEmpty() }
        val mainDivs = mainContent.div2Items
        val suggestsSingleLine = suggests.singleLine
        val mainShown = mainContent.isShown()
        val footerDivs = footer.div2Items
        val footerShown = footer.isShown()
        // When the expanding item is absent, its divs are saved as null and its shown flag as
        // false.
        val expanding = expandingValue as ExpandingDivContentItem?
        val expandingDivs = expanding?.div2Items
        val expandingShown = expanding?.isShown() ?: false
        // The peek-height flag and the sheet's dragging lock are read from the holder's
        // controllers, so a restored cloud keeps its size mode and drag setting.
        val showOnlyText = (sl.infoLoadedCallbacks as AliceCloud2PeekHeightController).showOnlyText
        val isDraggingDisabled =
            (sl.dialogUpdateObserver as AliceCloud2BehaviorController).bottomSheetBehavior.isDraggingDisabled

        return State(
            answer, prevText, currentText,
            suggestItems,
            mainDivs,
            suggestsSingleLine,
            mainShown, footerDivs,
            footerShown, expandingDivs,
            expandingShown, showOnlyText,
            isDraggingDisabled
        )
    }

    /**
     * Does nothing while the sheet root is not visible, so a hidden cloud is never forced to show
     * content.
     */
    override fun showMinimumContent() {
        if (shown) {
            controller.showMinimumContent()
        }
    }

    /**
     * Starts only when the second accessibility stage is off and the engine is not in silent mode.
     * It also sets startRecognitionOnResume, so an onResume that arrives without an onPause in
     * between starts recognition again.
     */
    fun tryStartRecognitionInternal() {
        if (!isAccessibilitySecondStageEnabled) {
            aliceEngine.apply {
                if (!alicePreferences.isSilentMode) {
                    startRecognitionWithPermissionRequest("ui_opened")
                    commonDelegate.startRecognitionOnResume = true
                }
            }
        }
    }
}
