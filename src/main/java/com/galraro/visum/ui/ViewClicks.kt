package com.galraro.visum.ui

import android.view.View

/** Runs [action] on each click of this view, in place of any earlier click listener. */
fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}
