/*
 * Pairs a bound Div2View with the tray button whose div data it shows.
 */
package com.yandex.browser.lib.slidepanel.omnibar

import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton
import com.yandex.div.core.view2.Div2View

data class TrayButtonWithView(
    val divView: Div2View,
    val button: TrayButton
)
