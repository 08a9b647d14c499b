/*
 * Wraps a Version as a flag variable of kind 5 and exposes the Version's string as a JSON string
 * item.
 */
package com.yandex.xplat.xflags;

import com.yandex.xplat.common.JSONItem;
import com.yandex.xplat.common.StringJSONItem;

public final class VersionVariable extends Variable {
    public final Version value;

    public VersionVariable(Version version) {
        super(5);
        value = version;
    }

    @Override
    public final JSONItem getValueAsJsonItem() {
        return new StringJSONItem(value.value);
    }
}
