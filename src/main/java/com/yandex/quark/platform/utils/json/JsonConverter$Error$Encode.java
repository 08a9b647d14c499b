/*
 * Like the decode variant, forwards its string and int to JsonConverterError unchanged.
 */
package com.yandex.quark.platform.utils.json;

public final class JsonConverter$Error$Encode extends JsonConverterError {
    public JsonConverter$Error$Encode(String str, int i) {
        super(str, i);
    }
}
