package com.yandex.smartcam.screen.mode.viewfinder.hint

import android.view.View

interface HintViewHolder {
    fun bind(hint: Hint)

    val view: View

    /**
     * Does nothing by default; override it to drop what bind attached.
     */
    fun unbind() {
    }
}
