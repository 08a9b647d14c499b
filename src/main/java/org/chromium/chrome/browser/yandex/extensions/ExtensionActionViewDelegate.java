package org.chromium.chrome.browser.yandex.extensions;

/**
 * What an extension action's bridge needs from its menu item: the item to refresh (pages) and the
 * tab controller whose page the action works on (dialogItems).
 */
public final class ExtensionActionViewDelegate {
    public final Object pages;
    public final Object dialogItems;

    public ExtensionActionViewDelegate(Object pages, Object dialogItems) {
        this.pages = pages;
        this.dialogItems = dialogItems;
    }
}
