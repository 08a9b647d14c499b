package com.yandex.payment.sdk.ui

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment that keeps the binding of its view while the view exists: a subclass sets
 * [currentBinding] in onCreateView, and it is dropped when the view is destroyed.
 */
abstract class ViewBindingFragmentImpl<T : ViewBinding> : Fragment() {

    protected var currentBinding: T? = null

    /** The binding of the current view; reading it while there is no view throws. */
    val binding: T
        get() = checkNotNull(currentBinding) { "The view binding is read outside the view's lifetime" }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
