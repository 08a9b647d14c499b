/*
 * Incognito tab group id; UniqueTabGroupId.equals compares only the type, so any INCOGNITO-typed
 * id equals INSTANCE.
 */
package com.yandex.browser.lib.tab.params.group;

public final class IncognitoTabGroupId
extends UniqueTabGroupId {

    public static final IncognitoTabGroupId INSTANCE = new IncognitoTabGroupId(GroupType.INCOGNITO);

    public IncognitoTabGroupId(GroupType type) {
        super(type);
    }

}
