package com.yandex.iot.interfaces.systembar;

/**
 * Handles the iot screens' requests to colour the system bars; EMPTY handles none.
 */
public interface SystemBarColorRequestHandler {
    SystemBarColorRequestHandler EMPTY = SystemBarColorRequestHandler$Companion.EMPTY;
}
