package ru.yandex.searchplugin

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ru.yandex.searchplugin.utils.ShowableDialog
import com.yandex.yazeka.R
import java.lang.ref.WeakReference

/**
 * GdprHandlerRunnable posts it to the UI thread to show the GDPR dialog (kind 21). Moved, body
 * unchanged, out of flex.engine.DocumentEngine$$ExternalSyntheticLambda10.
 */
@Suppress("UNCHECKED_CAST")
class `GdprHandlerRunnable$DialogRunnable`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
) : Runnable {
    override fun run() {
        val gdprHandler = `f$0` as GdprHandler
        val contextReference = `f$1` as WeakReference<*>
        val dialogText = `f$2` as CharSequence
        // At most one dialog per handler. The context is held weakly, so it may already be
        // gone; a gone context or a finishing Activity shows nothing.
        if (gdprHandler.mAlertDialog == null) {
            val dialogContext = contextReference.get() as Context?
            if (dialogContext != null && (dialogContext !is Activity || !dialogContext.isFinishing)) {
                val builder = AlertDialog.Builder(ContextThemeWrapper(dialogContext, R.style.GdprDialog))
                builder.setTitle(R.string.gdpr_dialog_title)
                builder.setMessage(dialogText)
                builder.setPositiveButton(R.string.gdpr_dialog_button, `GdprHandlerRunnable$ButtonListener`(gdprHandler))
                // Not cancelable: it can only be closed with the positive button.
                builder.setCancelable(false)
                val dialog = builder.create()
                val prefs = ShowableDialog(dialog)
                prefs.show()
                gdprHandler.mAlertDialog = prefs
                // Read after show, when the window holds the message view, so links in
                // dialogText become clickable.
                val window = dialog.window
                if (window != null) {
                    val messageView: TextView? = window.findViewById(android.R.id.message)
                    messageView?.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }
}
