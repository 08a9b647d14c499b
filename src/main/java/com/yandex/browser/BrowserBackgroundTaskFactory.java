/*
 * Declares an empty final class with no members or behavior.
 */
package com.yandex.browser;

public final class BrowserBackgroundTaskFactory {
}
