package com.yandex.pulse.mvi.utils;

/**
 * Receives the messages of a {@link WeakHandler}.
 */
public interface WeakHandler$Callback {

    /**
     * Takes no arguments, so an implementation cannot tell one message from another.
     */
    void handleMessage();

}
