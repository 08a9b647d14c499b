/*
 * A single two-argument function object whose behaviour is fixed by an integer id given at
 * construction, together with three captured values. invoke casts those values and its two
 * arguments to the types one branch needs, then runs that branch. The branches add a string to a
 * preference string set, re-enter composables, wire a results tab into a store actor, update
 * autoscroll centering from tracked bounds, and render the browser bottom controls. The only state
 * changed outside the captured objects is the boolean flag of branch 0. The views, stores and
 * scopes touched by the other branches are all reached through the captured values.
 */
package com.yandex.xplat.xflags

import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.core.os.childSupervisorScope
import androidx.pdf.util.PreconditionsApp
import androidx.pdf.util.ZoomUtilsApp
import androidx.pdf.utils.AnimatedContent

import coil.util.DrawableUtilsApp as DrawableUtils

import com.galraro.slab.`SlabSlot$attachToWrapper$2`
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.yazeka.browsing.LinkType
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.music.view.MusicBarSwitch
import com.yandex.passport.sloth.ui.`SlothComposeZeroPageKt$$ExternalSyntheticLambda1`
import com.yandex.pay.preferences.BroPayPreferences
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior
import com.yandex.smartcamera.divpro.wrapper.`DivProFullscreenPresenter$$ExternalSyntheticLambda1`
import com.yandex.smartcamera.multimodal.arch.`InputDialogFeatureKt$special$$inlined$map$1`
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.multiplatform.arch.SwitchStore
import com.yandex.smartcamera.search.multimodal.MultimodalView
import com.yandex.smartcamera.search.tracking.`ResultsCombiner$1`
import com.yandex.smartcamera.search2.data.`Tabs$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.search2.di.`BaseModule$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.search2.freeze.arch.BottomSheetContent
import com.yandex.smartcamera.search2.freeze.homework.`HomeworkResultsViewController$enable$2`
import com.yandex.smartcamera.search2.freeze.search.SearchJsApi
import com.yandex.smartcamera.search2.freeze.search.`SearchResultsViewController$$ExternalSyntheticLambda1`
import com.yandex.smartcamera.search2.freeze.search.`SearchResultsViewController$enable$$inlined$self$1`
import com.yandex.smartcamera.search2.freeze.search.`SearchResultsViewController$enable$3`
import com.yandex.smartcamera.search2.freeze.text.`TextFeature$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.search2.freeze.view.ResultsViewController
import com.yandex.smartcamera.search2.freeze.view.`ResultsViewController$$ExternalSyntheticLambda19`
import com.yandex.smartcamera.search2.freeze.view.`ResultsViewController$$ExternalSyntheticLambda2`
import com.yandex.smartcamera.search2.freeze.view.`ResultsViewController$$ExternalSyntheticLambda32`
import com.yandex.smartcamera.text.CheckSelectionFunctionRef
import com.yandex.xplat.payment.sdk.`NspkBackendApi$$ExternalSyntheticLambda0`
import com.yandex.yazeka.browsercontrols.bottom.redesigned.root.YazekaRedesignedBottomControlViewModel
import com.yandex.yazeka.browsercontrols.common.theme.BrowserControlsThemeColors
import com.yandex.yazeka.browsercontrols.common.theme.LocalBrowserControlsThemeColors
import com.yandex.yazeka.browsercontrols.top.root.YazekaTopControlRootViewModel

import flex.parser.DecoderError

import io.ktor.events.Events
import io.ktor.http.ExternalLinksYazekaBrowserTopControl
import io.noties.markwon.RegistryImpl

import kotlin.jvm.internal.Ref
import kotlin.reflect.InnerYazekaBrowserBottomControl

import kotlinx.coroutines.flow.`FlowKt__MergeKt$flatMapConcat$$inlined$map$1`
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.internal.ContextScope

import okio.internal.`ZipFilesKt$$ExternalSyntheticLambda0`

import org.zaldaren.compound.`MviStore$createIntentHandler$1`

import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * Shared two-argument lambda; the captured values and the body are chosen by the class id.
 */
class `DefaultExposedFlagLogs$$ExternalSyntheticLambda0` : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Ids 0 to 6 each have their own body, and any other value runs
     * the final top-control branch. It is set once in the constructor, so a given instance always
     * runs the same body.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * f$0, f$1 and f$2 hold the three captured values in constructor order. Each branch casts them
     * to its own types, so an instance built with values of other types fails with
     * ClassCastException when invoked.
     */
    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$2`: Any?

    constructor(first: Any?, second: Any?, function: Function1<*, *>, ignored: Int, classId: Int) {
        // The function argument becomes the third captured value. The Int parameter named ignored
        // is never read.
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = function
    }

    constructor(first: Any?, second: Any?, third: Any?, classId: Int) {
        // Same field layout as the other constructor, but any value is accepted as the third
        // capture.
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = third
    }

    /**
     * Returns Unit for every id except 2, which returns the built actor or null. p1 is not read by
     * id 3, and p2 is not read by ids 1, 5 and the default branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val events = `f$0` as Events
                val ref = `f$1` as Ref.BooleanRef
                val vertex = `f$2` as VersionVertex
                val value = p1 as String
                val key = p2 as String
                // The handlers object of the captured Events is expected to be a
                // BroPayPreferences, whose preferences supply the stored string set.
                val handlers = events.handlers as BroPayPreferences
                val set = LinkedHashSet<String>()
                // Reads the set stored under key, with an empty set as the default, and copies it
                // with toMutableSet, so changes below go to a new set and not to the one
                // preferences returned.
                val set1 = (handlers.preferences.getStringSet(key, set) as Iterable<String>).toMutableSet()
                // Worked example: with {"b"} stored and value "a", the set {"b", "a"} is put under
                // key and ref becomes true. Calling again with "b" writes nothing and leaves ref
                // as it was.
                if (!set1.contains(value)) {
                    // ref is only ever set to true here, so after several calls it tells whether
                    // any call added a value.
                    ref.element = true
                    set1.add(value)
                    (vertex.value as SharedPreferences.Editor).putStringSet(key, set1)
                }
                return Unit
            }
            1 -> {
                val store = `f$0` as Store
                val impl = `f$1` as SnapshotMutableIntStateImpl
                val function = `f$2` as Function1<*, *>
                val composer = p1 as Composer
                // Re-enters MultimodalView with the captured store, int state and function, using
                // p1 as the composer and flags from updateChangedFlags(1).
                MultimodalView(store, impl, function, composer, AnchoredGroupPathApp.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val controller = `f$0` as ResultsViewController
                val scope = `f$1` as ContextScope
                val store = `f$2` as Store
                val builder = p1 as SwitchStore.CaseStoreActorBuilder
                val content = p2 as BottomSheetContent.TabContent
                // actor stays null only for content that is none of Search, Homework, Text or the
                // None value.
                val actor: SwitchStore.CaseStoreActor?
                if (content is BottomSheetContent.TabContent.Search) {
                    // Search, Homework and Text each create a new child scope from scope on every
                    // call. Their sub-store and collectors live in it, and it is handed to the
                    // actor that is returned.
                    val scope1 = childSupervisorScope(scope)
                    // ifLet derives the Search sub-store from store, keyed on this content, with
                    // one Lens and Prism pair.
                    val store1 = DrawableUtils.ifLet(store, content,
                            `ResultsViewController$$ExternalSyntheticLambda2`(16),
                            Lens(`ResultsViewController$$ExternalSyntheticLambda2`(17),
                            `ResultsViewController$$ExternalSyntheticLambda2`(18)),
                            Prism(`BaseModule$$ExternalSyntheticLambda0`(28),
                            `BaseModule$$ExternalSyntheticLambda0`(29)), scope1)
                    val contentContainer = controller.contentContainer
                    val searchResultsViewController = controller.searchResultsViewController
                    // Reading value of the lazy view delegate creates the search view on first
                    // access and returns the same view afterwards. That view is added to the
                    // shared content container.
                    contentContainer.addView((searchResultsViewController.`view$delegate` as Lazy<*>).value as View)
                    val contentContainer1 = controller.contentContainer
                    val resultsLayout = controller.resultsViewHolder.resultsLayout
                    val searchJsApi = searchResultsViewController.searchJsApi
                    // The JS bridge gets the web content view first. Its multimodal caller is then
                    // bound to callSmartCameraFun on this same searchJsApi instance.
                    searchJsApi.webView = searchResultsViewController.webContentView
                    searchJsApi.multimodalJsApi.jsApiCaller = `SlabSlot$attachToWrapper$2`(3, searchJsApi,
                            SearchJsApi::class.java, "callSmartCameraFun",
                            "callSmartCameraFun(Ljava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V",
                            0, 16)
                    // Scroll events from the web content view go to the controller's
                    // webviewScrollListener.
                    searchResultsViewController.webContentView
                            .addOnScrollListener(searchResultsViewController.webviewScrollListener)
                    searchResultsViewController.ensureWebViewOverlayVisible()
                    // store2 narrows store1 in two steps, each with its own Lens and Prism pair,
                    // and both steps live in scope1.
                    val store2 = store1.scope(Lens(`TextFeature$$ExternalSyntheticLambda0`(12),
                            `TextFeature$$ExternalSyntheticLambda0`(13)),
                            Prism(`SearchResultsViewController$enable$$inlined$self$1`.INSTANCE,
                            `SearchResultsViewController$enable$$inlined$self$1`.`INSTANCE$1`), scope1)
                            .scope(Lens(`TextFeature$$ExternalSyntheticLambda0`(14),
                            `TextFeature$$ExternalSyntheticLambda0`(15)),
                            Prism(`SearchResultsViewController$enable$$inlined$self$1`.`INSTANCE$2`,
                            `SearchResultsViewController$enable$$inlined$self$1`.`INSTANCE$3`), scope1)
                    // Both JS handlers are bound to store1. The block started below receives
                    // store1 and store2 together with the container and results layout.
                    searchJsApi.handler = DecoderError(store1, searchResultsViewController.resultsViewHolder)
                    searchResultsViewController.mmJsApi.handler = AdvanceViewPool(29, store1,
                            `SearchResultsViewController$$ExternalSyntheticLambda1`(searchResultsViewController, 5))
                    DecoderError(store2, scope1,
                            `SlothComposeZeroPageKt$$ExternalSyntheticLambda1`(searchResultsViewController,
                            store1, scope1, contentContainer1, resultsLayout, store2))
                    val freezeScope = searchResultsViewController.freezeScope
                    val webUrlJob = searchResultsViewController.webUrlJob
                    // Start watching the freeze state only if no watcher is running yet.
                    if (webUrlJob == null || !webUrlJob.isActive) {
                        // The freeze watchers use the controller's freezeStore and freezeScope,
                        // not the per-call scope1.
                        val store3 = searchResultsViewController.freezeStore.scope(Lens(`TextFeature$$ExternalSyntheticLambda0`(10),
                                `TextFeature$$ExternalSyntheticLambda0`(11)),
                                Prism(`BaseModule$$ExternalSyntheticLambda0`(28),
                                `BaseModule$$ExternalSyntheticLambda0`(29)), freezeScope)
                        val states = store3.states
                        // distinctUntilChanged passes a mapped state to the intent handler only
                        // when it differs from the previous one. This job is kept in webUrlJob, so
                        // the guard above can see it on later calls.
                        val flow = `InputDialogFeatureKt$special$$inlined$map$1`(states, 18).distinctUntilChanged()
                        val handler = `MviStore$createIntentHandler$1`(searchResultsViewController, store3, null, 16)
                        searchResultsViewController.webUrlJob = `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(14,
                                flow, handler).launchIn(freezeScope)
                        // drop(1) skips the first distinct value, so the combiner only sees
                        // changes made after collection starts. This second job is not stored in
                        // webUrlJob.
                        val changes = `InputDialogFeatureKt$special$$inlined$map$1`(states, 19).distinctUntilChanged().drop(1)
                        val combiner = `ResultsCombiner$1`(searchResultsViewController, null, 20)
                        `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(14, changes, combiner).launchIn(freezeScope)
                    }
                    // Theme updates are collected in scope1, so they follow the tab's scope, while
                    // the freeze watchers above follow freezeScope.
                    val darkTheme = ZoomUtilsApp.darkThemeState(searchResultsViewController.themeProvider)
                    val themeHandler = `SearchResultsViewController$enable$3`(searchResultsViewController, null, 0)
                    `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(14, darkTheme, themeHandler).launchIn(scope1)
                    // The actor receives the controller and scope1. The Search branch passes 1 and
                    // the Homework branch passes 0 to the same actor type.
                    actor = builder.actor(`ResultsViewController$$ExternalSyntheticLambda32`(controller, scope1, 1))
                } else if (content is BottomSheetContent.TabContent.Homework) {
                    // Homework follows the Search steps with its own controller. It has no JS
                    // bridge setup and starts only one freeze watcher.
                    val scope1 = childSupervisorScope(scope)
                    val store1 = DrawableUtils.ifLet(store, content,
                            `ResultsViewController$$ExternalSyntheticLambda2`(13),
                            Lens(`ResultsViewController$$ExternalSyntheticLambda2`(14),
                            `ResultsViewController$$ExternalSyntheticLambda2`(15)),
                            Prism(`BaseModule$$ExternalSyntheticLambda0`(20),
                            `BaseModule$$ExternalSyntheticLambda0`(25)), scope1)
                    val contentContainer = controller.contentContainer
                    val homeworkResultsViewController = controller.homeworkResultsViewController
                    // The homework view is created lazily on first access and added to the same
                    // content container as the search view.
                    contentContainer.addView((homeworkResultsViewController.`view$delegate` as Lazy<*>).value as View)
                    val contentContainer1 = controller.contentContainer
                    homeworkResultsViewController.ensureWebViewOverlayVisible()
                    DecoderError(store1, scope1,
                            `ZipFilesKt$$ExternalSyntheticLambda0`(homeworkResultsViewController, scope1,
                            contentContainer1, store1, 24))
                    val freezeScope = homeworkResultsViewController.freezeScope
                    val webUrlJob = homeworkResultsViewController.webUrlJob
                    // Start watching the freeze state only if no watcher is running yet.
                    if (webUrlJob == null || !webUrlJob.isActive) {
                        // The freeze sub-store uses the same Prism pair as the ifLet above, with a
                        // Lens pair of its own.
                        val store2 = homeworkResultsViewController.freezeStore.scope(Lens(`TextFeature$$ExternalSyntheticLambda0`(7),
                                `TextFeature$$ExternalSyntheticLambda0`(8)),
                                Prism(`BaseModule$$ExternalSyntheticLambda0`(20),
                                `BaseModule$$ExternalSyntheticLambda0`(25)), freezeScope)
                        val states = store2.states
                        // Mapped homework states reach the intent handler only when they change,
                        // and the job is recorded in webUrlJob for the guard above.
                        val flow = `InputDialogFeatureKt$special$$inlined$map$1`(states, 13).distinctUntilChanged()
                        val handler = `MviStore$createIntentHandler$1`(homeworkResultsViewController, store2, null, 9)
                        homeworkResultsViewController.webUrlJob = `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(14,
                                flow, handler).launchIn(freezeScope)
                    }
                    // As with Search, theme changes are collected in the per-call scope1.
                    val darkTheme = ZoomUtilsApp.darkThemeState(homeworkResultsViewController.themeProvider)
                    val themeHandler = `HomeworkResultsViewController$enable$2`(homeworkResultsViewController, null, 0)
                    `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(14, darkTheme, themeHandler).launchIn(scope1)
                    actor = builder.actor(`ResultsViewController$$ExternalSyntheticLambda32`(controller, scope1, 0))
                } else if (content is BottomSheetContent.TabContent.Text) {
                    // Text attaches no view here and starts no freeze or theme collectors. The
                    // text controller and container go to the block started with store1 and
                    // scope1.
                    val scope1 = childSupervisorScope(scope)
                    val store1 = DrawableUtils.ifLet(store, content,
                            `ResultsViewController$$ExternalSyntheticLambda2`(10),
                            Lens(`ResultsViewController$$ExternalSyntheticLambda2`(11),
                            `ResultsViewController$$ExternalSyntheticLambda2`(12)),
                            Prism(`TextFeature$$ExternalSyntheticLambda0`(3),
                            `TextFeature$$ExternalSyntheticLambda0`(4)), scope1)
                    val textResultsViewController = controller.textResultsViewController
                    val contentContainer = controller.contentContainer
                    DecoderError(store1, scope1,
                            `ZipFilesKt$$ExternalSyntheticLambda0`(scope1, store1, textResultsViewController,
                            contentContainer, 25))
                    // The Text actor is built from scope1 alone.
                    actor = builder.actor(`ResultsViewController$$ExternalSyntheticLambda19`(scope1, 1))
                } else if (content == BottomSheetContent.TabContent.None) {
                    actor = builder.actor(`Tabs$$ExternalSyntheticLambda0`(5))
                } else {
                    // Any other content ends with this call and a null result.
                    `bl0$$ExternalSyntheticLambda0`.m()
                    actor = null
                }
                return actor
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val function = `f$0` as (Any?) -> Any?
                val impl = `f$1` as RegistryImpl
                val view: View = `f$2` as TrackingResultsView
                // p1 is not read. The bounds in p2 are handed to the captured function first, then
                // used for the viewport.
                val bounds = p2 as RectF
                function.invoke(bounds)
                // halfHeight is half the tracking view's height, truncated by toInt below: a
                // height of 301 gives 150.5 and a centerPoint of 150.
                val halfHeight = view.height / 2.0f
                val rect = Rect()
                // roundOut widens to the enclosing integer rectangle: RectF(1.2, 3.7, 10.1, 20.5)
                // becomes Rect(1, 3, 11, 21).
                bounds.roundOut(rect)
                val pending = impl.pending as AutoscrollBehavior
                val centerPoint = halfHeight.toInt()
                // With scrolling disabled, the center point is cleared and centeringType is left
                // unchanged. With it enabled, the point is set, the type is set to 1 and the
                // centering is recomputed with false.
                if (!pending.scrollingEnabled) {
                    pending.centerPoint = null
                } else {
                    pending.centerPoint = centerPoint
                    pending.centeringType = 1
                    pending.updateCentering(false)
                }
                // viewportBounds is assigned in both cases, after any centering update.
                pending.viewportBounds = rect
                return Unit
            }
            4 -> {
                // The view model is read through listener.get() only while rendering, once per
                // rendered pass.
                val listener = (`f$0` as MusicBarSwitch).listener as `Yatagan$FeedSdkComponent$DoubleCheck`
                val state = `f$1` as State<*>
                val state1 = `f$2` as State<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                // changed is false only when the low two bits of p2 equal 2: p2 = 2 gives false,
                // and 0, 1 or 3 give true. flags keeps bit 0. shouldExecute uses both to decide
                // between running the body and skipping it.
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    // Both bottom controls share one modifier that wraps the content size and
                    // paints backgroundPrimary, read from LocalBrowserControlsThemeColors.
                    val modifier = Modifier.wrapContentSize().background(
                            (impl.consume(LocalBrowserControlsThemeColors) as BrowserControlsThemeColors).backgroundPrimary,
                            RectangleShape)
                    // The LinkType ordinal picks the control. Ordinal 1 renders the inner control.
                    // Ordinals 0 and 2 fall through to the external control below. Any other
                    // ordinal ends in a throw.
                    val ordinal = (state.value as LinkType).ordinal
                    val policy = Composer.Empty
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            impl.startReplaceGroup(899577723)
                            val model = listener.get() as YazekaRedesignedBottomControlViewModel
                            val changedInstance = impl.changedInstance(model)
                            var remembered = impl.rememberedValue()
                            // The event callback is rebuilt and remembered only when the model
                            // instance changed or nothing was remembered yet. Recompositions with
                            // the same model therefore pass the same function object.
                            if (changedInstance || remembered === policy) {
                                val onEvent = CheckSelectionFunctionRef(1, model,
                                        YazekaRedesignedBottomControlViewModel::class.java, "onEventSent",
                                        "onEventSent(Lcom/yandex/yazeka/browsercontrols/bottom/redesigned/root/YazekaRedesignedBottomControlViewModel\$Event;)V",
                                        0, 28)
                                impl.updateRememberedValue(onEvent)
                                remembered = onEvent
                            }
                            InnerYazekaBrowserBottomControl(0, impl, modifier, remembered as Function1<*, *>)
                            // Each replace group opened here is closed with end(false) before the
                            // branch returns.
                            impl.end(false)
                            return Unit
                        }
                        if (ordinal != 2) {
                            throw `PlayerSpeed$EnumUnboxingLocalUtility`.m(-1217909083, impl, false)
                        }
                    }
                    impl.startReplaceGroup(899912616)
                    // The external control also takes the current value of state1 as its
                    // view-model state.
                    val value = state1.value as YazekaRedesignedBottomControlViewModel.State
                    val model = listener.get() as YazekaRedesignedBottomControlViewModel
                    val changedInstance = impl.changedInstance(model)
                    var remembered = impl.rememberedValue()
                    if (changedInstance || remembered === policy) {
                        val onEvent = CheckSelectionFunctionRef(1, model,
                                YazekaRedesignedBottomControlViewModel::class.java, "onEventSent",
                                "onEventSent(Lcom/yandex/yazeka/browsercontrols/bottom/redesigned/root/YazekaRedesignedBottomControlViewModel\$Event;)V",
                                0, 29)
                        impl.updateRememberedValue(onEvent)
                        remembered = onEvent
                    }
                    PreconditionsApp.ExternalYazekaBrowserBottomControl(value, modifier, remembered as Function1<*, *>,
                            impl, 0)
                    impl.end(false)
                } else {
                    // When shouldExecute is false, the group is skipped and nothing new is
                    // emitted.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val state = `f$0` as YazekaRedesignedBottomControlViewModel.State
                val modifier = `f$1` as Modifier
                val function = `f$2` as Function1<*, *>
                val composer = p1 as Composer
                // Re-enters ExternalYazekaBrowserBottomControl with the captured state, modifier
                // and callback. p2 is not read.
                PreconditionsApp.ExternalYazekaBrowserBottomControl(state, modifier, function, composer,
                        AnchoredGroupPathApp.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val state = `f$0` as State<*>
                val logger = `f$1` as FlagsLogger
                val state1 = `f$2` as State<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    val modifier = Modifier.wrapContentSize().background(
                            (impl.consume(LocalBrowserControlsThemeColors) as BrowserControlsThemeColors).backgroundPrimary,
                            RectangleShape)
                    // Unlike id 4, this branch does not switch on the LinkType itself. It hands
                    // the value to AnimatedContent as the target state.
                    val value = state.value as LinkType
                    var remembered = impl.rememberedValue()
                    // The function given to AnimatedContent is created only when nothing is
                    // remembered yet, and is reused on every later recomposition.
                    if (remembered === Composer.Empty) {
                        remembered = `NspkBackendApi$$ExternalSyntheticLambda0`(27)
                        impl.updateRememberedValue(remembered)
                    }
                    // The animated content is a remembered composable lambda that captures logger,
                    // modifier and state1.
                    AnimatedContent(value, null, remembered as Function1<*, *>, null, null, null,
                            rememberComposableLambda(777497897, impl,
                            `DivProFullscreenPresenter$$ExternalSyntheticLambda1`(logger, modifier, state1, 2)),
                            impl, 1573248, 58)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val state = `f$0` as YazekaTopControlRootViewModel.State
                val modifier = `f$1` as Modifier
                val function = `f$2` as Function1<*, *>
                val composer = p1 as Composer
                // Every id outside 0 to 6 lands here and re-enters
                // ExternalLinksYazekaBrowserTopControl with the captured values. p2 is not read.
                ExternalLinksYazekaBrowserTopControl(state, modifier, function, composer,
                        AnchoredGroupPathApp.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
