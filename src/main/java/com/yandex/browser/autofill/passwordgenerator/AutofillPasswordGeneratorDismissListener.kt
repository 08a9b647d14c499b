/*
 * Settles the outcome when the sheet closes: it logs the close, then calls onConfirm if the apply
 * button set the shared flag and onCancel otherwise. It clears the controller's visible state and
 * lastDialog right away when delayed hide is off, or 300 ms later when it is on.
 */
package com.yandex.browser.autofill.passwordgenerator

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

internal class AutofillPasswordGeneratorDismissListener(
    private val controller: AutofillPasswordGeneratorBottomSheetController,
    private val confirmed: Ref.BooleanRef,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        if (!controller.delayedHide) {
            controller.setShowing(false)
            controller.lastDialog = null
        }
        controller.reportManager.logPasswordGeneratorEvent("bottomsheet_closed")
        if (confirmed.element) onConfirm() else onCancel()
        controller.handler?.postDelayed(
            { controller.setShowing(false); controller.lastDialog = null },
            DIALOG_HIDING_TAG,
            300L
        )
    }
}
