/*
 * Describes the three kinds of menu entry: regular rows with text, icon and highlight, rows drawn
 * by custom composable content, and separators.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu.model

import android.graphics.drawable.Drawable

import androidx.compose.runtime.Composable

/** How a regular menu item is highlighted. */
enum class HighlightMode {
  HIGHLIGHT_MODE_NONE,
  HIGHLIGHT_MODE_DOT,
  HIGHLIGHT_MODE_FULL,
}

sealed interface MenuItemData {
  /**
   * Only text is required; the other fields have defaults.
   */
  data class RegularMenuItemData(
    val text: String,
    val iconDrawable: Drawable? = null,
    val contentDescription: String? = null,
    val highlightMode: HighlightMode = HighlightMode.HIGHLIGHT_MODE_NONE,
    val onClick: () -> Unit = {},
    val hasSubMenu: Boolean = false,
  ) : MenuItemData

  /**
   * This is a plain class rather than a data class, so it has no generated copy or equals.
   */
  class CustomMenuItemData(
    val contentDescription: String,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit,
  ) : MenuItemData

  /**
   * A single shared object, because a separator carries no data.
   */
  data object SeparatorItemData : MenuItemData
}
