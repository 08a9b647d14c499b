/*
 * Marker type for dialog list entries; OptionItem and Separator implement it.
 */
package com.yandex.browser.commonui.menu.context;

public interface DialogItem {}
