package com.yandex.iot.links;

/**
 * DeeplinkHandler calls handle_hmGENKo only on a handler whose canHandle_hmGENKo returned true.
 */
public interface LinkHandler {
    boolean canHandle_hmGENKo(String link);

    void handle_hmGENKo(String link);
}
