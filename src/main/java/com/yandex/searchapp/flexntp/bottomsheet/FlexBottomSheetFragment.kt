/*
 * Shows a flex document in a bottom sheet that is set up entirely from the fragment's arguments
 * bundle. On attach it gets a DocumentEngine from a creator stored under "dependencies_label",
 * registers a rendering tracker, and either loads the document by query or shows one kept in
 * DocumentStorage. When rendering finishes, the tracker measures the rendered list, sizes the
 * container and chooses a peek height or expansion. onViewCreated applies the sheet flags and
 * attaches the engine to the container, and hide() together with the sheet callback removes the
 * fragment once the sheet is hidden. The static DocumentStorage and the creator storage are shared
 * between instances and are cleared in onDestroy.
 */
package com.yandex.searchapp.flexntp.bottomsheet

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.DBUtilApp
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yandex.android.utils.UiUtils
import com.yandex.browser.lib.slidepanel.details.flex.document.bottomsheetfragment.isFragmentDestroying
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.alicekit.core.views.FrameLayoutMaxWidth
import com.yandex.browser.config.Features
import com.yandex.browser.flexntp.data.BottomSheetPreviewSharedData
import com.yandex.searchapp.flexntp.FlexNtpDocumentEngineCreatorStorage
import com.yandex.yazeka.R
import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.engine.DocumentEngine
import flex.engine.EngineContext
import flex.engine.tracker.DocumentTracker
import flex.utils.android.dp
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import flex.feature.navigation.storage.LabelStorage
import kotlin.math.min

class FlexBottomSheetFragment : Fragment() {

    /**
     * Holds documents by label outside any fragment instance; onAttach reads the entry named by
     * "document_label" and onDestroy clears it.
     */
    object DocumentStorage : LabelStorage<Any>()

    /**
     * Set by hide() and saved with the instance state, so a recreated fragment removes itself
     * instead of showing the sheet again.
     */
    private var wasHidden = false

    /**
     * Built once on first access and reused afterwards, including a null result; it is null when
     * the label is absent, the context is null or no creator is stored under the label.
     */
    private val engine: DocumentEngine? by lazy(LazyThreadSafetyMode.NONE) {
        val dependenciesLabel = arguments?.getString("dependencies_label") ?: return@lazy null
        context?.let { (FlexNtpDocumentEngineCreatorStorage.INSTANCE[dependenciesLabel] as ((Context) -> DocumentEngine?)?)?.invoke(it) }
    }

    /**
     * Runs after each render: it turns off pull-to-refresh, sets list scrolling, and fits the
     * sheet to the measured content.
     */
    private val renderingCompletedTracker = object : DocumentTracker {
        override fun onRenderingFinished(
            context: EngineContext,
            query: DocumentQuery,
            document: Document,
            executionTime: Long,
        ) {
            view?.findViewById<SwipeRefreshLayout>(R.id.flexsdk_swipe_refresh_layout_id)?.let {
                it.isEnabled = false
                it.isNestedScrollingEnabled = false
            }
            view?.findViewById<RecyclerView>(R.id.flexsdk_recycler_view_id)?.let {
                val layoutManager = it.layoutManager
                if (layoutManager != null) {
                    // Nested scrolling stays on only if the layout manager can scroll in some
                    // direction.
                    it.isNestedScrollingEnabled =
                        layoutManager.canScrollVertically() || layoutManager.canScrollHorizontally()
                }
            }

            val isFullscreenPreview =
                document.shared.take(BottomSheetPreviewSharedData::class)?.isFullscreenPreview ?: false

            // The container is capped at the fragment view's height, e.g. content 800 px in a 600
            // px view gives a container 600 px tall; zero leaves the size and state unchanged.
            val contentHeight = calculateContentHeight(isFullscreenPreview)
            if (contentHeight != 0) {
                view?.findViewById<View>(R.id.documentContainer)?.let {
                    val layoutParams = it.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = min(contentHeight, view?.measuredHeight ?: Integer.MAX_VALUE)
                    it.layoutParams = layoutParams
                }
                getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // "default_height" is given in dp; a positive pixel value becomes the peek height and
            // skips the content-based peek below.
            val paramHeight = dp(arguments?.getFloat("default_height", 0f) ?: 0f)

            val x = paramHeight.inIntPx
            if (x > 0) {
                getBottomSheetBehavior()?.setPeekHeight(x, false)
                return
            }

            val peekHeight = calculateContentHeight(isFullscreenPreview)
            // The peek is used only when it lies strictly between 0 and the view height, e.g. 400
            // in a 1200 px view; 0, or 1500, sets skipCollapsed instead, so the sheet has no
            // collapsed stop.
            if (peekHeight in 1..<(view?.measuredHeight ?: Integer.MAX_VALUE)) {
                getBottomSheetBehavior()?.setPeekHeight(peekHeight, false)
            } else {
                getBottomSheetBehavior()?.skipCollapsed = true
            }
        }

        override fun dispose() {
        }
    }

    /**
     * Fullscreen previews use the screen height; otherwise it adds the decorated heights of the
     * list children currently attached to the top and bottom padding of the list's container, and
     * returns 0 when there is no view, list or layout manager.
     */
    private fun calculateContentHeight(isFullscreenPreview: Boolean): Int {
        if (isFullscreenPreview) {
            return activity?.let { UiUtils.getScreenSize(it).y } ?: 0
        } else {
            val scrollView = view?.findViewById<RecyclerView>(R.id.flexsdk_recycler_view_id) ?: return 0
            // Steps past a SwipeRefreshLayout wrapper so the padding is read from the container
            // around it.
            var parent = scrollView.parent?.parent as? View
            if (parent is SwipeRefreshLayout) {
                parent = parent.parent as? View
            }
            // With asserts enabled, a missing container still builds the query so invalid arguments surface.
            if (parent == null && !DBUtilApp.assertsAreIgnored()) {
                getDocumentQuery()
            }
            val layoutManager = scrollView.layoutManager
            if (layoutManager != null) {
                var heightContent = 0
                for (view in scrollView.children) {
                    heightContent += layoutManager.getDecoratedMeasuredHeight(view)
                }

                val heightPadding = (parent?.paddingBottom ?: 0) + (parent?.paddingTop ?: 0)
                return heightContent + heightPadding
            }
        }
        return 0
    }

    /**
     * BottomSheetBehavior.from throws if the container's layout params do not carry a
     * BottomSheetBehavior, so a layout change here breaks every caller.
     */
    private fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        val documentContainer = view?.findViewById<View>(R.id.documentContainer) ?: return null
        return BottomSheetBehavior.from(documentContainer)
    }

    /**
     * Returns null without a "query" bundle and throws IllegalArgumentException when "path" or
     * "params" is missing; each param key maps to its string array, or to an empty list. Only
     * primitive body fields are kept, e.g. {"a":1,"b":{"c":2}} yields just a→1.
     */
    private fun getDocumentQuery(): DocumentQuery? {
        val bundle = arguments?.getBundle("query") ?: return null
        val path = requireNotNull(bundle.getString("path")) { "Path should not be null" }
        val params = requireNotNull(bundle.getBundle("params")) { "Params should not be null" }
        val body = bundle.getString("body")
        val bodyMap = body?.let { Json.decodeFromString<JsonObject?>(it) }
        return DocumentQuery(
            path = path,
            params = params.keySet().associateWith { params.getStringArray(it)?.toList().orEmpty() },
            body = bodyMap?.entries?.asSequence()
                ?.mapNotNull { (key, value) -> (value as? JsonPrimitive)?.let { key to it } }
                ?.toMap()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The query is built before the engine is checked, so malformed arguments throw even when
        // there is no engine.
        val query = getDocumentQuery()
        val documentLabel = arguments?.getString("document_label")
        val document = documentLabel?.let { DocumentStorage[it] as Document? }
        engine?.apply {
            addDocumentTracker(renderingCompletedTracker)

            // Loading by query needs both a query and "should_load_by_query"; the stored document,
            // which may be null, is passed along with it. Otherwise a stored document is shown
            // directly, and with neither nothing is shown.
            if (query != null && arguments?.getBoolean("should_load_by_query", false) == true) {
                loadDocument(query, document, false)
            } else if (document != null) {
                showDocument(document)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bottom_sheet, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        engine?.destroy()
        engine?.removeDocumentTracker(renderingCompletedTracker)

        // The labelled storage entries are cleared only when isFragmentDestroying returns true;
        // otherwise they stay for a later instance to read.
        if (isFragmentDestroying(this)) {
            arguments?.getString("document_label")?.let { DocumentStorage.clear(it) }
            arguments?.getString("dependencies_label")?.let { FlexNtpDocumentEngineCreatorStorage.INSTANCE.clear(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("was_hidden", wasHidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Elvis binds tighter than ||, so this is wasHidden || (saved flag, or false when there is
        // no saved state).
        val wasAlreadyHidden = wasHidden || savedInstanceState?.getBoolean("was_hidden") ?: false
        if (wasAlreadyHidden) {
            getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_HIDDEN
            // allowStateLoss lets the removal be committed even after the host state is saved.
            parentFragmentManager.commit(allowStateLoss = true) { remove(this@FlexBottomSheetFragment) }
            return
        }

        if (arguments?.getBoolean("close_on_tap_outside", false) == true) {
            view?.findViewById<View>(R.id.touch_outside)?.setOnClickListener { hide() }
        } else {
            view?.findViewById<View>(R.id.touch_outside)?.setOnClickListener(null)
        }

        val isHideable: Boolean = arguments?.getBoolean("close_on_slide_down", false) == true
        getBottomSheetBehavior()?.isHideable = isHideable

        // Dimming starts from a black overlay at zero alpha.
        if (arguments?.getBoolean("dim_background", false) == true) {
            view?.findViewById<View>(R.id.touch_outside)?.setBackgroundColor(Color.BLACK)
            view?.findViewById<View>(R.id.touch_outside)?.alpha = 0f
        } else {
            view?.findViewById<View>(R.id.touch_outside)?.background = null
        }

        if (arguments?.getBoolean("fullscreen", false) == true) {
            getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The sheet starts hidden; the rendering tracker may expand it later. Every move to
        // hidden, whether by dragging or by hide(), goes through hide().
        getBottomSheetBehavior()?.apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            hide()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                },
            )
        }

        // Caps the container width with a dimension resource when the foldable-layout feature is
        // on.
        if (Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled()) {
            view.findViewById<FrameLayoutMaxWidth>(R.id.documentContainer)?.apply {
                setMaxWidth(resources.getDimensionPixelSize(R.dimen.the_feed_bottom_sheet_max_width))
            }
        }

        // Binds rendering to the view lifecycle, so the engine's views follow this view rather
        // than the fragment.
        engine?.attachToContainer(view.findViewById(R.id.documentContainer), viewLifecycleOwner)
    }

    /**
     * Works in two steps: the first call animates the sheet to hidden, and the resulting callback
     * calls hide() again, which now finds the sheet hidden and removes the fragment.
     */
    fun hide() {
        wasHidden = true
        getBottomSheetBehavior()?.apply {
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                parentFragmentManager.commit(allowStateLoss = true) { remove(this@FlexBottomSheetFragment) }
            } else {
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

}
