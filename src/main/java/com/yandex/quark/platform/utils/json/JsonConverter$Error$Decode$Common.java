/*
 * Passes its string and int arguments unchanged to the JsonConverterError constructor.
 */
package com.yandex.quark.platform.utils.json;

public final class JsonConverter$Error$Decode$Common extends JsonConverterError {
    public JsonConverter$Error$Decode$Common(String str, int i) {
        super(str, i);
    }
}
