/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.yandex.browser.omnibar.menu;

public final class MenuAccessibilityController {
}
