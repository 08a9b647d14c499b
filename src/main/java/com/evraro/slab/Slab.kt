package com.evraro.slab

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * A piece of screen with its own view and lifecycle. The lifecycle follows the view: the first
 * attach to a window creates the slab, each attach resumes it and each detach pauses it; [destroy]
 * ends it.
 */
abstract class Slab {

    abstract val view: View

    /** The lifecycle of this slab, for observers and for coroutines bound to it. */
    class SlabLifecycleOwner : LifecycleOwner {
        private val registry = LifecycleRegistry(this)

        override val lifecycle: Lifecycle
            get() = registry

        internal fun moveTo(state: Lifecycle.State) {
            registry.currentState = state
        }
    }

    val lifecycleOwner = SlabLifecycleOwner()

    /** Cancelled when the slab is destroyed. */
    val coroutineScope: CoroutineScope
        get() = lifecycleOwner.lifecycleScope

    private var watched = false
    private var created = false
    private var attached = false
    private var destroyed = false

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = attach()

        override fun onViewDetachedFromWindow(v: View) = detach()
    }

    /** The view of this slab, taken out of any parent so that it can be added elsewhere. */
    fun extractView(): View {
        val v = view
        (v.parent as? ViewGroup)?.removeView(v)
        overrideLayoutParams(v)?.let { v.layoutParams = it }
        if (!watched) {
            watched = true
            v.addOnAttachStateChangeListener(attachListener)
        }
        return v
    }

    /** Layout params the extracted view takes in its new parent; null keeps the view's own. */
    open fun overrideLayoutParams(view: View): ViewGroup.LayoutParams? = null

    private fun attach() {
        if (destroyed || attached) return
        if (!created) {
            created = true
            lifecycleOwner.moveTo(Lifecycle.State.CREATED)
            onCreate()
        }
        attached = true
        onAttach(null)
        lifecycleOwner.moveTo(Lifecycle.State.RESUMED)
        onResume()
    }

    private fun detach() {
        if (!attached) return
        attached = false
        onPause()
        lifecycleOwner.moveTo(Lifecycle.State.CREATED)
        onDetach()
    }

    /** Ends the slab: it is paused and detached first if it is on screen. */
    fun destroy() {
        if (destroyed) return
        detach()
        destroyed = true
        if (created) onDestroy()
        lifecycleOwner.moveTo(Lifecycle.State.DESTROYED)
    }

    open fun onCreate() {}

    open fun onAttach(savedInstanceState: Bundle?) {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDetach() {}

    open fun onDestroy() {}

    open fun onSaveInstanceState(bundle: Bundle) {}
}
