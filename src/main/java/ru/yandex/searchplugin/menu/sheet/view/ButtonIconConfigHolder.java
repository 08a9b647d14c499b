/*
 * Exposes one shared Splitter, built once at class load with its strategy field set to null.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import com.google.common.base.Splitter;

public abstract class ButtonIconConfigHolder {

    public static final Splitter CONFIG;

    static {
        Splitter splitter = new Splitter(22, false);
        splitter.strategy = null;
        CONFIG = splitter;
    }
}
