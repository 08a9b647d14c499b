package com.yandex.iot.links;

/**
 * DeeplinkHandler calls handle only on a handler whose canHandle returned true.
 */
public interface LinkHandler {
    boolean canHandle(String link);

    void handle(String link);
}
