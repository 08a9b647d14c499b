package com.yandex.iot.js;

import kotlinx.serialization.json.JsonElement;

/**
 * Хендлер, который не возвращает в JavaScript.
 *
 * Имя отстается `Void`, хотя параметры от JavaScript обрабатоваются.
 */
public interface VoidJsHandler {
    /**
     * Params arrive raw. Each implementation decides whether to parse them or ignore them.
     */
    void handle(JsonElement params);
}
