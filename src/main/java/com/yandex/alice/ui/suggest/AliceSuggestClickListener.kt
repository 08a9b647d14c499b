package com.yandex.alice.ui.suggest

import android.view.View
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage

/**
 * A suggest chip's click (once AsmOnClickListener kind 19).
 */
class AliceSuggestClickListener(
    private val aliceSuggestViewHolder: AliceSuggestViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val suggestAction = aliceSuggestViewHolder.item
        // A holder with no item ignores the click and logs nothing. Otherwise directives
        // run before the suggest click is logged.
        if (suggestAction != null) {
            aliceSuggestViewHolder.directivePerformer.cancelCurrentOperationAndHandleDirectives(
                suggestAction.directives
            )

            val dialogLogger = aliceSuggestViewHolder.logger
            (dialogLogger as AliceDialogLogger).log(DialogStage.SUGGEST_CLICK)
        }
    }
}
