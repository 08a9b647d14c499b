/*
 * Runs one of many small actions, chosen by the integer classId fixed at construction, each time
 * the instance is invoked with a single argument. The captured result object is the target and the
 * invoke argument is its input. Each branch casts both values to the types it needs and makes one
 * call or a short sequence of calls on the target. Most branches return Unit, a few compute a
 * Boolean and one builds a new object. The instance keeps no mutable state of its own, so every
 * effect lands on the captured target.
 */
package io.ktor.client

import android.view.MotionEvent
import android.view.ViewGroup

import androidx.compose.ui.node.`NodeCoordinator$drawBlock$1$1`
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.work.`JobListenableFuture$1`

import coil.util._Collections

import com.yandex.div.DivAction
import com.yandex.div.DivSizeTrait
import com.yandex.div.core.dagger.`Yatagan$DivKitComponent`
import com.yandex.div.core.expression.local.RuntimeTree.RuntimeNode
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.core.expression.variables.VariableControllerImpl
import com.yandex.div.core.player.DivPlayer
import com.yandex.div.core.view2.Binding
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.debugview.DebugView
import com.yandex.div.core.view2.debugview.DebugViewModel
import com.yandex.div.core.view2.divs.pager.DivPagerAdapter
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.divs.widgets.ParentScrollRestrictor
import com.yandex.div.core.view2.errors.`ErrorCollector$$ExternalSyntheticLambda0`
import com.yandex.div.core.view2.errors.ErrorVisualMonitor
import com.yandex.div.data.Variable
import com.yandex.div.internal.util.UiThreadHandler
import com.yandex.div.internal.util.UiThreadHandlerImpl
import com.yandex.div.internal.widget.indicator.IndicatorsStripDrawer.Indicator
import com.yandex.divpro.DismissSource.Swipe
import com.yandex.divpro.core.ScreenController
import com.yandex.divpro.stories.DivStoriesViewController
import com.yandex.divpro.widgets.WidgetsState
import com.yandex.divpro.widgets.WidgetsStatesStorage
import com.yandex.quark.files.QuarkDirsImpl

import flex.engine.ui.scaffold.ScaffoldUpdate

import io.ktor.client.engine.okhttp.OkHttpEngine

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Job

import okhttp3.ResponseBody

/**
 * One Function1 that picks its behaviour by classId; result is the captured receiver and the
 * argument is cast per branch, so a receiver or argument of the wrong type for the chosen id
 * throws ClassCastException. Ids without a branch fall through to the job branch.
 */
public class HttpClientLambda(public val result: Any?, public val classId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Cut: the (DivImageBinder, DivImageView) constructor served only the cut kind 11.

    override fun invoke(cause: Any?): Any {
        // The id is read on each call and every branch returns before the when ends, so exactly
        // one action runs per invocation. The declared Any result is Unit for most ids, a Boolean
        // for ids 20 and 24, and a new QuarkDirsImpl for id 21.
        when (this.classId) {
            0 -> {
                val okHttpEngine = result as OkHttpEngine
                // The throwable is cast only to check its type; the engine is closed whatever the
                // cause, including null.
                val cause = cause as Throwable?

                okHttpEngine.close()
                return Unit
            }
            1 -> {
                val callback = result as `JobListenableFuture$1`
                val target = cause as RuntimeNode

                // Only the node's runtime reaches the callback; the node itself is not kept.
                callback.invoke(target.runtime)
                return Unit
            }
            2 -> {
                val variable = result as Variable
                val cause = cause as Variable

                // The incoming object is passed whole to setValue on the captured variable, so the
                // argument must already be a Variable and not a raw value.
                variable.setValue(cause)
                return Unit
            }
            3 -> {
                val controller = result as DivVariableController
                val cause = cause as String?

                for (observer in controller.externalVariableRequestObservers) {
                    // Observers are called in the collection's iteration order with the same name,
                    // and a null name is forwarded as is rather than filtered out.
                    observer.invoke(cause)
                }
                return Unit
            }
            4 -> {
                val controller = result as VariableControllerImpl
                val cause = cause as Variable

                controller.notifyVariableChanged(cause)
                return Unit
            }
            5 -> {
                val sizeTrait = result as DivSizeTrait
                val motionEvent = cause as MotionEvent

                val scaffoldUpdate = sizeTrait.value as ScaffoldUpdate
                // The refreshing flag is set before the event is dispatched, so whatever handles
                // the event already sees the refreshing state.
                scaffoldUpdate.refreshing = true
                scaffoldUpdate.dispatchMotionEvent(motionEvent)
                return Unit
            }
            6 -> {
                val tracker = result as DivVisibilityActionTracker
                val map = cause as Map<*, *>?

                tracker.handler.removeCallbacksAndMessages(map)
                // The map serves as the removal token, and a null map is passed through unchanged.
                return Unit
            }
            7 -> {
                val debugViewModel = cause as DebugViewModel
                val debugView = result as DebugView

                val divView = debugView.divView
                val companion = UiThreadHandler.Companion
                synchronized(companion) {}
                // Only the main-thread path calls updateView directly. The other path passes the
                // section, the handle returned by enter, the view and the model to the posted
                // task, which is the only object that still holds the handle afterwards.
                if (UiThreadHandlerImpl.isMainThread()) {
                    DebugView.`_access$updateView`(debugView, debugViewModel)
                } else {
                    // Enter the binding critical section now and update the view later on the main thread
                    val section = (divView.`getViewComponent$div_release`() as `Yatagan$DivKitComponent`.Div2ComponentImpl.Div2ViewComponentImpl)
                        .cacheBindingCriticalSection()
                    val handle = section.enter()
                    companion.postOnMainThread(`NodeCoordinator$drawBlock$1$1`(section, handle, debugView, debugViewModel, 20))
                }
                return Unit
            }
            8 -> {
                val viewGroup = result as ViewGroup
                val cause = cause as Boolean

                // The flag goes straight to the helper; both true and false are applied, so this
                // sets the value rather than toggling it.
                _Collections.`applyClipChildren$BaseDivViewExtensionsKt__BaseDivViewExtensionsKt`(viewGroup, cause)
                return Unit
            }
            // Cut: kinds 9 to 14 were dead copies of the DivKit library's own widget property
            // setters (gif/image scale, grid columns, input/slider enabling, ellipsis); no file creates them.
            15 -> {
                val divPlayer = result as DivPlayer
                val muted = cause as Boolean

                divPlayer.setMuted(muted)
                return Unit
            }
            16 -> {
                val divPagerView = result as DivPagerView
                val cause = cause as Boolean

                // True installs ParentScrollRestrictor as the intercept listener, and false clears
                // it by passing null.
                divPagerView.setOnInterceptTouchEventListener(if (cause) ParentScrollRestrictor else null)
                return Unit
            }
            17 -> {
                // The position arrives as any Number and is truncated to Int, so a Long or Double
                // index is also accepted.
                val position = (cause as Number).toInt()
                // With five items, positions 0 and 4 get a limit of 1 and positions 1 to 3 get -1.
                // With one item, position 0 is both ends and gets 1. The pager view and adapter
                // are read from the action's logId and url fields by cast, so those fields must
                // hold them.
                val action = result as DivAction

                // Only the first and the last pages get a single offscreen page
                (action.logId as DivPagerView).getViewPager()
                    .setOffscreenPageLimit(
                        if (position != 0 && position != (action.url as DivPagerAdapter).itemsToShow.size - 1) -1 else 1
                    )
                return Unit
            }
            18 -> {
                val errorVisualMonitor = result as ErrorVisualMonitor
                val cause = cause as Binding

                val debugViewModelProvider = errorVisualMonitor.debugViewModelProvider
                // The tag is recorded and the previous subscription is closed before a new
                // collector is wired, so the provider keeps only one stored subscription.
                debugViewModelProvider.dataTag = cause.tag
                debugViewModelProvider.existingSubscription?.close()
                val errorCollector = debugViewModelProvider.errorCollectors.getOrCreate(cause.tag, cause.data)
                val updateOnErrors = debugViewModelProvider.updateOnErrors
                errorCollector.observers.add(updateOnErrors)
                // Errors are rebuilt and pushed to the observer once right away, so the model
                // reflects the current state without waiting for the next change.
                errorCollector.rebuildErrors()
                updateOnErrors.invoke(errorCollector.errors, errorCollector.warnings)
                // The stored closeable captures this collector and observer, and the next binding
                // closes it at the step above.
                debugViewModelProvider.existingSubscription =
                    `ErrorCollector$$ExternalSyntheticLambda0`(0, errorCollector, updateOnErrors)
                return Unit
            }
            19 -> {
                val pool = result as RecycledViewPool?
                val recyclerView = cause as RecyclerView

                // A null pool is passed to the RecyclerView as is.
                recyclerView.setRecycledViewPool(pool)
                return Unit
            }
            20 -> {
                val indicator = cause as Indicator

                // Returns true when the indicator's center lies outside the range, and the range
                // ends count as inside. With a range of 0f..100f, an offset of 120f gives true and
                // 50f gives false.
                return !(result as ClosedFloatingPointRange<Float>).contains(indicator.centerOffset)
            }
            21 -> {
                val screenController = result as ScreenController
                val cause = cause as Swipe

                // Builds and returns a new object from the controller and the swipe source.
                return QuarkDirsImpl(screenController, cause)
            }
            22 -> {
                val divStoriesViewController = result as DivStoriesViewController
                val cause = cause as Swipe

                // The screen controller is fetched through get() at call time and cast, then
                // hidden with the swipe as the dismiss source.
                ScreenController.`hide$default`(divStoriesViewController.screenController.get() as ScreenController, cause)
                return Unit
            }
            23 -> {
                val storage = result as WidgetsStatesStorage
                // The string argument is cast but not used, and the pass scans every stored state.
                val cause = cause as String?

                // Drop states whose flow has already been collected
                val staleStates = ArrayList<WidgetsState>()
                // Stale states are gathered first and then removed in one call, so the list is not
                // changed while it is being iterated.
                val states = storage.states
                for (state in states) {
                    if (state.flow.get() == null) {
                        staleStates.add(state)
                    }
                }
                if (!staleStates.isEmpty()) {
                    states.removeAll(staleStates)
                }
                return Unit
            }
            24 -> {
                val widgetsState = result as WidgetsState
                val innerWidgetsState = cause as WidgetsState

                // True when the other state's flow is null or both states share a placeId. With
                // placeIds 3 and 3 the result is true even if the flow is non-null.
                return innerWidgetsState.flow.get() == null || innerWidgetsState.placeId == widgetsState.placeId
            }
            // Cut: kind 25 was a dead copy of the HTTP client library's own plugin install; no file
            // creates it.
            26 -> {
                // A null body is allowed; the safe call skips close, and the throwable is ignored.
                val body = result as ResponseBody?
                val cause = cause as Throwable?

                body?.close()
                return Unit
            }
            // Cut: kinds 27 and 28 were dead copies of the HTTP client library's own request-lifecycle
            // handlers; no file creates them.
            else -> {
                // The job is cancelled with no cause, so the received throwable is discarded.
                val coroutine = result as Job
                val cause = cause as Throwable?

                coroutine.cancel(null)
                return Unit
            }
        }
    }
}
