package com.yandex.xplat.common;

/**
 * The error type of the cross-platform code: results and promises carry it, and JSON decoding
 * throws it when an item is missing or has another kind.
 */
public class YSError extends RuntimeException {
    public YSError(String message, Throwable cause) {
        super(message, cause);
    }
}
