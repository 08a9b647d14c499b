package com.yandex.suggest.omnibox

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle of one omnibox configuration: the omnibox starts it once its observers are bound
 * and destroys it when another configuration comes, which drops the observers bound to it.
 */
class OmniboxLifecycleOwner : LifecycleOwner {
    @JvmField val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry
}
