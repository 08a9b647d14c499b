/*
 * Listener type for a tab's close button; it declares no methods.
 */
package com.yandex.browser.tablist.view;

public interface TabListTabView$OnCloseButtonClickListener {
}
