package ru.yandex.speechkit;

/**
 * An error reported by recognition, synthesis or audio: a numeric code and a message.
 */
public class Error implements java.io.Serializable {
    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error (" + code + "): " + message;
    }
}
