/*
 * Kinds of tab group; serialization stores ordinals, so reordering constants changes stored data.
 */
package com.yandex.browser.lib.tab.params.group;

public enum GroupType {
    DEFAULT,
    INCOGNITO,
    WEB,
    STANDALONE;

    public static final GroupType[] valuesCache = values();

}
