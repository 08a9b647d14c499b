/*
 * Shows a confirmation dialog for removal. It inflates the layout and looks up three required
 * children by id. The accept button posts a fragment result to the parent fragment manager and
 * then dismisses the dialog, while cancel only dismisses it. The window gets a transparent
 * background when the view is created and a full-width, wrap-content size on each resume.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.dialogremove

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import com.yandex.pay.core.widgets.buttons.MainButton
import com.yandex.yazeka.R

internal class RemoveDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ypay_dialog_remove_contact, container, false)

        // Fails the same way a generated view binding does when a required child is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws a NullPointerException that names the missing resource, so a layout
        // without one of these ids fails here rather than leaving a null to surface later.
        val acceptButton = ViewBindings.findChildViewById<MainButton>(view, R.id.ypay_accept_button)
            ?: missingView(R.id.ypay_accept_button)
        val cancelButton = ViewBindings.findChildViewById<TextView>(view, R.id.ypay_cancel_button)
            ?: missingView(R.id.ypay_cancel_button)
        val dialogTitle = ViewBindings.findChildViewById<TextView>(view, R.id.ypay_dialog_title)
            ?: missingView(R.id.ypay_dialog_title)
        // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
        val root = view as FrameLayout

        dialogTitle.isAccessibilityHeading = true

        acceptButton.apply {
            updateState(1)
            setOnClickListener {
                // The parent only receives this if it listens on the same request key; the bundle
                // carries true under that same key, and nothing is posted when the user cancels.
                parentFragmentManager.setFragmentResult(
                    "remove_accepting_key",
                    bundleOf("remove_accepting_key" to true),
                )
                dismiss()
            }
            setAccessibilityNodeClass(Button::class.java)
        }

        cancelButton.apply {
            setOnClickListener {
                dismiss()
            }
            setAccessibilityNodeClass(Button::class.java)
        }

        // Safe calls skip this step when no dialog or window exists.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    android.R.color.transparent,
                    requireContext().theme,
                ),
            ),
        )

        return root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so the window spans the full width and its height follows the
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
