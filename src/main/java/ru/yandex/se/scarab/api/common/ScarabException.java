package ru.yandex.se.scarab.api.common;

/**
 * A scarab event that cannot be built or written: a required field is missing or invalid. Where
 * the builders pass a kind it is 0, the only kind there is.
 */
public class ScarabException extends RuntimeException {
    public ScarabException(String message) {
        super(message);
    }

    public ScarabException(String message, int kind) {
        super(message);
    }
}
