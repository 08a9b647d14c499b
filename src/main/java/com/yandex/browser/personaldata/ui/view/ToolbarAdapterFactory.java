/*
 * Declares no members, so it holds no state and creates nothing by itself.
 */
package com.yandex.browser.personaldata.ui.view;

public final class ToolbarAdapterFactory {
}
