package com.yandex.alice

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * A fragment is active while it is resumed and in front of the view switcher. The listener hears
 * each change between the two.
 */
class CompositeLifecycle(private val fragment: Fragment, private val listener: Listener) {

    interface Listener {
        fun onActivated()

        fun onDeactivated()
    }

    /** Set by the transactions controller each time the z-order of the fragments changes. */
    @JvmField var mInFront = false
    private var isActive = false

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, _ -> onStateChanged() })
    }

    fun onStateChanged() {
        val active = mInFront && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        if (active == isActive) return
        isActive = active
        if (active) listener.onActivated() else listener.onDeactivated()
    }
}
