/*
 * Routes clicks from the assertion dialog's buttons by classId: 0 and 1 step backward and forward
 * through the assertion list, 2 copies every assertion to the clipboard, and any other value
 * dismisses the dialog. The current position lives in the request's priority field and the list in
 * its uri field, both reached through the dialog's callbacks slot.
 */
package com.yandex.browser.assertionui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.mlkit.vision.barcode.internal.zza
import com.squareup.picasso.Request
import com.yandex.android.geo.PrefsProvider
import com.yandex.yazeka.R
import yads.b41

class AssertionDialogClickListener(@JvmField val dialog: AssertionDialog, @JvmField val classId: Int) :
        View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val request = ((dialog.callbacks as zza).zza as b41).b as Request
                var priority = request.priority
                // The position never drops below 0, and updateState runs only when it moves.
                if (priority > 0) {
                    priority--
                    request.priority = priority
                    request.updateState()
                }
            }
            1 -> {
                val request = ((dialog.callbacks as zza).zza as b41).b as Request
                // The position stops at the last index: with 3 assertions it never passes 2.
                if (request.priority < (request.uri as ArrayList<*>).size - 1) {
                    request.priority++
                    request.updateState()
                }
            }
            2 -> {
                val controller = (dialog.callbacks as zza).zza as b41
                val context = controller.a as Context?
                if (context == null) {
                    Toast.makeText(context, "Failed to copy to clipboard", 1).show()
                } else {
                    val assertions = (controller.b as Request).uri as ArrayList<*>
                    // Each assertion becomes text through ViewModelFunction(0), and the results
                    // are joined by line breaks under the label AssertionInfo.
                    val clip = ClipData.newPlainText("AssertionInfo",
                            assertions.asSequence().map(ViewModelFunction(0)).joinToString("\n"))
                    // Any exception while reaching the clipboard shows the failure message and
                    // skips the success toast.
                    try {
                        val clipboard = context.applicationContext.getSystemService("clipboard") as ClipboardManager?
                        clipboard?.setPrimaryClip(clip)
                    } catch (exception: Exception) {
                        Toast.makeText(context, R.string.copy_to_clipboard_failure_message, 1).show()
                        return
                    }
                    Toast.makeText(context, "Copied all to clipboard", 1).show()
                }
            }
            else -> (dialog.dialog as PrefsProvider).dismiss()
        }
    }
}
