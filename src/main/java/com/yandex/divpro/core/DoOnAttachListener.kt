package com.yandex.divpro.core

import android.view.View
import android.view.ViewGroup

// Runs [action] once, the next time this view is attached to a window.
fun ViewGroup.doOnAttach(action: () -> Unit) {
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Unregistering before action runs keeps a reattach caused by action from running it
            // again.
            this@doOnAttach.removeOnAttachStateChangeListener(this)

            action()
        }

        override fun onViewDetachedFromWindow(v: View) {
            // no-op
        }
    })
}
