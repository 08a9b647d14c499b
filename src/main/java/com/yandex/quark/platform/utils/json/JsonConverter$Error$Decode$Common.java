package com.yandex.quark.platform.utils.json;

import yads.b80;

public final class JsonConverter$Error$Decode$Common extends b80 {
    /**
     * Both arguments are passed unchanged to the superclass constructor.
     */
    public JsonConverter$Error$Decode$Common(String str, int i) {
        super(str, i);
    }
}
