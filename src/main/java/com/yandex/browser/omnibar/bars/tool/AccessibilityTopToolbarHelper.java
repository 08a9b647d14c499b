/*
 * Holds the top toolbar view provider given at construction and has no behaviour of its own.
 */
package com.yandex.browser.omnibar.bars.tool;

public final class AccessibilityTopToolbarHelper {
    public final TopToolbarViewProvider toolbar;

    public AccessibilityTopToolbarHelper(TopToolbarViewProvider toolbar) {
        this.toolbar = toolbar;
    }
}
