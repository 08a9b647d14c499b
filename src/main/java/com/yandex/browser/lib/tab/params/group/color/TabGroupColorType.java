/*
 * Kinds of group color; each constant's ordinal is written as the serialized type tag.
 */
package com.yandex.browser.lib.tab.params.group.color;

public enum TabGroupColorType {
    DEFAULT,
    ANDROID;

    public static final TabGroupColorType[] valuesCache = values();
}
