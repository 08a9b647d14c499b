package com.yandex.iot.js;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.JsonElement;

/**
 *
 * Хендлер, который не возвращает в JavaScript.
 * В виде параметра принимает колбеки для запуска действий при разных исходах операции.
 *
 * Имя отстается `Void`, хотя параметры от JavaScript обрабатоваются.
 */
public interface VoidWithCallbacksJsHandler {
    /**
     * Outcomes are reported through the callbacks object. Nothing is returned to JavaScript
     * directly.
     */
    void handle(JsonElement params, Function2<String, JsonElement, Unit> callbacks);
}
