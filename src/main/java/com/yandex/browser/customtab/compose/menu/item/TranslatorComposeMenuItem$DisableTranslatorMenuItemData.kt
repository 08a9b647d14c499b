package com.yandex.browser.customtab.compose.menu.item

import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.HighlightMode
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData

/**
 * The disable-translator item's data, built once by the translator item's lazy delegate; moved out
 * of com.yandex.browser.config.DeferredFunction (kind 6).
 */
class `TranslatorComposeMenuItem$DisableTranslatorMenuItemData`(private val item: TranslatorComposeMenuItem) : Function0<Any?> {
    override fun invoke(): Any? {
        val context = item.context
        val menuResourceProvider = item.menuResourceProvider
        val drawableId = menuResourceProvider.getDrawableId(32)
        val titleId = menuResourceProvider.getStringId(61)
        val descriptionId = menuResourceProvider.getStringId(62)
        val resources = context.resources
        val drawable = context.getDrawable(drawableId)
        val title = resources.getString(titleId)
        val description = resources.getString(descriptionId)
        return MenuItemData.RegularMenuItemData(title, drawable, description, HighlightMode.HIGHLIGHT_MODE_NONE, item::onClick, false)
    }
}
