/*
 * Extends CoroutineScope and declares no members of its own.
 */
package com.yandex.browser.kotlin;

import kotlinx.coroutines.CoroutineScope;

public interface UiScope extends CoroutineScope {
}
