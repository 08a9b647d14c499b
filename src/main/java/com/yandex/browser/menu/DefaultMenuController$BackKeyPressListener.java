/*
 * Handles the back key before the IME while the menu popup is shown. It pops the current page from
 * the menu navigation history and navigates to the page below it, or to a root entry when no page
 * is left. The key is consumed in that case.
 */
package com.yandex.browser.menu;

import com.yandex.browser.menu.navigation.MenuHistoryRootEntry;
import com.yandex.browser.menu.navigation.MenuNavigationEntry;
import com.yandex.browser.menu.navigation.MenuNavigationHistoryStack;
import com.yandex.browser.popup.PopupWindow;

import java.util.LinkedList;

public final class DefaultMenuController$BackKeyPressListener implements
        PopupWindow.OnKeyEventPreImeListener {
    public final DefaultMenuController this$0;

    public DefaultMenuController$BackKeyPressListener(DefaultMenuController defaultMenuController) {
        this.this$0 = defaultMenuController;
    }

    @Override
    public final boolean onKeyEventPreIme(int keyCode) {
        // Only key code 4 (back) is handled, and only while a menu configuration is shown.
        // Returning false lets the key continue to other handlers.
        if (keyCode != 4 || !this.this$0.mIsMenuShown || this.this$0.mShownMenuConfiguration == null) {
            return false;
        }
        MenuNavigationHistoryStack navigationHistoryStack =
                this.this$0.mMenuNavigationHistoryStack;
        if (navigationHistoryStack != null) {
            // The root entry is the default target. It is used when the stack is empty, or becomes
            // empty once the current page is popped.
            MenuNavigationEntry previousEntry = new MenuHistoryRootEntry();
            LinkedList navigationStack = navigationHistoryStack.mNavigationStack;
            if (!navigationStack.isEmpty()) {
                navigationStack.pollLast();
                if (!navigationStack.isEmpty()) {
                    MenuNavigationEntry lastEntry = (MenuNavigationEntry) navigationStack.peekLast();
                    if (lastEntry != null) {
                        previousEntry = lastEntry;
                    }
                }
            }
            // The chosen entry navigates through the controller, which decides which menu is shown
            // next.
            previousEntry.doNavigation(this.this$0);
        } else {
            this.this$0.hideMenuImmediately();
        }
        return true;
    }
}
