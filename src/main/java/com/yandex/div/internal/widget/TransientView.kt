package com.yandex.div.internal.widget

/** A view that is only shown for a while (e.g. during a transition) and not laid out for good. */
interface TransientView {
    fun isTransient(): Boolean
}
