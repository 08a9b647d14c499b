package com.yandex.browser.base.utils;

/**
 * Handed to classes that post work to the app's shared executors; the executors themselves are
 * static fields of the implementation.
 */
public interface ExecutorsProvider {
}
