/*
 * A tray element identified only by its string tag.
 */
package com.yandex.browser.omnibar.bars.address.tray.custom

data class CustomTrayViewElement(
    val tag: String
) : TrayElement
