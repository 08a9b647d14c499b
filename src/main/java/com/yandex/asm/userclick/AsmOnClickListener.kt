package com.yandex.asm.userclick

import android.view.View
import com.yandex.alice.AliceSessionType
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alice.ui.cloud2.content.silent.SilentModeContentItem
import com.yandex.alice.ui.suggest.AliceSuggestViewHolder

// Click listener that runs the action selected by classId on target.
class AsmOnClickListener(
    private val target: Any,
    private val classId: Int
) :
    View.OnClickListener {

    /**
     * Each classId expects one fixed target type, and a target of another type throws
     * ClassCastException on click. Any id without a branch below (the cut ones included) does
     * nothing. Kinds 22-29, which their creators name AsmOnClick$$ExternalSyntheticLambda1, are
     * in that class.
     */
    override fun onClick(v: View) {
        val delegate: Any = this.target

        when (this.classId) {
            0 -> {
                val onClickListener = delegate as View.OnClickListener
                val value = AsmOnClick.`log$delegate`.value
                val clickContext = (AsmOnClick.`log$delegate`.value).getClickContext(
                    v
                )

                // The log is written before the wrapped listener runs, so a listener that throws
                // still leaves the click logged.
                clickContext.writeLog(value.mLogWriter)
                onClickListener.onClick(v)
            }

            // Kinds 1-14 were copies of media3/ExoPlayer and material library click listeners
            // (player controls, track and setting selection, button-group overflow, text-field end
            // icons); no file creates them, so they are cut as dead library copies.
            // Kinds 15-17 (an ad view lambda, a chat-list holder and the voice button controller,
            // classes in no file) are created by no file: cut.
            18 -> {
                // Turns silent mode off, switches the session to voice and logs the change with
                // the source "native".
                val silentModeContentItem = delegate as SilentModeContentItem
                silentModeContentItem.alicePreferences.setIsSilentMode(false)
                silentModeContentItem.dialogSession.setType(AliceSessionType.VOICE)
                silentModeContentItem.logger.logSilentModeChange(
                    "native",
                    false
                )
            }

            19 -> {
                val aliceSuggestViewHolder = delegate as AliceSuggestViewHolder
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

            // Kind 20 (the voice button's click) is created by no file: the controller wraps its
            // own click through AsmOnClick.wrapClickListener (kind 0): cut.
            // Kind 21 (the attach adapter's camera holder, a class in no file) is created by no
            // file: cut.
        }
    }
}
