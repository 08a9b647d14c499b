package com.yandex.omnibarmenu.items

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.yandex.omnibarmenu.`OmnibarMenuItems$ChangeListener`
import org.chromium.base.ObserverList

/**
 * Base class for menu entries. Views rebind through the change listeners when state changes.
 */
abstract class BaseOmnibarMenuItem(@JvmField val clickListener: `OmnibarMenuItem$ClickListener`) {
    @JvmField
    val mChangeListeners: ObserverList<`OmnibarMenuItems$ChangeListener`> = ObserverList()

    abstract val title: String?

    abstract val description: String?

    abstract val icon: Drawable?

    abstract val statString: String?

    abstract val isProcessingClickAfterCollapse: Boolean

    abstract val accessibilityTextId: Int?

    abstract val closeMenuAfterClick: Boolean

    /**
     * Returns `true` if color of a button focused when menu was opened should not be restored
     * after menu close.
     */
    open val forgetFocusAfterClose: Boolean
        get() = false

    open val highlight: Boolean
        get() = false

    open val isNavigation: Boolean
        get() = false

    open val useDefaultColorForIcon: Boolean
        get() = false

    abstract val enabled: Boolean

    /**
     * Defaults to one span; items that need more width override this.
     */
    open val spanSize: Int
        get() = 1

    abstract fun onBind()

    abstract fun onUnbind()

    abstract fun onShown()

    /**
     * By default this just forwards to the listener given at construction.
     */
    open fun onClick() {
        clickListener.onItemClicked()
    }

    /**
     * Notifies all listeners that internal state of object is changed and it is necessary to rebind view
     */
    fun notifyChanged() {
        for (listener in mChangeListeners) {
            (listener.items.menuAdapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
        }
    }
}
