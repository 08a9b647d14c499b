package com.yandex.browser.base.utils;

/**
 * The result of a background task that has no value to hand back; its one instance tells that the
 * task finished.
 */
public final class EmptyResult {
    public static final EmptyResult EMPTY_RESULT = new EmptyResult();

    private EmptyResult() {
    }
}
