/*
 * Variable with type code 4 wrapping a string; StrVertex.execute returns this type.
 */
package com.yandex.xplat.xflags;

import com.yandex.xplat.common.JSONItem;
import com.yandex.xplat.common.StringJSONItem;

public final class StringVariable extends Variable {
    public final String value;

    public StringVariable(String value) {
        super(4);
        this.value = value;
    }

    public final JSONItem getValueAsJsonItem() {
        return new StringJSONItem(this.value);
    }
}
