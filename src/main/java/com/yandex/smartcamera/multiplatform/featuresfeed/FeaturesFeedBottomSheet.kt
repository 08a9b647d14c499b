/*
 * Shows the features feed as a fully expanded bottom sheet dialog and connects it to the
 * FeaturesFeedController held in featureController. Callers must set featureController and
 * themeProvider before the activity-created callback runs. deps is optional and is read only on
 * dismissal. Once the views exist, the list, adapter, loading and error views are handed to the
 * controller. A Store is then built from FeaturesFeedReducerFactory, and its view states are
 * collected into controller.render. The sequence ends by sending the Open action, and dismissing
 * the sheet lowers the screen lock count kept in deps.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed

import com.yandex.smartcamera.multiplatform.featuresfeed.arch.`FeaturesFeedAction$Open`
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.smartcam.util.applyInsets
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.quark.oknyx.SvgConfig
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.adapterdelegate.AdapterDelegate
import com.yandex.smartcam.screen.featuresfeed.di.FeaturesFeedDependencies
import com.yandex.smartcam.util.getDimen
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2FeatureControllerImpl
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.multiplatform.featuresfeed.arch.FeaturesFeedAction
import com.yandex.smartcamera.multiplatform.featuresfeed.arch.FeaturesFeedReducerFactory
import com.yandex.smartcamera.multiplatform.featuresfeed.arch.FeaturesFeedState
import com.yandex.smartcamera.multiplatform.history.arch.HistoryAnalytics
import com.yandex.yazeka.R
import jason.statham.JasonCodeRunner
import just.adapter.spans.SpanSizeLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.combine
import ru.yandex.mt.ui.dict.examples.ExamplesTabItemDecoration
import yads.FeaturesFeedController

class FeaturesFeedBottomSheet : BottomSheetDialogFragment() {

    /**
     * Must be assigned before onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var featureController: FeaturesFeedController

    /**
     * Used only for container.applyTheme; the text and tint colors below come from the
     * controller's own themeProvider instead.
     */
    lateinit var themeProvider: ThemeProvider

    /**
     * When null, dismissal leaves the screen lock untouched.
     */
    var deps: FeaturesFeedDependencies? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, because onCreateDialog
        // builds the dialog from it.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The expanded, skip-collapsed state is set on the dialog's own behavior now and set again
        // once the dialog is shown.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
            // On show, the same state is applied to the behavior of the view found under
            // R.id.container; if no such view exists, nothing changes.
            setOnShowListener {
                val bottomSheetDialog = this as BottomSheetDialog
                val container = bottomSheetDialog.findViewById<FrameLayout>(R.id.container)
                container?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is inflated without attaching it to container. The content layout is then
        // inflated into it, so the root must be the SmartCameraBottomSheetContainer that
        // onActivityCreated casts requireView() to.
        val rootView = inflater.inflate(
            R.layout.smartcamera_bottom_sheet,
            container,
            false
        ) as ViewGroup

        inflater.inflate(R.layout.smartcamera_features_feed_content, rootView)

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val container = requireView() as SmartCameraBottomSheetContainer

        container.applyTheme(themeProvider)

        val controller = featureController
        val divContextFactory = controller.divContextFactory
        val controllerLifecycle = controller.lifecycle

        val list = container.findViewById<RecyclerView>(R.id.list)
        // The list is stored on the controller first, because every later list call goes through
        // controller.list.
        controller.list = list
        list.applyInsets(bottom = 2)

        val layoutManager = GridLayoutManager(controller.list.context, 2)
        layoutManager.spanSizeLookup = SpanSizeLookup(controller, 3)
        controller.list.layoutManager = layoutManager

        val horizontalSpacing = controller.list.context
            .getDimen(R.dimen.smartcamera_features_feed_item_spacing_horizontal)
        val verticalSpacing = controller.list.context
            .getDimen(R.dimen.smartcamera_features_feed_spacing_vertical)
        controller.list.addItemDecoration(ExamplesTabItemDecoration(horizontalSpacing, verticalSpacing, 4))

        // The two delegates split items by isWide with complementary predicates, so each item
        // matches exactly one of them. Each delegate gets its own context from divContextFactory,
        // and both forward div actions to controller.onDivAction.
        val wideItemsDelegate = FeaturesFeedV2FeatureControllerImpl.DivViewAdapterDelegate(
            divContextFactory.create(),
            { item -> item.isWide },
            { action -> controller.onDivAction(action) }
        )
        val regularItemsDelegate = FeaturesFeedV2FeatureControllerImpl.DivViewAdapterDelegate(
            divContextFactory.create(),
            { item -> !item.isWide },
            { action -> controller.onDivAction(action) }
        )
        val adapter = InfoListAdapter(
            SvgConfig(arrayOf<AdapterDelegate>(wideItemsDelegate, regularItemsDelegate)),
            null
        )
        controller.adapter = adapter
        controller.list.adapter = adapter
        controller.loadingView = container.findViewById(R.id.loading)
        controller.errorView = container.findViewById(R.id.error_view_container)

        val lifecycleContext = controllerLifecycle.coroutineScope.coroutineContext
        val environment = controller.environment
        // feature carries the scope, the store and the view-state flow, and the controller reads
        // the store and the flow back from it below.
        val feature = JasonCodeRunner()
        // The feature scope survives failures of its children
        val scope = CoroutineScope(lifecycleContext + SupervisorJob())
        feature.printer = scope
        val reducerFactory = FeaturesFeedReducerFactory(
            environment.repository,
            environment.promoDivApi,
            HistoryAnalytics(Analytics(environment.baseReporter)),
            environment.featureCallback,
            environment.supportedFeaturesProvider
        )
        // The factory's reduce and logAction are merged into one reducer, which the store invokes
        // for each state and action pair.
        val reducer = Reducer(reducerFactory::reduce)
            .combine(Reducer(reducerFactory::logAction))
        // The store starts from an empty FeaturesFeedState and runs in the supervised scope on the
        // main dispatcher.
        val store = Store(
            FeaturesFeedState(),
            { state, action -> reducer(state, action) },
            scope,
            Dispatchers.Main
        )
        feature.debugger = store
        // Only the viewState part of each store state is exposed to rendering.
        feature.context = store.states.map { state -> state.viewState }
        controller.feature = feature

        // Rendering is tied to the controller's lifecycle scope, not the supervised feature scope.
        controllerLifecycle.coroutineScope.launch {
            // The cast holds because feature.context was assigned the mapped viewState flow just
            // above.
            @Suppress("UNCHECKED_CAST")
            (controller.feature.context as Flow<Any?>).collect { viewState ->
                controller.render(viewState)
            }
        }

        val colors = controller.themeProvider
        container.findViewById<TextView>(R.id.title).setTextColor(colors.textAndIconsPrimary)
        container.findViewById<TextView>(R.id.error_title).setTextColor(colors.textAndIconsPrimary)
        container.findViewById<TextView>(R.id.error_description).setTextColor(colors.textAndIconsSecondary)
        val errorButton = container.findViewById<TextView>(R.id.error_button)
        errorButton.setTextColor(colors.textAndIconsPrimary)
        errorButton.backgroundTintList = ColorStateList.valueOf(colors.fill6)
        container.findViewById<ProgressBar>(R.id.progress_view).indeterminateTintList =
            ColorStateList.valueOf(colors.textAndIconsPrimary)

        // The cast holds because feature.debugger was assigned the store above. Open is sent only
        // after the store, adapter, loading view and error view are attached to the controller.
        @Suppress("UNCHECKED_CAST")
        (controller.feature.debugger as Store<FeaturesFeedState, FeaturesFeedAction>)
            .send(`FeaturesFeedAction$Open`(controller.openArgument))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The lock count is decremented, and _isLocked stays true only while some count remains.
        // For example, going from 2 to 1 keeps it locked, and going from 1 to 0 unlocks it.
        deps?.let {
            val lock = it.screenLock
            val locks = --lock.locks
            lock._isLocked.value = locks > 0
        }
    }
}
