/*
 * A marker interface with no members; it is the element type returned by
 * CustomLayoutBinder.getElements.
 */
package com.yandex.browser.omnibar.bars.address.tray.custom;

public interface TrayElement {
}
