package com.yandex.browser.lib.tab

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.yazeka.R

// createDialog moved unchanged out of the merged androidx.room RoomDatabaseKt; the handle it
// returns was the merged zza's kind 11 and is DialogHandle here.

/** The dialog handle createDialog returns: it holds the dialog and shows it. */
class DialogHandle(@JvmField val zza: Dialog) {
    fun show() {
        zza.show()
    }
}

fun createDialog(
    activity: BroAliceActivity,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
): DialogHandle {
    val builder = AlertDialog.Builder(activity)
    builder.setMessage(R.string.chat_delete_confirmation)
    builder.setPositiveButton(R.string.button_yes) { _, _ -> onConfirm() }
    builder.setNegativeButton(R.string.button_no) { _, _ -> onCancel() }
    val dialog = builder.create()
    val handle = DialogHandle(dialog)
    // Back press or an outside tap also reports onCancel, the same as the No button.
    dialog.setOnCancelListener { onCancel() }
    return handle
}
