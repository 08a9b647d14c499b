/*
 * Five menu states; declaration order fixes each constant's ordinal().
 */
package com.yandex.browser.div.menu;

public enum MenuState {
    VISIBLE,
    INVISIBLE,
    ACTIVE,
    INACTIVE,
    DISABLED
}
