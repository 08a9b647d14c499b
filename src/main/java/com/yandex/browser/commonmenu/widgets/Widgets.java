/*
 * Kinds a Widget reports from getWidgetType: LOGIN and SYNC.
 */
package com.yandex.browser.commonmenu.widgets;

public enum Widgets {
    LOGIN,
    SYNC,
}
