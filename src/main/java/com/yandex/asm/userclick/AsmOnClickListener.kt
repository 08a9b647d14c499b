package com.yandex.asm.userclick

import android.view.View

// Click listener that runs the action selected by classId on target.
class AsmOnClickListener(
    private val target: Any,
    private val classId: Int
) :
    View.OnClickListener {

    /**
     * Each classId expects one fixed target type, and a target of another type throws
     * ClassCastException on click. Any id without a branch below (the cut ones included) does
     * nothing. The kinds whose creators name AsmOnClick$$ExternalSyntheticLambda1 are in that
     * class.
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
            // Kinds 18 (the silent-mode button) and 19 (a suggest chip) moved to
            // alice's SilentModeButtonClickListener and AliceSuggestClickListener.

            // Kind 20 (the voice button's click) is created by no file: the controller wraps its
            // own click through AsmOnClick.wrapClickListener (kind 0): cut.
            // Kind 21 (the attach adapter's camera holder, a class in no file) is created by no
            // file: cut.
        }
    }
}
