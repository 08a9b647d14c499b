/*
 * Shows a bottom sheet with the shared image and a list of camera modes, and records how the sheet
 * was closed. The caller fills the public fields before showing it. Tapping a mode item sets
 * Result.Icon and tapping the action button sets Result.Submit. Any other dismissal leaves
 * Result.None. On dismissal the Callback reads that result, logs a hide event and clears the
 * handler's postponed realtime pause.
 */
package com.yandex.smartcam.screen.gallery.share

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.smartcam.util.applyInsets
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.quark.oknyx.SvgConfig
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.screen.gallery.ImageReceiveController
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import com.yandex.yazeka.R
import kotlinx.coroutines.launch

internal class ModeChooserBottomSheet : BottomSheetDialogFragment() {

    /**
     * These fields are plain properties that are never written to the saved instance state, so the
     * caller must set them on every instance before the view is created.
     */
    var uri: Uri? = null
    lateinit var modes: List<SmartCameraScreenMode>
    /**
     * Index into modes of the highlighted item. A tap on a mode item overwrites it with the tapped
     * position.
     */
    var activeModePosition: Int = RecyclerView.NO_POSITION
    lateinit var themeProvider: ThemeProvider
    var callback: Callback? = null
    var enableModeAccessibilityDescriptions = false

    /**
     * Stays None unless a mode item or the action button closes the sheet, so a swipe or back
     * dismissal reads as None in Callback.onDismiss.
     */
    var result: Result = Result.None
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.GalleryPromoBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.smartcamera_share_mode_chooser, container, false) as SmartCameraBottomSheetContainer
        // The sheet closes itself at once when the caller never supplied modes or themeProvider.
        if (!::modes.isInitialized || !::themeProvider.isInitialized) {
            dismiss()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, once result has its final value, so the callback can report
        // how the sheet was closed.
        callback?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layout = view as SmartCameraBottomSheetContainer
        layout.findViewById<View>(R.id.mode_chooser_layout).applyInsets(bottom = 2)

        val imageView = layout.findViewById<ImageView>(R.id.image)
        if (themeProvider.featureEnabled) {
            imageView.setBackgroundColor(themeProvider.backgroundSecondary)
        }

        // If the image view is already measured, the URI is loaded straight away. Otherwise
        // loading waits for a layout change, so the image is set on a view that has a size.
        uri?.let { uri ->
            if (imageView.isLaidOut && !imageView.isLayoutRequested) {
                lifecycle.coroutineScope.launch {
                    imageView.setImageURI(uri)
                }
            } else {
                imageView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    lifecycle.coroutineScope.launch {
                        (v as ImageView).setImageURI(uri)
                    }
                }
            }
        }

        val list = layout.findViewById<RecyclerView>(R.id.mode_list)
        val adapter = InfoListAdapter(
            SvgConfig(
                arrayOf(
                    modeChooserAdapterDelegate(
                        activeModePosition,
                        enableModeAccessibilityDescriptions,
                        themeProvider,
                    ) {
                        // The click lambda receives the tapped position, stores it, marks the
                        // close as an icon tap and dismisses, which then triggers the callback.
                        activeModePosition = it
                        result = Result.Icon
                        dismiss()
                    }
                )
            ),
            null,
        )
        list.adapter = adapter
        // Items are shown in the order of modes, so activeModePosition must index this same list.
        adapter.setItems(modes)

        layout.findViewById<Button>(R.id.action_button).setOnClickListener {
            // The button closes the sheet without changing activeModePosition.
            result = Result.Submit
            dismiss()
        }

        if (themeProvider.featureEnabled) {
            lifecycle.coroutineScope.launch {
                layout.setBackgroundColor(themeProvider.backgroundSecondary)
            }
        }
    }

    /**
     * Carries what the dismissal log needs: the modes shown, the mode active when the sheet
     * opened, and the sheet itself, so its result can be read.
     */
    data class Callback(
        val provider: ImageReceiveController,
        val modes: List<SmartCameraScreenMode>,
        val activeMode: SmartCameraScreenMode,
        val sheet: ModeChooserBottomSheet,
        val image: SearchImage,
    ) {

        fun onDismiss() {
            // The cast throws if provider is any other ImageReceiveController implementation.
            val modeChooserImageReceiveController = provider as ShareModeChooserImageReceiveController
            val logger = modeChooserImageReceiveController.logger

            val contentIds = modes.map { it.id }
            val activeContentId = activeMode.id
            // Maps the close reason to the logged hide_type. For example, a swipe-away leaves
            // Result.None and logs "swipe".
            val hideType = when (sheet.result) {
                Result.None -> "swipe"
                Result.Submit -> "submit"
                Result.Icon -> "icon"
            }

            logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_SHARE_BLIND_HIDE") {
                mapOf(
                    "modes" to contentIds,
                    "active_mode" to activeContentId,
                    "hide_type" to hideType,
                )
            }

            val handler = modeChooserImageReceiveController.modeHandler
            handler.currentModeControllerProvider?.controller
            // Undoes the flag that the controller may have set to true just before showing the
            // sheet.
            handler.postponedPauseRealtime = false
        }
    }

    sealed class Result {

        object None : Result()
        object Submit : Result()
        object Icon : Result()
    }
}
