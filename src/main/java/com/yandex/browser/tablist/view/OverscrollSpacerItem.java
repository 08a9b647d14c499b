/*
 * Empty final class with no fields, methods or state.
 */
package com.yandex.browser.tablist.view;

public final class OverscrollSpacerItem {
}
