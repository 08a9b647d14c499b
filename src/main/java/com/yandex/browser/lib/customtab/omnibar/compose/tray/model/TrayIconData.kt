/*
 * Holds one tray icon's id, painter, accessibility description and click action.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.tray.model

import androidx.compose.ui.graphics.painter.Painter

data class TrayIconData(
  val id: String,
  val iconPainter: Painter,
  val contentDescription: String,
  val onClick: () -> Unit,
)
