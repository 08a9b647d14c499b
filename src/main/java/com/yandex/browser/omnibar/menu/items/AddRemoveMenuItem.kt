/*
 * Shows one omnibar menu entry that either adds the current page to new favorites or removes it,
 * depending on a state the controller reports asynchronously. Binding asks the controller for the
 * page state, and its callback stores the state and refreshes the item. The title, icon and
 * statistics string are all derived from the first element of that pair. While no state is held,
 * the item is disabled: before the first callback, after unbind, and right after a click until a
 * new state arrives.
 */
package com.yandex.browser.omnibar.menu.items

import android.graphics.drawable.Drawable

import com.yandex.browser.newfavorites.NewFavoritesController
import com.yandex.browser.newfavorites.NewFavoritesControllerUrlStateToggle
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem
import com.yandex.omnibarmenu.items.`OmnibarMenuItem$ClickListener`

class AddRemoveMenuItem(
    resourceProvider: OmnibarMenuResourceProvider,
    private val controller: NewFavoritesController
) : BaseOmnibarMenuItem(`OmnibarMenuItem$ClickListener` {}) {
    // A null first element is treated like false, so the item then offers adding rather than
    // removing.
    private var state: Pair<Boolean?, NewFavoritesControllerUrlStateToggle>? = null
    private val addItemText = resourceProvider.getString(1109)
    private val addItemIcon = resourceProvider.getDrawable(82)
    // Removal text and icon are loaded only on first access, which happens only when a state with
    // first == true is displayed.
    private val removeItemText by lazy { resourceProvider.getString(1110) }
    private val removeItemIcon by lazy { resourceProvider.getDrawable(83) }

    override val closeMenuAfterClick = true

    override val accessibilityTextId: Int? = null

    override val enabled get() = state != null

    override val statString get() =
        if (state?.first == true) "remove from new favorites" else "add to new favorites"

    override val title: String get() =
        if (state?.first == true) removeItemText else addItemText

    override val icon: Drawable get() =
        if (state?.first == true) removeItemIcon else addItemIcon

    override val description: String? = null

    override val isProcessingClickAfterCollapse = false

    override fun onBind() {
        controller.getCurrentPageState(::onPageState)
    }

    private fun onPageState(state: Pair<Boolean?, NewFavoritesControllerUrlStateToggle>) {
        this.state = state
        notifyChanged()
    }

    override fun onUnbind() {
        state = null
        notifyChanged()
    }

    // The state is copied and cleared before toggling, so the item is disabled and refreshed
    // first. A click with no state toggles nothing because of the safe call.
    override fun onClick() {
        val state = state
        this.state = null
        notifyChanged()
        state?.second?.toggle()
    }

    override fun onShown() = Unit
}
