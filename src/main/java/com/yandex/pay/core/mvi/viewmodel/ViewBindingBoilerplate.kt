/*
 * Supplies a read-only fragment property that caches a view binding. viewBinding pairs the bind
 * function with a function yielding a lifecycle owner. The first read binds the current view,
 * caches it and registers an observer that nulls the cache on destroy, so the next read binds
 * again.
 */
package com.yandex.pay.core.mvi.viewmodel

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and drops the binding when the view is destroyed, so a
 * binding never outlives its view.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty(
        `ViewBindingBoilerplateKt$$ExternalSyntheticLambda1`(this, if (this is DialogFragment) 1 else 2),
        bind,
    )

private class FragmentViewBindingProperty<T : ViewBinding>(
    private val lifecycleOwner: () -> Any?,
    private val bind: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A cache hit returns without registering another observer; each cache miss adds one.
        binding?.let { return it }
        // Throws ClassCastException if the supplied function returns anything other than a
        // LifecycleOwner.
        val owner = lifecycleOwner() as LifecycleOwner
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        // requireView throws when no view exists; the cache is set only after bind returns.
        return bind(thisRef.requireView()).also { binding = it }
    }
}
