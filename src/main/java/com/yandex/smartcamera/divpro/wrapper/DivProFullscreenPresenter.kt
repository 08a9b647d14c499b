/*
 * Shows DivPro screens in a full-screen Dialog and reuses that dialog while it is open.
 * prepareAndPresent builds and shows the dialog. On the dialog's first window insets it writes
 * safe-area variables into div2Context, then runs the present callback; present() puts the view
 * into the dialog. Closing by dismiss(), by the user or by lifecycle destruction runs the dismiss
 * listener. The listener reports onDismiss and clears dialog, so the next call builds a new one.
 */
package com.yandex.smartcamera.divpro.wrapper

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.galraro.time.setDecorFitsSystemWindows
import com.yandex.div.core.Div2Context
import com.yandex.div.data.Variable
import com.yandex.divpro.ScreenInfo
import com.yandex.divpro.ScreenPresenter
import com.yandex.smartcam.view.doOnApplyWindowInsets
import com.yandex.iot.qr.core.removeFromParent
import com.yandex.smartcam.util.metrics
import com.yandex.yazeka.R

/**
 * This class adapt [ScreenPresenter] to present views in fullscreen mode.
 * It use [Dialog] to present views in fullscreen mode:
 * - present: set content view by passed view
 * - dismiss: close dialog
 */
internal class DivProFullscreenPresenter(
    private val context: Context,
    lifecycle: Lifecycle
) : ScreenPresenter {

    /**
     * Non-null from the moment prepareAndPresent creates a dialog until a dismiss listener runs;
     * both dismiss listeners reset it to null.
     */
    var dialog: Dialog? = null

    var onDismiss: ((ScreenInfo) -> Unit)? = null

    /**
     * Must be set before the dialog's first insets arrive, otherwise the safe_area variables are
     * never written for that dialog.
     */
    var div2Context: Div2Context? = null

    init {
        // Dismissing here runs the current dismiss listener, so onDismiss still fires and dialog
        // is cleared when the lifecycle is destroyed.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog?.dismiss()
            }
        })
    }

    override fun prepareAndPresent(screenInfo: ScreenInfo, present: () -> Unit) {
        // An open dialog is reused: the callback runs at once, without waiting for insets and
        // without refreshing the safe-area variables.
        if (dialog != null) {
            present.invoke()
            return
        }

        dialog =
            Dialog(context, R.style.SmartCameraFullscreenDialogTheme).apply {
                window?.setDecorFitsSystemWindows(false)
            }

        // Insets may be dispatched more than once, and this flag limits the variable update and
        // the present callback to the first dispatch.
        var isAlreadyPrepared = false
        dialog?.window?.decorView?.doOnApplyWindowInsets { _, insets, _, _ ->
            if (isAlreadyPrepared) return@doOnApplyWindowInsets
            // System bar insets are exposed to div layouts as safe area variables in dp
            with(insets.getInsets(WindowInsetsCompat.Type.systemBars())) {
                // Pixel insets are divided by density to get dp: a 96 px top bar at density 3.0
                // gives safe_area_top 32.0.
                div2Context?.div2Component?.divVariableController
                    ?.putOrUpdate(Variable.DoubleVariable("safe_area_top", (top / metrics.density).toDouble()))
                div2Context?.div2Component?.divVariableController
                    ?.putOrUpdate(Variable.DoubleVariable("safe_area_bottom", (bottom / metrics.density).toDouble()))
            }

            isAlreadyPrepared = true
            present.invoke()
        }

        // Handles a dismissal that comes before present() runs; present() replaces this listener
        // with one that also detaches the view.
        dialog?.setOnDismissListener {
            onDismiss?.invoke(screenInfo)
            dialog = null
        }
        dialog?.show()
    }

    override fun present(view: View, screenInfo: ScreenInfo): Boolean {
        // On a dialog reused by prepareAndPresent, this replaces whatever content it was showing.
        dialog?.setContentView(view)
        dialog?.setOnDismissListener {
            // Detaching lets the same view be added to another parent later, since Android rejects
            // adding a view that still has a parent.
            view.removeFromParent()
            onDismiss?.invoke(screenInfo)
            dialog = null
        }
        return true
    }

    /**
     * Returns false only when no dialog is open; onDismiss and clearing dialog happen in the
     * dismiss listener.
     */
    override fun dismiss(view: View): Boolean {
        return dialog?.let {
            it.dismiss()
            true
        } ?: false
    }
}
