package com.yandex.browser.omnibar.menu.items

import android.graphics.drawable.Drawable

import com.yandex.browser.newfavorites.NewFavoritesController
import com.yandex.browser.newfavorites.NewFavoritesUrlState
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem
import com.yandex.omnibarmenu.items.OmnibarMenuItem
import com.yandex.omnibarmenu.items.`OmnibarMenuItem$ClickListener`

/**
 * The menu closes on click, and a click flips the current page between being in new favorites and
 * not.
 */
class AddRemoveMenuItem(
    resourceProvider: OmnibarMenuResourceProvider,
    private val controller: NewFavoritesController
) : BaseOmnibarMenuItem(`OmnibarMenuItem$ClickListener` {}) {
    // Null while the page state is unknown or the item is unbound; the item is disabled then and
    // shows the "add" text and icon.
    private var state: NewFavoritesUrlState? = null
    private val addItemText = resourceProvider.getString(1109)
    private val addItemIcon = resourceProvider.getDrawable(82)
    // Loaded lazily because they are only needed once a page reports being in favorites. The "add"
    // text and icon are loaded up front since they are the default.
    private val removeItemText by lazy { resourceProvider.getString(1110) }
    private val removeItemIcon by lazy { resourceProvider.getDrawable(83) }

    override fun getCloseMenuAfterClick() = true

    override fun getAccessibilityTextId(): Int? = null

    override fun getEnabled() = state != null

    override fun getStatString() =
        if (state?.state == true) "remove from new favorites" else "add to new favorites"

    override fun getTitle(): String =
        if (state?.state == true) removeItemText else addItemText

    override fun getIcon(): Drawable =
        if (state?.state == true) removeItemIcon else addItemIcon

    override fun getDescription(): String? = null

    override fun isProcessingClickAfterCollapse() = false

    override fun onBind() {
        // The state arrives through a callback; onPageState stores it and redraws the item.
        controller.getCurrentPageState(::onPageState)
    }

    private fun onPageState(state: NewFavoritesUrlState) {
        this.state = state
        notifyChanged()
    }

    override fun onUnbind() {
        state = null
        notifyChanged()
    }

    override fun onClick() {
        // Clear the state and redraw before toggling, so the item goes disabled and a repeated
        // click finds null and does nothing.
        val state = state
        this.state = null
        notifyChanged()
        state?.toggle()
    }

    override fun onShown() = Unit
}
