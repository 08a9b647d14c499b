/*
 * Shows a bottom sheet telling the user an image could not be loaded, with a single button that
 * dismisses it. The style is set in onCreate, before the dialog is built. The view takes its
 * header, description and button text from string resources.
 */
package com.yandex.smartcam.screen.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.smartcam.view.applyInsets
import com.yandex.yazeka.R

class LoadImageErrorBottomSheet : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.LoadImageErrorBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View =
            inflater.inflate(R.layout.smartcamera_load_image_error_bottomsheet, container, false)
        // Padding the container by the navigation bar insets keeps the button clear of the system
        // navigation bar.
        root.findViewById<View>(R.id.load_image_error_container).applyInsets(WindowInsets.Type.navigationBars())
        root.findViewById<TextView>(R.id.text_header).text =
            getString(R.string.smartcamera_load_image_error_header)
        root.findViewById<TextView>(R.id.text_description).text =
            getString(R.string.smartcamera_load_image_error_description)
        val button = root.findViewById<Button>(R.id.button_main)
        button.text = getString(R.string.smartcamera_load_image_error_button)
        button.setOnClickListener {
            dismiss()
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // Done here because the dialog's window is available by onStart; clearing the flag leaves
        // the screen behind the sheet undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
