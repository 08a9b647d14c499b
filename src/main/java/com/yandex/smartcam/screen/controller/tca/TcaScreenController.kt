/*
 * Connects the smart camera screen's views and helper controllers to a shared `Store`. Each
 * overlay (onboarding, education onboarding, splash, permission request) is shown or hidden from a
 * boolean derived from store state, and its completion or dismissal is sent back as an action. The
 * horizontal mode switcher list keeps the list view model's selected position and its scroll
 * position in step in both directions. Mode changes and full-screen content events are also
 * forwarded into the store. All wiring happens once in the constructor, and the collectors end
 * when their coroutine scopes are cancelled.
 */
package com.yandex.smartcam.screen.controller.tca

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.quark.oknyx.SvgConfig
import com.yandex.smartcam.adapterdelegate.AdapterDelegate
import com.yandex.smartcam.menu.MenuControllerImpl
import com.yandex.smartcam.screen.RequestPermissionUiController
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder
import com.yandex.smartcam.screen.controller.ActivityCallbacksDispatcher
import com.yandex.smartcam.screen.fullscreens.DivProController
import com.yandex.smartcam.screen.gallery.GalleryUiController
import com.yandex.smartcam.screen.mode.ModeChangeObserver
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler
import com.yandex.smartcam.screen.mode.switcher.CenterSnapHelper
import com.yandex.smartcam.screen.mode.switcher.SmartCameraModeSwitcherAdapterV2
import com.yandex.smartcam.screen.mode.switcher.SmartCameraModeSwitcherViewControllerV2
import com.yandex.smartcam.screen.mode.switcher.SwitcherLinearLayoutManagerV2
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.onboarding.OnboardingController
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import com.yandex.smartcamera.screen.common.splashscreen.SplashScreenController
import com.yandex.yazeka.R
import yads.ItemCallbackFactory
import java.util.Optional
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.yandex.mt.ui.dict.MarginItemDecoration
import ru.yandex.mt.ui.dict.examples.ExamplesTabItemDecoration

/**
 * All work is done in `init`, so constructing the controller is enough to bind everything, and
 * building it twice would register duplicate collectors and observers.
 */
class TcaScreenController(
    modeHandler: SmartCameraScreenModeHandler,
    val requestPermissionUiController: RequestPermissionUiController,
    val onboardingController: OnboardingController?,
    val educationOnboardingController: OnboardingController,
    val smartCameraSplashScreenController: SplashScreenController,
    lifecycle: Lifecycle,
    val store: Store<State, Action>,
    val viewHolder: SmartCameraScreenViewHolder,
    val cameraControlsProvider: SmartCameraScreenControlsProviderImpl,
    val galleryUiController: GalleryUiController,
    val activityCallbacksDispatcher: ActivityCallbacksDispatcher,
    modeSwitcherViewController: SmartCameraModeSwitcherViewControllerV2,
    val menuController: MenuControllerImpl,
    divProController: Optional<DivProController>
) {

    var currentUiView: MetricsStateManager = MetricsStateManager({ null }, 20)

    init {
        with(modeSwitcherViewController) {
            // Tapping an item only scrolls the list; the selection itself changes later, when the
            // scroll listener sees the list come to rest.
            val onModeClick: (Int) -> Unit = { position ->
                switcherRecyclerView.smoothScrollToPosition(position)
            }
            val modeSwitcherAdapter = SmartCameraModeSwitcherAdapterV2(
                SvgConfig(
                    arrayOf(
                        AdapterDelegate(
                            R.layout.smartcamera_screen_v2_mode_item,
                            { item: Any, _: List<Any>, _: Int -> item is SmartCameraScreenMode },
                            { holder: RecyclerView.ViewHolder ->
                                holder.itemView.setOnClickListener { onModeClick(holder.bindingAdapterPosition) }
                            }
                        )
                    )
                ),
                ItemCallbackFactory(21)
            )
            val switcherLayoutManager = SwitcherLinearLayoutManagerV2(switcherRecyclerView.context, RecyclerView.HORIZONTAL, false)
            switcherLayoutManager.pendingScrollPosition = -1
            switcherRecyclerView.apply {
                adapter = modeSwitcherAdapter
                layoutManager = switcherLayoutManager
                // The adapter's content changes are declared not to affect the list's own size.
                setHasFixedSize(true)
            }
            // The same snap helper is used by the idle scroll listener and the idle-state
            // collector below, so both agree on which view counts as centred.
            val recyclerViewHelper = CenterSnapHelper()
            recyclerViewHelper.attachToRecyclerView(switcherRecyclerView)
            switcherRecyclerView.apply {
                addItemDecoration(
                    MarginItemDecoration(
                        context.resources.getDimensionPixelSize(R.dimen.smartcamera_screen_v2_mode_list_item_offset),
                        4
                    )
                )
                val edgeSpacing = -1
                addItemDecoration(
                    ExamplesTabItemDecoration().apply {
                        horizontalOffsetBetweenTabs = edgeSpacing
                        horizontalOffsetForFirstAndLastTab = edgeSpacing
                    }
                )
                // Scrolling drives selection: only when scrolling stops is the view the helper
                // would snap to turned into a position and pushed to the view model. Mid-scroll
                // states are ignored.
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                            val snapView = recyclerViewHelper.findSnapView(switcherLayoutManager) ?: return
                            listViewModel.selectPosition(switcherLayoutManager.getPosition(snapView))
                        }
                    }
                )
                // Decoration offsets are recomputed after a resize, so spacing is based on the new
                // width.
                setOnSizeChangedListener {
                    switcherRecyclerView.invalidateItemDecorations()
                }
            }
            // Runs once, after construction, and jumps without animation to the position already
            // held in the view model, so the list opens on the current selection.
            modeSwitcherViewController.lifecycle.coroutineScope.launch {
                switcherRecyclerView.scrollToPosition(listViewModel.state.value.selectedPosition)
            }
            // Each collector below uses `distinctUntilChanged`, so it reacts only when its own
            // field changes, not on every state emission.
            with(modeSwitcherViewController.listViewModel) {
                state
                    .map { it.mode }
                    .distinctUntilChanged()
                    .onEach(modeSwitcherAdapter::setMode)
                    .launchIn(modeSwitcherViewController.coroutineScope)
                // The position is handed to the layout manager and then a layout pass is
                // requested, so the next layout places the list at that position. Without
                // `requestLayout` the stored position would wait for an unrelated layout.
                state
                    .map { it.selectedPosition }
                    .distinctUntilChanged()
                    .onEach { position ->
                        switcherLayoutManager.pendingScrollPosition = position
                        switcherRecyclerView.requestLayout()
                    }
                    .launchIn(modeSwitcherViewController.coroutineScope)
                // When the view model reports idle, any leftover offset is corrected. For example,
                // if the helper reports distance [12, 0], the list smoothly scrolls 12 px
                // horizontally. With no snap view or no distance, nothing happens.
                state
                    .map { it.isIdle }
                    .distinctUntilChanged()
                    .onEach { idle ->
                        if (idle) {
                            val snapView = recyclerViewHelper.findSnapView(switcherLayoutManager) ?: return@onEach
                            val distance = recyclerViewHelper.calculateDistanceToFinalSnap(switcherLayoutManager, snapView)
                                ?: return@onEach
                            switcherRecyclerView.smoothScrollBy(distance[0], distance[1])
                        }
                    }
                    .launchIn(modeSwitcherViewController.coroutineScope)
            }
            // The onboarding overlay follows the `Shown` state. The callback is installed before
            // the overlay becomes visible, so completion is not missed. It clears itself before
            // sending `Completed`, so it fires at most once per showing.
            store
                .states
                .map { it.onboarding is OnboardingState.Shown }
                .distinctUntilChanged()
                .onEach {
                    if (it) {
                        onboardingController?.setCompletionCallback {
                            onboardingController?.setCompletionCallback(null)
                            store.send(Action.Onboarding(`OnboardingAction$Completed`(it)))
                        }
                        onboardingController?.setVisible(true)
                    } else {
                        // Hiding clears the callback first, so a hidden overlay cannot report
                        // completion. This branch also runs on the first emission when onboarding
                        // is not shown.
                        onboardingController?.setCompletionCallback(null)
                        onboardingController?.setVisible(false)
                    }
                }
                .launchIn(lifecycle.coroutineScope)
            // Same pattern as onboarding, except the completion callback also hides the overlay
            // itself before sending the action.
            store
                .states
                .map { it.educationOnboarding is EducationOnboardingState.Shown }
                .distinctUntilChanged()
                .onEach {
                    if (it) {
                        educationOnboardingController.setCompletionCallback {
                            educationOnboardingController.setCompletionCallback(null)
                            educationOnboardingController.setVisible(false)
                            store.send(Action.EducationOnboarding(`EducationOnboardingAction$Completed`.INSTANCE))
                        }
                        educationOnboardingController.setVisible(true)
                    } else {
                        educationOnboardingController.setCompletionCallback(null)
                        educationOnboardingController.setVisible(false)
                    }
                }
                .launchIn(lifecycle.coroutineScope)
            // The splash screen uses a callback property rather than a setter, but it follows the
            // same install-then-show and clear-then-hide order.
            store
                .states
                .map { it.splashScreen is SplashScreenState.Shown }
                .distinctUntilChanged()
                .onEach { shown ->
                    if (shown) {
                        smartCameraSplashScreenController.splashScreenCompletedCallback = {
                            smartCameraSplashScreenController.splashScreenCompletedCallback = null
                            store.send(Action.SplashScreen(`SplashScreenAction$Completed`.INSTANCE))
                        }
                        smartCameraSplashScreenController.setVisible(true)
                    } else {
                        smartCameraSplashScreenController.splashScreenCompletedCallback = null
                        smartCameraSplashScreenController.setVisible(false)
                    }
                }
                .launchIn(lifecycle.coroutineScope)
        }
        // The permission request screen is shown while the state asks for it. Dismissing it sends
        // a `RequestPermission` action with `true`. When the state moves away, the screen is
        // hidden and the dismiss callback is removed.
        store
            .states
            .map { state -> state.cameraPermissionAction is CameraPermissionAction.ShowPermissionRequestScreen }
            .distinctUntilChanged()
            .onEach {
                if (it) {
                    requestPermissionUiController.setVisible(true)
                    requestPermissionUiController.setDismissCallback {
                        store.send(Action.CameraPermission(`CameraPermissionAction$RequestPermission`(true)))
                    }
                } else {
                    requestPermissionUiController.setVisible(false)
                    requestPermissionUiController.setDismissCallback(null)
                }
            }
            .launchIn(lifecycle.coroutineScope)
        // Bridges mode changes from the handler into store actions. The observer is added but
        // never removed here.
        modeHandler.modeChangeObservers.add(ModeChangeObserver { store.send(Action.ModeChange(it)) })
        // Full-screen events are only wired when a `DivProController` is present. An empty
        // `Optional` skips this block entirely.
        divProController
            .orElse(null)
            ?.let { controller ->
                val fullscreenFlow = callbackFlow {
                    controller.fullscreenShownCallback = { trySend(it) }
                    awaitClose { controller.fullscreenShownCallback = null }
                }
                val dismissFlow = controller.fullscreenDismissFlow
                // Shown and dismiss events are merged into one stream, and each value, whichever
                // source it came from, becomes a `FullContentLoad` action.
                merge(fullscreenFlow, dismissFlow)
                    .onEach { store.send(Action.DivPro(DivProAction.FullContentLoad(it))) }
                    .launchIn(lifecycle.coroutineScope)
            }
    }
}
