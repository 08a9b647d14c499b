package com.yandex.browser.kotlin;

/**
 * Declares no members of its own.
 */
public interface CoroutineDispatchers {}
