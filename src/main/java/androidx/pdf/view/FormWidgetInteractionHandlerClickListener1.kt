package androidx.pdf.view

import android.content.DialogInterface
import androidx.pdf.models.FormEditRecord
import androidx.pdf.models.FormWidgetInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.credentials.d
import kotlin.jvm.internal.Ref

/**
 * Applies the option picked in a single-choice dialog to the form widget and dismisses the dialog.
 */
class FormWidgetInteractionHandlerClickListener1(
    private val selectedIndex: Ref.IntRef,
    private val handler: d,
    private val pageNum: Int,
    private val widgetInfo: FormWidgetInfo,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The index is read when the button is clicked, so it is the last value written to the
        // shared ref, not the value at construction.
        val editRecord = FormEditRecord(pageNum, widgetInfo.widgetIndex, 1,
            null,
            intArrayOf(selectedIndex.element))
        // Each edit waits for the previously launched one before it is applied.
        val previousApplyEditJob = handler.f as Job?
        handler.f = (handler.c as CoroutineScope).launch {
            applyEditRecord(previousApplyEditJob, handler, pageNum, editRecord)
        }
        // The dialog closes right away; the edit runs later in the launched coroutine and may
        // finish after dismissal.
        dialog.dismiss()
    }
}

/**
 * Applies the options checked in a multi-choice dialog to the form widget and dismisses the dialog.
 */
class FormWidgetInteractionHandlerMultiChoiceConfirmListener(
    private val checkedItems: BooleanArray,
    private val handler: d,
    private val pageNum: Int,
    private val widgetInfo: FormWidgetInfo,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Indices come out in ascending order; if nothing is checked, or the array is empty, the
        // record carries an empty array.
        val selectedIndices = IntRange(0, checkedItems.size - 1).filter { checkedItems[it] }
        val editRecord = FormEditRecord(pageNum, widgetInfo.widgetIndex, 1,
            null,
            selectedIndices.toIntArray())
        // Each edit waits for the previously launched one before it is applied.
        val previousApplyEditJob = handler.f as Job?
        handler.f = (handler.c as CoroutineScope).launch {
            applyEditRecord(previousApplyEditJob, handler, pageNum, editRecord)
        }
        dialog.dismiss()
    }
}
