/*
 * Variable with type code 1 wrapping an int.
 */
package com.yandex.xplat.xflags;

import com.yandex.xplat.common.IntegerJSONItem;
import com.yandex.xplat.common.JSONItem;

public final class IntVariable extends Variable {
    public final int value;

    public IntVariable(int value) {
        super(1);
        this.value = value;
    }

    /**
     * The int widens to long for IntegerJSONItem, so every int value fits.
     */
    public final JSONItem getValueAsJsonItem() {
        return new IntegerJSONItem((long) this.value, false);
    }
}
