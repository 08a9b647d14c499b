/*
 * Base for custom omnibox features whose view is shown only while visibilityRestrictions is empty.
 * configureView binds a view: it registers an inner listener for that view in place of the one for
 * any earlier view, applies the current visibility, sets the configured click listener and keeps
 * the view weakly. Callers change the restrictions and then call notifyVisibilityChanged. That
 * call informs every listener only when the visible state differs from the last one recorded.
 */
package com.yandex.suggest.omnibox.customfeature

import android.view.View
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.suggest.omnibox.OmniboxButton
import com.yandex.suggest.omnibox.OmniboxButtonConfiguration
import java.lang.ref.WeakReference

abstract class OmniboxCustomFeature(
    val featureId: Int,
    val configuration: OmniboxButtonConfiguration,
    val layoutRes: Int = 0,
    val useStubLayout: Boolean,
) : OmniboxButton {

    val visibilityListeners: MutableList<VisibilityListener> = ArrayList()
    val visibilityRestrictions: MutableSet<VisibilityRestriction> = LinkedHashSet()

    /**
     * Starts true because the set is empty at construction; only the self listener updates it
     * afterwards.
     */
    internal var wasVisible: Boolean = visibilityRestrictions.isEmpty()

    internal var currentView: WeakReference<View>? = null

    private var selfVisibilityListener: SelfVisibilityListener? = null

    open fun configureView(view: View) {
        (if (view == selfVisibilityListener?.featureView) selfVisibilityListener else null)
            ?: apply {
                // Reached only for a view not bound before; dropping the old self listener stops
                // earlier views from following later visibility changes.
                val prevListener = selfVisibilityListener
                selfVisibilityListener = SelfVisibilityListener(featureView = view)
                visibilityListeners.apply {
                    prevListener?.let { remove(it) }
                }.add(selfVisibilityListener!!)
            }

        // Applies the current state even when no restriction changed, so a freshly bound view
        // matches it at once.
        selfVisibilityListener?.onVisibilityChanged(isVisible = visibilityRestrictions.isEmpty())

        configuration.onClickListener?.let { clickListener ->
            view.setOnClickListener(AsmOnClick.wrapClickListener(clickListener))
        }

        currentView = WeakReference(view)
    }

    private inner class SelfVisibilityListener(
        val featureView: View
    ) : VisibilityListener {
        override fun onVisibilityChanged(isVisible: Boolean) {
            wasVisible = isVisible
            featureView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun notifyVisibilityChanged() {
        // Example: wasVisible is true and USER is added, so the empty check gives false, which
        // differs, and every listener gets false.
        if (visibilityRestrictions.isEmpty() != wasVisible) {
            visibilityListeners.forEach { it.onVisibilityChanged(isVisible = visibilityRestrictions.isEmpty()) }
        }
    }

    interface VisibilityListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    enum class VisibilityRestriction {
        USER,
        OMNIBOX
    }

    final override fun hasOnClickListeners(): Boolean {
        return true
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OmniboxCustomFeature) return false

        // Features of different subclasses but with the same featureId are equal.
        return featureId == other.featureId
    }

    final override fun hashCode(): Int {
        return featureId
    }
}
