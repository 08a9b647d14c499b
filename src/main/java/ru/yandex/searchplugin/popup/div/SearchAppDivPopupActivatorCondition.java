/*
 * Holds a lazily resolved morda view controller provider in one mutable public field.
 */
package ru.yandex.searchplugin.popup.div;

import com.yandex.yatagan.Lazy;

public final class SearchAppDivPopupActivatorCondition {

    public Lazy mordaViewControllerProvider;
}
