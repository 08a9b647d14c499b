/*
 * Two styleable attribute arrays; each entry's index is the position used when reading typed
 * attributes.
 */
package ru.yandex.searchplugin.menu.sheet;

public abstract class R$styleable {
    public static final int[] BottomNavigationButton = {2130969670, 2130969675, 2130969688, 2130970348, 2130971524};
    public static final int[] BottomSheetIcon = {2130968827, 2130968828};
}
