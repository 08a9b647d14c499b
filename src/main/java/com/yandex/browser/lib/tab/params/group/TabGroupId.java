/*
 * Base for serializable tab group ids; isDefault and isIncognito compare against the shared
 * singletons through the subclass equals, so any id of the matching type qualifies.
 */
package com.yandex.browser.lib.tab.params.group;

import com.yandex.browser.serialization.ByteArraySerializable;

public abstract class TabGroupId
implements ByteArraySerializable {

    public final boolean isDefault() {
        return this.equals(DefaultTabGroupId.INSTANCE);
    }

    public final boolean isIncognito() {
        return this.equals(IncognitoTabGroupId.INSTANCE);
    }

}
