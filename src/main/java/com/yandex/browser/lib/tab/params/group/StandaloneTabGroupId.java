/*
 * Standalone tab group id; UniqueTabGroupId.equals compares only the type, so any STANDALONE-typed
 * id equals INSTANCE, the value isSavable rejects.
 */
package com.yandex.browser.lib.tab.params.group;

public final class StandaloneTabGroupId
extends UniqueTabGroupId {

    public static final StandaloneTabGroupId INSTANCE = new StandaloneTabGroupId(GroupType.STANDALONE);

    public StandaloneTabGroupId(GroupType type) {
        super(type);
    }

}
