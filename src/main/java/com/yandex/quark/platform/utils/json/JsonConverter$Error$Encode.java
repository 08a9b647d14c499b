package com.yandex.quark.platform.utils.json;

import yads.b80;

public final class JsonConverter$Error$Encode extends b80 {
    /**
     * Both arguments are passed unchanged to the superclass constructor.
     */
    public JsonConverter$Error$Encode(String str, int i) {
        super(str, i);
    }
}
