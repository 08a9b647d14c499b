package com.yandex.browser.rtm;

/**
 * How severe a reported error is, from the least to the most.
 */
public enum ErrorLevel {
    DEBUG,
    WARN,
    ERROR,
    FATAL
}
