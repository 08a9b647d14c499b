package androidx.pdf.view

import android.content.DialogInterface

/**
 * Records the checked state of each item of a multi-choice dialog.
 */
class FormWidgetInteractionHandlerMultiChoiceListener2(
    private val checkedItems: BooleanArray,
) : DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        // The array must be at least as long as the dialog's item list.
        checkedItems[which] = isChecked
    }
}
