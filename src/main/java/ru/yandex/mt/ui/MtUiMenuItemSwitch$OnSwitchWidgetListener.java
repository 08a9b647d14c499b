/*
 * The listener type accepted by MtUiMenuItemSwitch.setListener; it declares no methods.
 */
package ru.yandex.mt.ui;

public interface MtUiMenuItemSwitch$OnSwitchWidgetListener {
}
