package com.yandex.quark.analytics;

import java.util.List;

/**
 * Receives analytics events, errors, environment values and user profile attributes.
 */
@SuppressWarnings({"unused", "WeakerAccess", "deprecation"})
public interface Metrica {

    /**
     * Sends an {@link Event}.
     *
     * @param event an {@link Event}
     */
    void sendEvent(final Event event);

    /**
     * Reports an error event together with the exception that caused it.
     *
     * @param event            an {@link PropsEvent}
     * @param errorOrThrowable The exception
     */
    void sendError(PropsEvent event, Exception errorOrThrowable);

    /**
     * Reports an error event.
     *
     * @param event The error event
     */
    void sendError(Event event);

    /**
     * Sets a custom key-value attribute.
     *
     * @param key   The attribute key
     * @param value The attribute value
     */
    void putEnvironmentValue(String key, String value);

    /**
     * Removes an existing key-value attribute.
     *
     * @param key The attribute key
     */
    void removeEnvironmentValue(String key);

    // Sends a batch of attributes; BufferingMetrica holds them before a target exists and trims
    // the oldest first.
    void sendUserProfileAttributes(List attributes);
}
