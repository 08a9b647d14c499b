package com.yandex.browser.commonmenu.widgets.header;

/**
 * The icon that the menu header shows: a custom drawable (MenuHeaderIconType$Custom) or a default
 * one that takes the theme tint (MenuHeaderIconType$Default).
 */
public abstract class MenuHeaderIconType {
}
