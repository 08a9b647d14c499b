package com.yandex.iot.js;

import kotlinx.serialization.json.JsonElement;

/**
 * Интерфейс для сереализации типизированного результата,
 * который возвращается в JS,
 * в JSON.
 */
public interface JsSerializer {
    /**
     * Takes an untyped Object, so an implementation must accept the handler's actual result type.
     */
    JsonElement serialize(Object result);
}
