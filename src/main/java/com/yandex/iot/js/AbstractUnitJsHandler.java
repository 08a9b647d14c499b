package com.yandex.iot.js;

import kotlinx.serialization.json.JsonElement;

/**
 * Хендлер, котрый не обрабатывает параметры от JavaScript на своей стороне,
 *  а просто дёргается, когда JavaScript это вызовет.
 */
public abstract class AbstractUnitJsHandler implements VoidJsHandler {

    /**
     * Final, so subclasses never see params. Any input, including null, just triggers handleUnit.
     */
    @Override
    public final void handle(JsonElement params) {
        handleUnit();
    }

    /**
     * Обработать вызов из JavaScript.
     */
    public abstract void handleUnit();
}
