package com.yandex.smartcam.menu

/**
 * The centering controller's layout updater (CenteringLayoutUpdater): given the bottom
 * sheet's top offset, it centres its view in the visible part of the sheet.
 */
typealias IMenuItemOffsetCallback = (Int) -> Any?
