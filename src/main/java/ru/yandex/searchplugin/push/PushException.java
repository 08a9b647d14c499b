package ru.yandex.searchplugin.push;

import yads.za0;

/**
 * Forwards each constructor to za0 and adds no state.
 */
public final class PushException extends za0 {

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
