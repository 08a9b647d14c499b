package com.yandex.iot.js;

import kotlinx.serialization.json.JsonElement;

/**
 * Интерфейс для преобразования JSON, приходящего от JS,
 *      в объект, описывающий параметры, с которыми JS произвёл вызов.
 */
public interface JsParser {
    /**
     * May throw on bad input. AbstractVoidJsHandler catches any Throwable and drops the call.
     */
    Object parse(JsonElement json);
}
