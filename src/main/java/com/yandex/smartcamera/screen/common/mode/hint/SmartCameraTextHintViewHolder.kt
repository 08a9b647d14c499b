/*
 * Holds one inflated text hint view and copies a Hint.Text's text and tail flag into it on bind.
 */
package com.yandex.smartcamera.screen.common.mode.hint

import android.view.View
import android.widget.TextView
import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewHolder
import com.yandex.yazeka.R

class SmartCameraTextHintViewHolder internal constructor(override val view: View) : HintViewHolder {

    private val textView: TextView = view.findViewById(R.id.viewfinder_hint_text)
    /**
     * This is null when the inflated layout has no tail view, and then the hint's tail flag has no
     * effect.
     */
    private val tailView: View? = view.findViewById(R.id.viewfinder_hint_tail)

    override fun bind(hint: Hint) {
        hint as Hint.Text

        textView.text = hint.text
        // INVISIBLE keeps the tail's layout space.
        tailView?.visibility = if (hint.hasTail) View.VISIBLE else View.INVISIBLE
    }
}
