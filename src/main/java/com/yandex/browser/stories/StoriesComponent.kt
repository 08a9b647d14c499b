/*
 * Holds fourteen untyped slots that each constructor fills for a different role, and every method
 * casts those slots back to the types its own role needs. A method therefore works only on an
 * instance built by the matching constructor; otherwise the first cast throws ClassCastException.
 * One role is an anchored-drag state: current value, offset, drag target and anchor map live in
 * Compose state, drags run through a mutex, and each drag ends by snapping to an anchor. The other
 * roles build a stories pager on demand, apply assistant answers to cloud content items, recolour
 * and tear down a feedback form, and release a web page API.
 */
package com.yandex.browser.stories

import com.yandex.browser.theme.dark.DarkThemeUtilsAsFlowObserver

import android.app.Activity
import com.yandex.browser.stories.pager.`StoriesPagerViewController$PageChangedDispatcher`
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.material.`AnchoredDraggableKt$animateTo$2`
import androidx.compose.material.`AnchoredDraggableState$draggableState$1`
import androidx.compose.material3.`SheetState$anchoredDraggableState$1`
import androidx.compose.material3.`SheetState$anchoredDraggableState$2`
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.`AnchoredDraggableState$anchoredDragScope$1`
import androidx.compose.material3.internal.`AnchoredDraggableState$progress$2`
import androidx.compose.material3.internal.InternalMutatorMutex
import androidx.compose.material3.internal.MapDraggableAnchors
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import coil.ImageLoader
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.io.listening.`IOListener$1`
import com.yandex.alice.io.sdk.`IOSdkUseCase$invoke$1`
import com.yandex.alice.model.Answer
import com.yandex.alice.reminders.sync.PayloadRetriever
import com.yandex.alice.ui.ads.`AdViewController$$ExternalSyntheticLambda3`
import com.yandex.alice.ui.cloud2.AliceCloud2Behavior
import com.yandex.alice.ui.cloud2.AliceCloud2BehaviorController
import com.yandex.alice.ui.cloud2.AliceCloud2PeekHeightController
import com.yandex.alice.ui.cloud2.content.div.DivContentItem
import com.yandex.alice.ui.cloud2.content.div.DivContentItemBase
import com.yandex.alice.ui.cloud2.content.div.ExpandingDivContentItem
import com.yandex.alice.ui.cloud2.content.div.FooterDivContentItem
import com.yandex.alice.ui.cloud2.content.suggests.SuggestRecyclerItem
import com.yandex.alice.ui.cloud2.content.suggests.SuggestsContentItem
import com.yandex.alice.ui.cloud2.content.title.TextContentItem
import com.yandex.alice.ui.oknyx.AliceEngineStateLogger
import com.yandex.android.websearch.net.EncodedExperimentsHeaderProvider
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FabTabFeature
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.dfm.`SplitInstallManagerWrapper$$ExternalSyntheticLambda1`
import com.yandex.browser.infobars.`FullscreenInfoBar$1`
import com.yandex.browser.jetweb.PreloadResult
import com.yandex.browser.lib.slidepanel.details.web.view.DetailsWebView
import com.yandex.browser.lib.slidepanel.details.web.view.SlidePanelUrlLoadingDelegate
import com.yandex.browser.lib.slidepanel.details.web.view.`SovetnikWebDetailsViewController$$ExternalSyntheticLambda1`
import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.browser.lib.slidepanel.protect.`BottomSheetProtectFinalizer$1`
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.state.OrchestratorStateController
import com.yandex.browser.menu.items.SeparatorViewProvider
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.stories.pager.StoriesPagerAdapter
import com.yandex.divpro.stories.pager.StoriesPagerView
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.AppLaunchInfo
import com.yandex.browser.webview.BroWebViewPageApi
import com.yandex.browser.webview.WebViewPageApiFactoryInActivityImpl
import com.yandex.clid.`BrandIdHolder$$ExternalSyntheticLambda0`
import com.yandex.div.core.view2.errors.VariableAdapter
import com.yandex.feedback.databinding.FeedbackFormDetailsBinding
import com.yandex.feedback.dialog.FeedbackFormStateController
import com.yandex.feedback.dialog.FeedbackImagePreviewController
import com.yandex.feedback.dialog.FeedbackOrientationLocker
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance
import com.yandex.feedback.dialog.navigation.FeedbackScreen
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.smartcamera.text.a11y.`TextRealtimeAccessibilityController$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingController
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent`
import com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent$ProviderImpl`
import io.ktor.client.`HttpClient$4`
import java.util.Locale
import com.yandex.browser.stories.pager.StoriesPagerScroller
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import org.chromium.components.browser_ui.media.`MediaSessionHelper$4`
import org.chromium.content_public.browser.WebContentsObserver
import ru.rustore.sdk.pushclient.a.`i$a`
import yads.ax1
import yads.ht2
import yads.`mx$$ExternalSyntheticLambda0`

/**
 * Unchecked casts are silenced because the methods cast Any? slots to generic and function types
 * such as MutableState<Any?> and (Any?) -> Boolean. The runtime can check only the erased class.
 */
@Suppress("UNCHECKED_CAST")
class `Yatagan$StoriesComponent` : FeedbackScreen {
    /**
     * These three are val, so every constructor must assign them exactly once. The other slots are
     * var so that cached parts and per-answer state can be replaced after construction.
     */
    @JvmField val mActivity: Any?
    @JvmField val mStoriesProvider: Any?
    @JvmField val mStoriesInsetsObservable: Any?
    @JvmField var mLifecycleDispatcher: Any? = null
    /**
     * Drag-target state in the anchored role, the StoriesReporter in the stories role, and a
     * lazily created page API in the web role.
     */
    @JvmField var mReporter: Any? = null
    /**
     * Anchor-map state read by getAnchors in the anchored role, and the lazy form binding in the
     * feedback role.
     */
    @JvmField var mProgressBarAppearance: Any? = null
    /**
     * Holds the previous answer in the cloud role, the form's coroutine scope in the feedback
     * role, the main-looper handler in the view role, and an observer cleared by release in the
     * web role.
     */
    @JvmField var mRotationConfig: Any? = null
    /**
     * The stories constructor leaves this slot and those below it null, and the cache methods fill
     * them on first use. Other roles keep unrelated values here.
     */
    @JvmField var mStoriesPagerScrollerInstance: Any? = null
    @JvmField var mStoriesPagerViewProviderInstance: Any? = null
    @JvmField var mStoriesPagerViewControllerInstance: Any? = null
    @JvmField var mStoriesVisibilityObservableInstance: Any? = null
    @JvmField var mStoriesAnimatorFactoryInstance: Any? = null
    @JvmField var mStoriesViewControllerInstance: Any? = null
    @JvmField var mStoriesPagerAdapterInstance: Any? = null

    /**
     * Keeps the view and takes the Context from that view. It then fills ten slots with
     * LazyThreadSafetyMode.NONE lazies built from one lambda class with indices 0 to 9. Each lazy
     * is computed on first read without locking, so the slots must be read from one thread only.
     */
    constructor(
        mStoriesPagerScrollerInstance: View,
        mStoriesPagerViewProviderInstance: TextCoreTrackingController,
    ) {
        this.mStoriesPagerScrollerInstance = mStoriesPagerScrollerInstance
        this.mStoriesPagerViewProviderInstance = mStoriesPagerViewProviderInstance
        mStoriesPagerViewControllerInstance = mStoriesPagerScrollerInstance.context
        mStoriesVisibilityObservableInstance =
            lazy(LazyThreadSafetyMode.NONE, `TextRealtimeAccessibilityController$$ExternalSyntheticLambda0`(this, 0))
        mStoriesAnimatorFactoryInstance =
            lazy(LazyThreadSafetyMode.NONE, `TextRealtimeAccessibilityController$$ExternalSyntheticLambda0`(this, 1))
        mStoriesViewControllerInstance =
            lazy(LazyThreadSafetyMode.NONE, `TextRealtimeAccessibilityController$$ExternalSyntheticLambda0`(this, 2))
        mStoriesPagerAdapterInstance =
            lazy(LazyThreadSafetyMode.NONE, `TextRealtimeAccessibilityController$$ExternalSyntheticLambda0`(this, 3))
        mActivity =
            lazy(LazyThreadSafetyMode.NONE, `TextRealtimeAccessibilityController$$ExternalSyntheticLambda0`(this, 4))
        mStoriesProvider =
            lazy(LazyThreadSafetyMode.NONE, `TextRealtimeAccessibilityController$$ExternalSyntheticLambda0`(this, 5))
        mStoriesInsetsObservable =
            lazy(LazyThreadSafetyMode.NONE, `TextRealtimeAccessibilityController$$ExternalSyntheticLambda0`(this, 6))
        mLifecycleDispatcher =
            lazy(LazyThreadSafetyMode.NONE, `TextRealtimeAccessibilityController$$ExternalSyntheticLambda0`(this, 7))
        mReporter =
            lazy(LazyThreadSafetyMode.NONE, `TextRealtimeAccessibilityController$$ExternalSyntheticLambda0`(this, 8))
        mProgressBarAppearance =
            lazy(LazyThreadSafetyMode.NONE, `TextRealtimeAccessibilityController$$ExternalSyntheticLambda0`(this, 9))
        // The handler is bound to the main looper, so messages sent to it are handled on the main
        // thread by a callback that holds this instance.
        mRotationConfig = Handler(Looper.getMainLooper(), `FullscreenInfoBar$1`(this, 6))
    }

    /**
     * Cloud-answer role used by onAnswer. mRotationConfig is not assigned here and stays null
     * until onAnswer stores the first answer, so the check in onAnswer sees null only on the first
     * call.
     */
    constructor(
        mStoriesPagerScrollerInstance: TextContentItem,
        mStoriesPagerViewProviderInstance: SuggestsContentItem,
        mStoriesPagerViewControllerInstance: FooterDivContentItem,
        mStoriesVisibilityObservableInstance: Optional<*>,
        mStoriesAnimatorFactoryInstance: DivContentItem,
        mStoriesViewControllerInstance: AliceCloud2BehaviorController,
        mStoriesPagerAdapterInstance: IOAliceEngine,
        mActivity: ImageLoader.Builder,
        mStoriesProvider: AliceCloud2PeekHeightController,
        mStoriesInsetsObservable: AliceCloud2Behavior,
        mLifecycleDispatcher: AliceEngineStateLogger,
        mReporter: ax1,
    ) {
        this.mStoriesPagerScrollerInstance = mStoriesPagerScrollerInstance
        this.mStoriesPagerViewProviderInstance = mStoriesPagerViewProviderInstance
        this.mStoriesPagerViewControllerInstance = mStoriesPagerViewControllerInstance
        this.mStoriesVisibilityObservableInstance = mStoriesVisibilityObservableInstance
        this.mStoriesAnimatorFactoryInstance = mStoriesAnimatorFactoryInstance
        this.mStoriesViewControllerInstance = mStoriesViewControllerInstance
        this.mStoriesPagerAdapterInstance = mStoriesPagerAdapterInstance
        this.mActivity = mActivity
        this.mStoriesProvider = mStoriesProvider
        this.mStoriesInsetsObservable = mStoriesInsetsObservable
        this.mLifecycleDispatcher = mLifecycleDispatcher
        this.mReporter = mReporter
        mProgressBarAppearance = `IOListener$1`(this, 7)
    }

    /**
     * Each slot takes the argument of the same name, with no casts and no defaults, so the caller
     * alone decides which role the instance plays.
     */
    constructor(
        mStoriesPagerScrollerInstance: Any?,
        mStoriesPagerViewProviderInstance: Any?,
        mStoriesPagerViewControllerInstance: Any?,
        mStoriesVisibilityObservableInstance: Any?,
        mStoriesAnimatorFactoryInstance: Any?,
        mStoriesViewControllerInstance: Any?,
        mStoriesPagerAdapterInstance: Any?,
        mActivity: Any?,
        mStoriesProvider: Any?,
        mStoriesInsetsObservable: Any?,
        mLifecycleDispatcher: Any?,
        mReporter: Any?,
        mProgressBarAppearance: Any?,
        mRotationConfig: Any?,
    ) {
        this.mStoriesPagerScrollerInstance = mStoriesPagerScrollerInstance
        this.mStoriesPagerViewProviderInstance = mStoriesPagerViewProviderInstance
        this.mStoriesPagerViewControllerInstance = mStoriesPagerViewControllerInstance
        this.mStoriesVisibilityObservableInstance = mStoriesVisibilityObservableInstance
        this.mStoriesAnimatorFactoryInstance = mStoriesAnimatorFactoryInstance
        this.mStoriesViewControllerInstance = mStoriesViewControllerInstance
        this.mStoriesPagerAdapterInstance = mStoriesPagerAdapterInstance
        this.mActivity = mActivity
        this.mStoriesProvider = mStoriesProvider
        this.mStoriesInsetsObservable = mStoriesInsetsObservable
        this.mLifecycleDispatcher = mLifecycleDispatcher
        this.mReporter = mReporter
        this.mProgressBarAppearance = mProgressBarAppearance
        this.mRotationConfig = mRotationConfig
    }

    /**
     * Feedback-form role. The methods destroy, getView, handleBackPress and reloadResources read
     * the slots assigned here.
     */
    constructor(
        view: NestedScrollView,
        scope: CoroutineScope,
        mStoriesPagerScrollerInstance: Lazy<*>,
        mStoriesPagerViewProviderInstance: SearchappFeedbackFormAppearance,
        mStoriesPagerViewControllerInstance: DarkThemeStateControllerImpl,
        mStoriesVisibilityObservableInstance: VariableAdapter,
        mStoriesAnimatorFactoryInstance: FeedbackFormStateController,
        mStoriesViewControllerInstance: BrowserKeyboardController,
        mStoriesPagerAdapterInstance: OrientationController,
        mActivity: Optional<*>,
        mStoriesProvider: AppLaunchInfo,
        mStoriesInsetsObservable: Optional<*>,
    ) {
        this.mStoriesPagerScrollerInstance = mStoriesPagerScrollerInstance
        this.mStoriesPagerViewProviderInstance = mStoriesPagerViewProviderInstance
        this.mStoriesPagerViewControllerInstance = mStoriesPagerViewControllerInstance
        this.mStoriesVisibilityObservableInstance = mStoriesVisibilityObservableInstance
        this.mStoriesAnimatorFactoryInstance = mStoriesAnimatorFactoryInstance
        this.mStoriesViewControllerInstance = mStoriesViewControllerInstance
        this.mStoriesPagerAdapterInstance = mStoriesPagerAdapterInstance
        this.mActivity = mActivity
        this.mStoriesProvider = mStoriesProvider
        this.mStoriesInsetsObservable = mStoriesInsetsObservable
        // The form binding is produced from the scroll view by a lambda on the first read, which
        // comes through getView, destroy or similar methods, not during construction.
        mProgressBarAppearance =
            lazy(LazyThreadSafetyMode.NONE, `BrandIdHolder$$ExternalSyntheticLambda0`(1, view, this))
        // Job() has no parent, so cancelling this scope in destroy stops only the work launched on
        // it. The scope passed in keeps running.
        mRotationConfig = scope + Job()
    }

    /**
     * Stories role. It stores only the collaborators. The pager view provider, adapter, scroller,
     * animator factory and controller stay null until cacheStoriesPagerViewController builds them.
     */
    constructor(
        mActivity: Activity,
        module: SeparatorViewProvider,
        mStoriesProvider: StoriesProvider,
        mStoriesInsetsObservable: StoriesInsetsObservable,
        mLifecycleDispatcher: AlertDialogBuilder,
        mReporter: StoriesReporter,
        mProgressBarAppearance: StoriesProgressBarAppearance,
        mRotationConfig: StoriesRotationConfig,
    ) {
        this.mActivity = mActivity
        this.mStoriesProvider = mStoriesProvider
        this.mStoriesInsetsObservable = mStoriesInsetsObservable
        this.mLifecycleDispatcher = mLifecycleDispatcher
        this.mReporter = mReporter
        this.mProgressBarAppearance = mProgressBarAppearance
        this.mRotationConfig = mRotationConfig
    }

    /**
     * Anchored-drag role. computeTarget invokes the first two arguments as the positional and
     * velocity thresholds, and the last one decides whether an anchor reached at the end of a drag
     * may become the current value.
     */
    constructor(
        value: SheetValue,
        mStoriesPagerScrollerInstance: `SheetState$anchoredDraggableState$1`,
        mStoriesPagerViewProviderInstance: `SheetState$anchoredDraggableState$2`,
        mStoriesPagerViewControllerInstance: AnimationSpec<*>,
        mStoriesVisibilityObservableInstance: Function1<*, *>,
    ) {
        this.mStoriesPagerScrollerInstance = mStoriesPagerScrollerInstance
        this.mStoriesPagerViewProviderInstance = mStoriesPagerViewProviderInstance
        this.mStoriesPagerViewControllerInstance = mStoriesPagerViewControllerInstance
        this.mStoriesVisibilityObservableInstance = mStoriesVisibilityObservableInstance
        // Both anchoredDrag overloads pass this mutex along, so every drag on this state goes
        // through the same mutex.
        mStoriesAnimatorFactoryInstance = InternalMutatorMutex()
        mStoriesViewControllerInstance = `AnchoredDraggableState$draggableState$1`(this)
        mStoriesPagerAdapterInstance = mutableStateOf(value)
        mActivity = derivedStateOf(`AnchoredDraggableState$progress$2`(this, 4))
        mStoriesProvider = derivedStateOf(`AnchoredDraggableState$progress$2`(this, 3))
        // NaN marks an offset that was never set. requireOffset reports it instead of returning
        // it, and newOffsetForDelta treats it as 0.
        mStoriesInsetsObservable = mutableFloatStateOf(Float.NaN)
        derivedStateOf(NeverEqualPolicy.`INSTANCE$3`, `AnchoredDraggableState$progress$2`(this, 0))
        mLifecycleDispatcher = mutableFloatStateOf(0.0f)
        // Drag target starts as null, and the targeted anchoredDrag resets it to null whenever it
        // finishes.
        mReporter = mutableStateOf<Any?>(null)
        // Anchors start empty. Until they are replaced, anchoredDrag with a target only sets the
        // value, and newOffsetForDelta gets NaN bounds.
        mProgressBarAppearance = mutableStateOf(MapDraggableAnchors<Any?>(emptyMap()))
        mRotationConfig = `AnchoredDraggableState$anchoredDragScope$1`(this)
    }

    /**
     * Web slide-panel role. It builds a feature object from the split domain lists, a data-usage
     * storage, and a page API that is created on first use.
     */
    constructor(
        pageApiFactory: WebViewPageApiFactoryInActivityImpl,
        mStoriesPagerScrollerInstance: ActivityHolder,
        mStoriesPagerViewProviderInstance: OrchestratorStateController,
        mStoriesPagerViewControllerInstance: PayloadRetriever,
        mStoriesVisibilityObservableInstance: ErrorReporter,
        mFeatureOverrideMap: `SovetnikWebDetailsViewController$$ExternalSyntheticLambda1`,
        feature: FabTabFeature,
        testFeature: FabTabFeature,
        mStoriesAnimatorFactoryInstance: Optional<*>,
        mStoriesViewControllerInstance: EncodedExperimentsHeaderProvider,
        mStoriesPagerAdapterInstance: PreloadResult,
        mActivity: SlidePanelUrlLoadingDelegate,
        mStoriesProvider: ContentContext,
    ) {
        this.mStoriesPagerScrollerInstance = mStoriesPagerScrollerInstance
        this.mStoriesPagerViewProviderInstance = mStoriesPagerViewProviderInstance
        this.mStoriesPagerViewControllerInstance = mStoriesPagerViewControllerInstance
        this.mStoriesVisibilityObservableInstance = mStoriesVisibilityObservableInstance
        this.mStoriesAnimatorFactoryInstance = mStoriesAnimatorFactoryInstance
        this.mStoriesViewControllerInstance = mStoriesViewControllerInstance
        this.mStoriesPagerAdapterInstance = mStoriesPagerAdapterInstance
        this.mActivity = mActivity
        this.mStoriesProvider = mStoriesProvider
        val common = FeaturesCommon()
        common.mManager = mStoriesVisibilityObservableInstance
        common.mFeatureOverrideMap = mFeatureOverrideMap
        // Test domains are prepended only in testing mode.
        val domains = (if (ConfigCore.getParam(testFeature, "is_testing", false)) {
            // Example with testing on, test list "a" and main list "b, c": the joined string is
            // "a, b, c". With an empty test list it is ", b, c", and the leading blank piece is
            // dropped below.
            ConfigCore.getParam(feature, "ecom_test_split_domains", "") + ", "
        } else {
            ""
        }) + ConfigCore.getParam(feature, "ecom_split_domains", "")
        val list = ArrayList<String>()
        for (part in domains.split(",")) {
            // Blank pieces, which come from empty lists, doubled commas or a trailing comma, are
            // dropped before trimming. Only non-empty names with surrounding spaces removed are
            // kept.
            val trimmed = (if (part.isBlank()) null else part)?.trim()
            if (trimmed != null) {
                list.add(trimmed)
            }
        }
        // Converting to a set collapses a domain that appears in both the test and the main list
        // into one entry.
        common.mParamOverrideMap = list.toSet()
        mStoriesInsetsObservable = common
        val storage = DataUsageStorage(0)
        storage.clock = DetailsWebView.DefaultUrlLoadingDelegate
        mLifecycleDispatcher = storage
        // The page API is created from the factory only when getWebViewPageApi is first called, so
        // release touches the same single instance.
        mReporter = lazy(
            LazyThreadSafetyMode.NONE,
            `SplitInstallManagerWrapper$$ExternalSyntheticLambda1`(16, pageApiFactory, this),
        )
    }

    /**
     * Serializes a free drag with every other drag on this state and then settles the current
     * value from wherever the offset ended.
     */
    suspend fun anchoredDrag(priority: MutatePriority, block: `HttpClient$4`) {
        try {
            val dragMutex = mStoriesAnimatorFactoryInstance as InternalMutatorMutex
            val dragBlock = `IOSdkUseCase$invoke$1`(this, block, null, 3)
            // The priority, the mutex and a block wrapping the caller's block are handed to ht2.
            // coroutineScope suspends until that body and any children finish or fail.
            coroutineScope(ht2(priority, dragMutex, dragBlock, null) as suspend CoroutineScope.() -> Unit)
        } finally {
            // Snap to the closest anchor once the drag is over.
            val anchors = getAnchors()
            // The finally block runs on normal return, on exception and on cancellation, so the
            // settle check happens however the drag ends.
            val offsetState = mStoriesInsetsObservable as MutableFloatState
            val closest = anchors.closestAnchor(offsetState.floatValue)
            // The offset must sit within 0.5 of the closest anchor, and that anchor must pass the
            // check function. Example with anchors A=0 and B=500: an offset of 499.7 makes B
            // current, while 450 leaves the current value unchanged even though B is closest.
            if (closest != null &&
                abs(offsetState.floatValue - getAnchors().positionOf(closest)) <= 0.5f &&
                (mStoriesVisibilityObservableInstance as (Any?) -> Boolean)(closest)
            ) {
                setCurrentValue(closest)
            }
        }
    }

    /**
     * Animates toward one known anchor under the shared mutex and then settles like the free-drag
     * overload, also clearing the drag target.
     */
    suspend fun anchoredDrag(targetValue: Any?, priority: MutatePriority, block: `AnchoredDraggableKt$animateTo$2`) {
        // A target that is not a key in the anchor map skips the mutex and the drag, and becomes
        // the current value at once through the else branch.
        if (getAnchors().anchors.containsKey(targetValue)) {
            try {
                val dragMutex = mStoriesAnimatorFactoryInstance as InternalMutatorMutex
                val dragBlock = `i$a`(this, targetValue, block, null, 3)
                coroutineScope(ht2(priority, dragMutex, dragBlock, null) as suspend CoroutineScope.() -> Unit)
            } finally {
                // Cleared on every exit path, including cancellation, so an interrupted drag
                // leaves no target behind before the value is settled.
                setDragTarget(null)
                val offsetState = mStoriesInsetsObservable as MutableFloatState
                val closest = getAnchors().closestAnchor(offsetState.floatValue)
                if (closest != null &&
                    abs(offsetState.floatValue - getAnchors().positionOf(closest)) <= 0.5f &&
                    (mStoriesVisibilityObservableInstance as (Any?) -> Boolean)(closest)
                ) {
                    setCurrentValue(closest)
                }
            }
        } else {
            setCurrentValue(targetValue)
        }
    }

    /**
     * Builds the pager controller once and returns the cached one afterwards. Needs the
     * stories-role slots: activity, provider, reporter and the lifecycle dispatcher for the
     * animator factory. Listener and transformer registration sits inside the null branch, so it
     * happens only on the first call.
     */
    fun cacheStoriesPagerViewController(): NavigationBarSystemState {
        var controller = mStoriesPagerViewControllerInstance as NavigationBarSystemState?
        if (controller == null) {
            // Called again further down, but the provider is cached after the first call, so both
            // uses share one view.
            val provider: BaseViewProvider = cacheStoriesPagerViewProvider()
            var adapter = mStoriesPagerAdapterInstance as StoriesPagerAdapter?
            if (adapter == null) {
                val storiesProvider = mStoriesProvider as StoriesProvider
                val adapterProvider = `Yatagan$YazekaFlexNtpComponent$ProviderImpl`(this, 8)
                adapter = StoriesPagerAdapter(storiesProvider, adapterProvider)
                mStoriesPagerAdapterInstance = adapter
            }
            val pageTransformer = PaymentKitFactory(0)
            val reporter = mReporter as StoriesReporter
            var scroller = mStoriesPagerScrollerInstance as StoriesPagerScroller?
            if (scroller == null) {
                val viewProvider = cacheStoriesPagerViewProvider()
                var animatorFactory = mStoriesAnimatorFactoryInstance as StoriesAnimatorFactory?
                if (animatorFactory == null) {
                    val lifecycleDispatcher = mLifecycleDispatcher as AlertDialogBuilder
                    animatorFactory = StoriesAnimatorFactory(lifecycleDispatcher)
                    mStoriesAnimatorFactoryInstance = animatorFactory
                }
                scroller = StoriesPagerScroller(viewProvider, animatorFactory)
                mStoriesPagerScrollerInstance = scroller
            }
            controller = NavigationBarSystemState()
            controller.window = adapter
            controller.navBar = reporter
            controller.contrastEnforcer = scroller
            // The provider's view must be a StoriesPagerView. Any other view type makes this cast
            // throw on the first build.
            val view = provider.view as StoriesPagerView
            controller.windowInsetsController = view
            // The page-change dispatcher gets both the new controller and the view, so page
            // changes on the view are forwarded to this controller.
            view.addOnPageChangeListener(`StoriesPagerViewController$PageChangedDispatcher`(controller, view))
            view.setPageTransformer(false, pageTransformer)
            mStoriesPagerViewControllerInstance = controller
        }
        return controller
    }

    /**
     * Creates the view provider from the Activity slot on first call and caches it. Any later call
     * returns that same instance.
     */
    fun cacheStoriesPagerViewProvider(): SeparatorViewProvider {
        var viewProvider = mStoriesPagerViewProviderInstance as SeparatorViewProvider?
        if (viewProvider == null) {
            viewProvider = SeparatorViewProvider(mActivity as Activity, 1)
            mStoriesPagerViewProviderInstance = viewProvider
        }
        return viewProvider
    }

    /**
     * Picks the anchor a release should go to. It stays on currentValue when the offset equals the
     * current position or that position is NaN. A fling at or past the velocity threshold jumps to
     * the neighbouring anchor in the movement direction. A slow release moves only once the offset
     * passes the positional threshold.
     */
    fun computeTarget(offset: Float, velocity: Float, currentValue: Any?): Any? {
        val positionalThreshold = mStoriesPagerScrollerInstance as `SheetState$anchoredDraggableState$1`
        val anchors = getAnchors()
        val currentPosition = anchors.positionOf(currentValue)
        val velocityThreshold =
            ((mStoriesPagerViewProviderInstance as `SheetState$anchoredDraggableState$2`).invoke() as Number).toFloat()
        if (currentPosition != offset && !currentPosition.isNaN()) {
            // Example of moving forward: current position 0, upper anchor at 400, positional
            // threshold giving 200 for that distance. A release at 250 returns the upper anchor,
            // and a release at 150 keeps the current value.
            if (currentPosition < offset) {
                if (velocity >= velocityThreshold) {
                    return anchors.closestAnchor(true, offset)
                }
                val upper = anchors.closestAnchor(true, offset)
                val distance = abs(anchors.positionOf(upper) - currentPosition)
                if (!(offset < abs(abs((positionalThreshold.invoke(distance) as Number).toFloat()) + currentPosition))) {
                    return upper
                }
            } else {
                if (velocity <= -velocityThreshold) {
                    return anchors.closestAnchor(false, offset)
                }
                val lower = anchors.closestAnchor(false, offset)
                val distance = abs(currentPosition - anchors.positionOf(lower))
                val threshold = abs(currentPosition - abs((positionalThreshold.invoke(distance) as Number).toFloat()))
                if (if (offset < 0.0f) !(abs(offset) < threshold) else !(offset > threshold)) {
                    return lower
                }
            }
        }
        return currentValue
    }

    /**
     * Tears the form down. It detaches the attachments adapter, clears the launch-info delegate,
     * unregisters the theme observer and orientation listener if they were stored, and finally
     * cancels the form scope.
     */
    override fun destroy() {
        ((mProgressBarAppearance as kotlin.Lazy<*>).value as FeedbackFormDetailsBinding).feedbackFormAttachments
            .setAdapter(null)
        (mStoriesProvider as AppLaunchInfo).`isAppStartedFromLauncherIntent$delegate` = null
        val themeObserver = mLifecycleDispatcher as DarkThemeUtilsAsFlowObserver?
        if (themeObserver != null) {
            (mStoriesPagerViewControllerInstance as DarkThemeStateControllerImpl).removeObserver(themeObserver)
        }
        // The orientation listener is removed here only when no FeedbackOrientationLocker is
        // present. With a locker present, this method leaves the listener registered.
        if ((mActivity as Optional<*>).value as FeedbackOrientationLocker? == null) {
            val orientationListener = mReporter as `BottomSheetProtectFinalizer$1`?
            if (orientationListener != null) {
                (mStoriesPagerAdapterInstance as OrientationController).removeOrientationChangeListener(orientationListener)
            }
        }
        (mRotationConfig as CoroutineScope).cancel()
    }

    /**
     * Reads the anchor map through Compose state, so code that reads it in a snapshot-observing
     * context is notified when the map is replaced.
     */
    fun getAnchors(): MapDraggableAnchors<Any?> {
        return (mProgressBarAppearance as MutableState<*>).value as MapDraggableAnchors<Any?>
    }

    /**
     * The first call triggers the lazy binding, so the form view comes into being here when
     * nothing has read it earlier.
     */
    override fun getView(): View {
        return ((mProgressBarAppearance as kotlin.Lazy<*>).value as FeedbackFormDetailsBinding).rootView
    }

    fun getWebViewPageApi(): BroWebViewPageApi {
        return (mReporter as kotlin.Lazy<*>).value as BroWebViewPageApi
    }

    /**
     * A visible image preview is closed and the press is consumed. Otherwise the method returns
     * false so the caller goes on with its own back handling.
     */
    override fun handleBackPress(): Boolean {
        val controller = (mStoriesPagerScrollerInstance as Lazy<*>).get() as FeedbackImagePreviewController
        if ((controller.viewProvider.binding.feedbackFormImagePreview.rootView as ConstraintLayout).visibility
            == View.VISIBLE
        ) {
            controller.showImagePreview(null, false)
            return true
        }
        return false
    }

    /**
     * Adds delta to the current offset and clamps the sum to the anchor range. Example with
     * anchors 0 to 500: offset 480 plus 40 becomes 500. With an empty anchor map both bounds are
     * NaN and coerceIn returns the sum unclamped, so an unset offset plus 10 gives 10.
     */
    fun `newOffsetForDelta$material3_release`(delta: Float): Float {
        val offsetState = mStoriesInsetsObservable as MutableFloatState
        val newOffset = (if (offsetState.floatValue.isNaN()) 0.0f else offsetState.floatValue) + delta
        val min = getAnchors().anchors.values.minOrNull() ?: Float.NaN
        val max = getAnchors().anchors.values.maxOrNull() ?: Float.NaN
        return newOffset.coerceIn(min, max)
    }

    /**
     * Applies one assistant answer to the cloud items in a fixed order. It may animate and
     * collapse the sheet, resets the div content, scans directives, sets the peek flags, updates
     * suggests and text, shows the footer and expanding parts, adds the cards, and finally stores
     * the answer.
     */
    fun onAnswer(answer: Answer, collapse: Boolean, animate: Boolean) {
        val textItem = mStoriesPagerScrollerInstance as TextContentItem
        val divItem: DivContentItemBase = mStoriesAnimatorFactoryInstance as DivContentItem
        val compact = (mReporter as ax1).d
        if (animate) {
            val state = (mStoriesInsetsObservable as AliceCloud2Behavior).state
            // Content changes are animated only when animation is requested, the behavior is in
            // state 3 or 4, and no directive is named "type".
            if (state == 4 || state == 3) {
                if (answer.directives.none { it.mName == "type" }) {
                    (mActivity as ImageLoader.Builder).animateContentChanges()
                }
            }
        }
        if (collapse) {
            val bottomSheetBehavior = (mStoriesViewControllerInstance as AliceCloud2BehaviorController).bottomSheetBehavior
            val state = bottomSheetBehavior.state
            // The sheet is forced to state 4 only while it is in neither state 1 nor state 2. In
            // those two states the collapse request is ignored.
            if (state != 1 && state != 2) {
                bottomSheetBehavior.setStateInternal(4)
            }
        }
        // The div content is reset before anything else is added, so cards from the previous
        // answer never remain next to the new ones.
        divItem.resetInternal(false)
        val directives = answer.directives
        val cards = answer.cards
        var showsCloudUi = false
        var hasScreenDirective = false
        var suppressText = false
        var suppressSuggests = false
        for (directive in directives) {
            // Flags are only ever set, so directive order does not matter. Ordinal 0 counts as a
            // screen directive, and the "cloud_ui" screen id also turns off card rendering.
            // Ordinals 39 and 44 skip the suggests and text updates below.
            when (directive.mKind.ordinal) {
                0 -> {
                    if (directive.screenId == "cloud_ui") {
                        showsCloudUi = true
                    }
                    hasScreenDirective = true
                }
                39 -> suppressSuggests = true
                44 -> suppressText = true
            }
        }
        // Div cards count only in compact mode without the cloud screen. A card counts if it has
        // either kind of div content.
        val hasDivCards = compact && !showsCloudUi &&
            cards.any { it.div2Content != null || it.divContent != null }
        val peekHeightController = mStoriesProvider as AliceCloud2PeekHeightController
        peekHeightController.showCollapsed = compact || showsCloudUi || hasScreenDirective
        // showOnlyText is switched off from the second answer on, or on the first answer when it
        // carries div cards. When neither holds, the flag keeps whatever value it already had.
        if (mRotationConfig != null || hasDivCards) {
            peekHeightController.showOnlyText = false
        }
        peekHeightController.showMinimumContent = false
        if (!suppressSuggests) {
            val suggestsItem = mStoriesPagerViewProviderInstance as SuggestsContentItem
            // Each suggest becomes a button item whose click lambda captures its action. The
            // filtering and lowercasing below keep that action list as it is.
            val items = answer.suggests.map { action ->
                SuggestRecyclerItem(action.text, `AdViewController$$ExternalSyntheticLambda3`(action, 8), false)
            }
            // Feedback buttons and search suggests are not shown as buttons.
            val filtered = items.filter { item ->
                val title = item.title
                // Items with empty titles are dropped, as are two exact titles and one title
                // prefix, so the remaining list may be empty.
                title.isNotEmpty() && title != "\ud83d\udc4e" && title != "\ud83d\udc4d" &&
                    !title.startsWith("\ud83d\udd0d")
            }
            val lowered = filtered.map { item ->
                var title = item.title
                if (title.isNotEmpty()) {
                    // Only the first character is lowercased, with Locale.ROOT so the result does
                    // not depend on the device language. For example, "Weather today" becomes
                    // "weather today".
                    title = title[0].toString().lowercase(Locale.ROOT) + title.substring(1)
                }
                SuggestRecyclerItem(title, item.directivesList, false)
            }
            suggestsItem.updateButtons(lowered)
            // Once singleLine is true it stays true across answers, because it is only ever
            // combined with OR.
            suggestsItem.singleLine = suggestsItem.singleLine || showsCloudUi
        }
        textItem.answeredOnce = true
        textItem.updateMinimumContent()
        if (!suppressText) {
            // The first non-div card with non-empty text wins. When there is none, the text shown
            // before this answer stays.
            val text = cards.firstOrNull { card ->
                card.type != "div" && card.type != "div2" && card.text.isNotEmpty()
            }?.text
            if (text != null) {
                textItem.replaceCurrentText(text, false)
            }
        }
        // The footer is made visible only outside compact mode. This method never hides it again.
        if (!compact) {
            (mStoriesPagerViewControllerInstance as FooterDivContentItem).footerDivContainer.visibility = View.VISIBLE
        }
        val expandingItem = (mStoriesVisibilityObservableInstance as Optional<*>).value
        if (expandingItem != null) {
            (expandingItem as ExpandingDivContentItem).container.visibility = View.VISIBLE
        }
        // Every card, text cards included, goes to the div item unless the cloud screen was
        // requested. In that case nothing is added.
        for (card in cards) {
            if (!showsCloudUi) {
                divItem.addCard(card, false)
            }
        }
        // Stored last so that the next call's showOnlyText check knows an earlier answer exists.
        mRotationConfig = answer
    }

    /**
     * Releases the web panel. It drops the logger, detaches the stored observer and clears its
     * slot, then destroys the page API unless its web contents are already destroyed, so a second
     * call does not destroy it twice.
     */
    fun `release$lib_slidepanel`() {
        (mStoriesPagerViewControllerInstance as PayloadRetriever).logger = null
        val observer: WebContentsObserver? = mRotationConfig as `MediaSessionHelper$4`?
        observer?.observe(null)
        mRotationConfig = null
        if (!getWebViewPageApi().mWebContentsSafeWrapper.isDestroyed) {
            getWebViewPageApi().destroy()
        }
    }

    /**
     * Resolves every colour and drawable again from the given context and applies them, so passing
     * a context with another configuration recolours the form in place. The email text colour
     * follows the current validator state when the call is made.
     */
    fun reloadResources(binding: FeedbackFormDetailsBinding, context: Context) {
        val textColor = context.getColor(R.color.palette_united_common_text_and_icon_primary_thematic)
        val strokeColor = context.getColor(R.color.feedback_form_color_applied_stroke)
        val hintTextColors = context.getColorStateList(R.color.feedback_form_text_hint_color)
        val accentColor = context.getColor(R.color.feedback_form_accent_color_searchapp)

        binding.feedbackFormSenderPrefix.setTextColor(textColor)
        val feedbackFormInput: TextView = binding.feedbackFormInput
        feedbackFormInput.setTextColor(textColor)
        val feedbackFormEmailInput: TextView = binding.feedbackFormEmailInput
        feedbackFormEmailInput.setHintTextColor(hintTextColors)
        feedbackFormInput.setHintTextColor(hintTextColors)
        binding.feedbackFormFooterDisclaimer.setTextColor(
            context.getColor(R.color.feedback_form_color_text_and_icon_tertiary)
        )
        binding.feedbackFormEmailDivider.setBackgroundColor(strokeColor)
        binding.feedbackFormAttachmentDivider.setBackgroundColor(strokeColor)
        binding.feedbackFormFooterDivider.setBackgroundColor(strokeColor)
        feedbackFormInput.textCursorDrawable?.setTint(accentColor)
        feedbackFormEmailInput.textCursorDrawable?.setTint(accentColor)
        val hasEmailError = (mStoriesAnimatorFactoryInstance as FeedbackFormStateController).stateFlow.value
            .validatorState.hasEmailError
        feedbackFormEmailInput.setTextColor(
            context.getColor(
                if (hasEmailError) R.color.feedback_form_error_color
                else R.color.palette_united_common_text_and_icon_primary_thematic
            )
        )

        val controller = (mStoriesPagerScrollerInstance as Lazy<*>).get() as FeedbackImagePreviewController
        val previewBinding: YpayViewCardInputBinding = controller.viewProvider.binding.feedbackFormImagePreview
        val previewRoot: View = previewBinding.rootView as ConstraintLayout
        previewRoot.setBackgroundColor(context.getColor(R.color.feedback_form_background_primary))
        (previewBinding.ypayNfcIcon as ImageView)
            .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.feedback_form_close_32))
    }

    /**
     * Returns the offset once it has been set. For the NaN case the message is passed to m$2, and
     * 0 is returned only if that call returns.
     */
    fun requireOffset(): Float {
        val offsetState = mStoriesInsetsObservable as MutableFloatState
        if (!offsetState.floatValue.isNaN()) {
            return offsetState.floatValue
        }
        `mx$$ExternalSyntheticLambda0`.`m$2`(
            "The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?"
        )
        return 0.0f
    }

    /**
     * Writes through Compose state, so snapshot readers of the current value observe the change.
     */
    fun setCurrentValue(value: Any?) {
        (mStoriesPagerAdapterInstance as MutableState<Any?>).value = value
    }

    /**
     * Writing null clears the target. The targeted anchoredDrag does this in its finally block.
     */
    fun setDragTarget(target: Any?) {
        (mReporter as MutableState<Any?>).value = target
    }
}
