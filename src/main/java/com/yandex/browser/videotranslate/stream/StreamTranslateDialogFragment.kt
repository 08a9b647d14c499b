/*
 * Shows a bottom sheet for stream translation with two buttons. Each button hides the stream
 * translation UI and then passes the controller's native handle, the bridge, and the media
 * player's render frame host and frame player id to a native call. The VideoTranslationController
 * is taken from a StreamTranslateViewModel that is built by the supplied factory and scoped to
 * this fragment. Cancelling the sheet makes a further native call with the same four arguments.
 * The sheet opens expanded and dismisses itself when it reaches the collapsed state, and
 * onCreateView throws if either button is absent from the inflated layout.
 */
package com.yandex.browser.videotranslate.stream

import J.N
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.yandex.browser.videotranslate.VideoTranslationController
import com.yandex.browser.videotranslate.VideoTranslationControllerBridge
import com.yandex.images.EmptyImageCache
import com.yandex.util.Icons
import com.yandex.yazeka.R

class StreamTranslateDialogFragment(
    val viewModelFactory: StreamTranslateViewModelFactory
) : BottomSheetDialogFragment() {

    private val viewModel: StreamTranslateViewModel by viewModels(factoryProducer = { viewModelFactory })

    override fun getTheme() = R.style.VideoTranslateConfigurator_Dialog_Theme

    /**
     * DialogFragment calls this only when the dialog is cancelled, for example by back press or an
     * outside tap, not on dismiss(). The collapse path below and the button paths therefore do not
     * reach this native call.
     */
    override fun onCancel(dialog: DialogInterface) {
        val delegate: VideoTranslationController = viewModel.delegate
        // The delegate chain is read at cancel time, so the call uses whatever player id and
        // bridge the controller holds at that moment.
        val mediaPlayerId = delegate.mMediaPlayerId
        val bridge: VideoTranslationControllerBridge = delegate.mControllerDelegate.mVideoTranslationControllerBridge
        N.M4YhA9cl(
            bridge.mNativeVideoTranslationController,
            bridge,
            mediaPlayerId.renderFrameHost,
            mediaPlayerId.framePlayerId
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
        val behavior = d.behavior
        // Because the sheet starts expanded, a later STATE_COLLAPSED report comes from the sheet
        // being dragged down, and that closes the sheet rather than leaving it at peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss()
                }
            }

            // Only settled states matter here, so intermediate slide offsets are ignored.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.stream_translate_fragment, container, false)
        // Resource id reported if a required child view is missing.
        var missingId = R.id.seek_stream_translation_to_current_time_button
        // missingId is advanced before each lookup, so the exception names the first button not
        // found. For example, if the current-time button exists but the start button does not, the
        // message names seek_stream_translation_to_start_button.
        val seekToCurrentTimeButton =
            Icons.findChildViewById(R.id.seek_stream_translation_to_current_time_button, view) as MaterialButton?
        if (seekToCurrentTimeButton != null) {
            missingId = R.id.seek_stream_translation_to_start_button
            val seekToStartButton =
                Icons.findChildViewById(R.id.seek_stream_translation_to_start_button, view) as MaterialButton?
            if (seekToStartButton != null) {
                // The root is cast only after both buttons are found, and a root that is not a
                // LinearLayout throws ClassCastException here.
                val layout = view as LinearLayout
                // Both listeners read viewModel.delegate when clicked rather than at view
                // creation, and they differ only in which native method receives the arguments.
                seekToStartButton.setOnClickListener {
                    // Hide the sheet, then hand the request to the native controller.
                    val delegate: VideoTranslationController = viewModel.delegate
                    // The UI is dismissed through the delegate's activity before the native call
                    // is made, so this sheet is hidden even if the native side takes time.
                    EmptyImageCache.dismissStreamTranslation(delegate.mActivity)
                    val mediaPlayerId = delegate.mMediaPlayerId
                    val bridge: VideoTranslationControllerBridge = delegate.mControllerDelegate.mVideoTranslationControllerBridge
                    N.McsW3lKM(
                        bridge.mNativeVideoTranslationController,
                        bridge,
                        mediaPlayerId.renderFrameHost,
                        mediaPlayerId.framePlayerId
                    )
                }
                seekToCurrentTimeButton.setOnClickListener {
                    // Hide the sheet, then hand the request to the native controller.
                    val delegate: VideoTranslationController = viewModel.delegate
                    EmptyImageCache.dismissStreamTranslation(delegate.mActivity)
                    val mediaPlayerId = delegate.mMediaPlayerId
                    val bridge: VideoTranslationControllerBridge = delegate.mControllerDelegate.mVideoTranslationControllerBridge
                    N.Ma_lbIck(
                        bridge.mNativeVideoTranslationController,
                        bridge,
                        mediaPlayerId.renderFrameHost,
                        mediaPlayerId.framePlayerId
                    )
                }
                return layout
            }
        }
        // Reached when either lookup returns null. getResourceName turns the id into its
        // package:type/entry name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
