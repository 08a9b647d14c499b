package com.yandex.quark.platform.utils.json;

/**
 * Base of the JSON converter's errors: the reason they failed and a kind code.
 */
public abstract class JsonConverterError {
    public final String reason;
    public final int code;

    protected JsonConverterError(String reason, int code) {
        this.reason = reason;
        this.code = code;
    }
}
