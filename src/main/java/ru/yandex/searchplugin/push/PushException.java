package ru.yandex.searchplugin.push;

/**
 * Forwards each constructor to RuntimeException and adds no state.
 */
public final class PushException extends RuntimeException {

    public PushException() {
    }

    public PushException(String message) {
        super(message);
    }

    public PushException(String message, Throwable cause) {
        super(message, cause);
    }

    public PushException(Throwable cause) {
        super(cause);
    }
}
