/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.yandex.browser.utils.lifecycle;

public final class BackgroundBrowserTaskExecutor {
}
