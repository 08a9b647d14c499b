package com.evraro.visum

import android.view.View

/** Runs [action] on each long click of this view and consumes the click. */
fun View.onLongClick(action: () -> Unit) {
    setOnLongClickListener {
        action()
        true
    }
}
