/*
 * Empty marker interface; it declares no methods, so implementing it only tags a type.
 */
package com.yandex.browser.lib.tab.impl;

public interface RestorableTab {
}
