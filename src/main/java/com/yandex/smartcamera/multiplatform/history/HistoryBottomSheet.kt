/*
 * A bottom sheet dialog fragment shows the history screen: it opens the sheet fully expanded at
 * full height and inflates the history view into a themed container. In onActivityCreated it gives
 * the found views to HistoryFeatureController and builds the list: an adapter with callbacks bound
 * to the controller, a two-column grid, spacing and header-divider decorations, and an item
 * animator. The steps run in a fixed order. Views and adapter are assigned first, then the feature
 * object is created, a coroutine is launched on the controller's lifecycle scope, and
 * HistoryAction.Initialize is sent last.
 */
package com.yandex.smartcamera.multiplatform.history

import com.yandex.div.core.util.AccessibilityStateProvider
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.`NestedAdapterWrapper$1`
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.smartcam.util.applyInsets
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.util.getDimen
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.smartcamera.multiplatform.history.arch.HistoryAction
import com.yandex.smartcamera.search.SearchCameraModeFacade
import com.yandex.videoeditor.VideoEditorActivityClickListener
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yazeka.R
import dagger.internal.Providers
import just.adapter.spans.SpanSizeLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ConnectionPoolApp as ConnectionPool
import ru.rustore.sdk.pushclient.coroutines.SuspendRunner
import ru.yandex.mt.ui.dict.examples.ExamplesTabItemDecoration

class HistoryBottomSheet : BottomSheetDialogFragment() {
    /**
     * Must be assigned before onActivityCreated runs, or reading it throws; this sheet fills in
     * its views, adapter and feature.
     */
    lateinit var historyFeatureController: HistoryFeatureController
    /**
     * Used only to theme the outer container; the inner views take their colors from the
     * controller's own themeProvider instead.
     */
    lateinit var themeProvider: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be in place before onCreateDialog builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SmartCamera_History_BottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
            dialog.behavior.apply {
                // With skipCollapsed the sheet opens expanded, and dragging it down goes straight
                // to hidden with no collapsed stop on the way.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
            // The sheet frame is resized only once the dialog is shown. MATCH_PARENT makes it fill
            // the window height, and if the frame is not found the null check leaves the height
            // unchanged.
            dialog.setOnShowListener {
                (dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet))?.let { sheetView ->
                    sheetView.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is inflated without attaching, so it can be returned as the root. The
        // two-argument inflate call below then attaches the history view inside it.
        val root = inflater.inflate(R.layout.smartcamera_bottom_sheet, container, false) as ViewGroup
        inflater.inflate(R.layout.smartcamera_history_view, root)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast needs the root of the bottom sheet layout to be a
        // SmartCameraBottomSheetContainer; any other root throws ClassCastException.
        val bottomSheetContainer = requireView() as SmartCameraBottomSheetContainer
        bottomSheetContainer.applyTheme(themeProvider)

        val controller = historyFeatureController
        val controllerTheme = controller.themeProvider
        val lifecycle = controller.lifecycle

        // These lateinit controller fields must be set before the feature is created and
        // Initialize is sent below.
        controller.parentView = bottomSheetContainer
        controller.uiStateViewContainer = bottomSheetContainer.findViewById(R.id.ui_state_container)
        controller.toolbar = bottomSheetContainer.findViewById(R.id.toolbar)

        controller.menuButton = bottomSheetContainer.findViewById<ImageButton>(R.id.history_menu).apply {
            imageTintList = ColorStateList.valueOf(controllerTheme.textAndIconsSecondary)
        }

        controller.dividerView = bottomSheetContainer.findViewById<View>(R.id.divider).apply {
            setBackgroundColor(controllerTheme.appliedStroke)
        }

        bottomSheetContainer.findViewById<TextView>(R.id.history_header_title).apply {
            setTextColor(controllerTheme.textAndIconsPrimary)
        }

        controller.historyList = bottomSheetContainer.findViewById(R.id.history_list)
        controller.historyList.applyInsets(bottom = 2)

        val context = bottomSheetContainer.context
        controller.menuButton.setOnClickListener(VideoEditorActivityClickListener(14, controller, context))

        // The adapter gets this object, the header-button method reference and two callbacks, each
        // bound to the controller.
        val pool = ConnectionPool(controller, 20)
        val headerButtonClick = SearchCameraModeFacade.MethodReference(
            1,
            controller,
            HistoryFeatureController::class.java,
            "handleHeaderButtonClick",
            "handleHeaderButtonClick(Lcom/yandex/smartcamera/multiplatform/history/arch/HistoryHeader;)V",
            0,
            20
        )
        // The item and delete callbacks are the same class, built with only the second argument
        // changed (0 and 3).
        val onItemClick = HistoryFeatureControllerCallback(controller, 0)
        val onDeleteItemClick = HistoryFeatureControllerCallback(controller, 3)
        controller.historyListAdapter = InfoListAdapter(
            controller.imageManager,
            controllerTheme,
            pool,
            headerButtonClick,
            onItemClick,
            onDeleteItemClick,
        ).apply {
            // setHasStableIds throws once the adapter has observers. It must therefore run before
            // the observer is registered and before the adapter is attached to the list.
            setHasStableIds(true)
        }
        controller.historyListAdapter.registerAdapterDataObserver(`NestedAdapterWrapper$1`(controller, 7))

        // The list has two columns, and the span lookup chooses per position how many to use: 2
        // fills a row, 1 takes half of it.
        val infoListLayoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = SpanSizeLookup(controller, 4)
        }

        // The layer-list divider has its three rectangles recolored: the middle gets the overflow
        // background and the top and bottom get the primary background. Every layer cast needs the
        // drawable to be a layer-list of GradientDrawables with those ids.
        val divider = context.getDrawable(R.drawable.smartcamera_history_header_divider) as LayerDrawable
        val middleRect = divider.findDrawableByLayerId(R.id.rect_middle) as GradientDrawable
        val topRect = divider.findDrawableByLayerId(R.id.rect_top) as GradientDrawable
        val bottomRect = divider.findDrawableByLayerId(R.id.rect_bottom) as GradientDrawable
        middleRect.setColor(ColorStateList.valueOf(controllerTheme.backgroundOverflow))
        topRect.setColor(ColorStateList.valueOf(controllerTheme.backgroundPrimary))
        bottomRect.setColor(ColorStateList.valueOf(controllerTheme.backgroundPrimary))

        // This offset is passed only to the header decoration below.
        val offset = context.getDimen(R.dimen.smartcamera_history_header_divider_offset)

        val historyList = controller.historyList
        historyList.adapter = controller.historyListAdapter
        historyList.layoutManager = infoListLayoutManager

        val horizontalSpaceOffset = context.getDimen(R.dimen.smartcamera_history_item_spacing_horizontal)
        val verticalSpaceOffset = context.getDimen(R.dimen.smartcamera_history_item_spacing_vertical)
        // Decorations run in the order they are added, so item spacing comes before the header
        // divider.
        historyList.addItemDecoration(ExamplesTabItemDecoration(horizontalSpaceOffset, verticalSpaceOffset, 5))
        historyList.addItemDecoration(HistoryHeaderItemDecoration(controller.historyListAdapter, divider, offset))

        // Item animations are disabled while accessibility services are on
        historyList.itemAnimator = if (!AccessibilityStateProvider().isAccessibilityEnabled(context)) {
            HistoryItemAnimator()
        } else {
            null
        }

        // Built from the coroutine context of the controller's lifecycle scope, so its work
        // belongs to the lifecycle passed to the controller, not to this fragment's own lifecycle.
        controller.feature = FlagsLogger(
            lifecycle.coroutineScope.coroutineContext,
            controller.historyEnvironment
        )

        val coroutineScope = lifecycle.coroutineScope
        // Launched on the lifecycle scope, so it is cancelled when that lifecycle is destroyed.
        coroutineScope.launch(block = SuspendRunner(controller, 4) as suspend CoroutineScope.() -> Unit)

        // Sent last, once the views, adapter, feature and launched coroutine are all in place.
        controller.feature.send(HistoryAction.Initialize)
    }
}
