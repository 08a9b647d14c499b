/*
 * Wraps a boolean as a flag condition variable; getValueAsJsonItem returns the same value as a new
 * BooleanJSONItem on each call.
 */
package com.yandex.xplat.xflags;

import com.yandex.xplat.common.BooleanJSONItem;
import com.yandex.xplat.common.JSONItem;

public final class BooleanVariable extends Variable {
    public final boolean value;

    public BooleanVariable(boolean value) {
        // Type code 3 is the one tryGetBooleanValue checks for.
        super(3);
        this.value = value;
    }

    public final JSONItem getValueAsJsonItem() {
        return new BooleanJSONItem(this.value);
    }
}
