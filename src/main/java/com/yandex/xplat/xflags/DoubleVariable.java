/*
 * Wraps a double as a flag condition variable; getValueAsJsonItem returns the same value as a new
 * DoubleJSONItem on each call.
 */
package com.yandex.xplat.xflags;

import com.yandex.xplat.common.DoubleJSONItem;
import com.yandex.xplat.common.JSONItem;

public final class DoubleVariable extends Variable {
    public final double value;

    public DoubleVariable(double value) {
        // Type code 2 is the one tryGetDoubleValue checks for.
        super(2);
        this.value = value;
    }

    public final JSONItem getValueAsJsonItem() {
        return new DoubleJSONItem(this.value);
    }
}
