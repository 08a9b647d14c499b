/*
 * Application-level dispatcher type; adds no members to CoroutineDispatchers.
 */
package com.yandex.browser.kotlin;

public interface ApplicationCoroutineDispatchers extends CoroutineDispatchers {
}
