package ru.yandex.searchplugin.menu.sheet.view;

public abstract class ButtonIconConfigHolder {

    /**
     * The shared config: null until the first BottomSheetIcon builds it from its context.
     */
    public static ButtonIconConfig CONFIG;
}
