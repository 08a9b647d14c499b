package com.galraro.slab

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A piece of screen with its own view and lifecycle, and a coroutine scope that ends with it. The
 * lifecycle follows the view: the first attach to a window creates the slab, each attach resumes
 * it and each detach pauses it; [destroy] ends it.
 */
abstract class Slab : CoroutineScope {

    abstract val view: View

    /** The lifecycle of a slab, for observers and for coroutines bound to it. */
    class SlabLifecycleOwner : LifecycleOwner {
        @JvmField
        val lifecycleRegistry = LifecycleRegistry(this)

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry
    }

    val lifecycleOwner = SlabLifecycleOwner()

    override val coroutineContext: CoroutineContext
        get() = lifecycleOwner.lifecycleScope.coroutineContext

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
        if (!watched) {
            watched = true
            v.addOnAttachStateChangeListener(attachListener)
        }
        return v
    }

    private fun attach() {
        if (destroyed || attached) return
        if (!created) {
            created = true
            lifecycleOwner.lifecycleRegistry.currentState = Lifecycle.State.CREATED
            onCreate()
        }
        attached = true
        onAttach()
        lifecycleOwner.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        onResume()
    }

    private fun detach() {
        if (!attached) return
        attached = false
        onPause()
        lifecycleOwner.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        onDetach()
    }

    /** Ends the slab: it is paused and detached first if it is on screen. */
    fun destroy() {
        if (destroyed) return
        detach()
        destroyed = true
        if (created) onDestroy()
        lifecycleOwner.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    open fun onCreate() {}

    open fun onAttach() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDetach() {}

    open fun onDestroy() {}
}
