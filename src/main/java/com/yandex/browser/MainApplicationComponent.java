/*
 * Application component that also serves as the native delegates provider.
 */
package com.yandex.browser;

import com.yandex.browser.root.ApplicationWithActivityComponent;

public interface MainApplicationComponent extends ApplicationWithActivityComponent, NativeDelegatesProvider {
}
