/*
 * Default tab group id; UniqueTabGroupId.equals compares only the type, so any DEFAULT-typed id
 * equals INSTANCE.
 */
package com.yandex.browser.lib.tab.params.group;

public final class DefaultTabGroupId
extends UniqueTabGroupId {

    public static final DefaultTabGroupId INSTANCE = new DefaultTabGroupId(GroupType.DEFAULT);

    public DefaultTabGroupId(GroupType type) {
        super(type);
    }

}
