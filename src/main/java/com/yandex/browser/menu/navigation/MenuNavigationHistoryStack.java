/*
 * Keeps menu navigation history in a LinkedList. onNavigateMenu appends a new navigation id, or
 * trims the list back to the entry when the id is already present. addTab and setActive work at
 * the front of the list, placing the active item first. The list is untyped, so it accepts any
 * object alongside history entries.
 */
package com.yandex.browser.menu.navigation;

import java.util.LinkedList;

public final class MenuNavigationHistoryStack {
    public final LinkedList mNavigationStack;

    public MenuNavigationHistoryStack(int kind) {
        switch (kind) {
            case 1:
                mNavigationStack = new LinkedList<>();
                return;
            default:
                mNavigationStack = new LinkedList<>();
                return;
        }
    }

    public void onNavigateMenu(int navigation) {
        MenuNaviationHistoryEntry menuNaviationHistoryEntry = new MenuNaviationHistoryEntry(navigation);
        // contains relies on MenuNaviationHistoryEntry.equals, so a freshly built entry matches an
        // earlier one with the same id.
        if (this.mNavigationStack.contains(menuNaviationHistoryEntry)) {
            // Navigating to an entry already in the history drops everything after it.
            while (!this.mNavigationStack.isEmpty() && !menuNaviationHistoryEntry.equals(this.mNavigationStack.peekLast())) {
                // For example, with history [A, B, C], navigating to A pops C and then B, leaving
                // [A]; navigating to a new D instead gives [A, B, C, D].
                this.mNavigationStack.pollLast();
            }
        } else {
            this.mNavigationStack.addLast(menuNaviationHistoryEntry);
        }
    }

    public void addTab(Object item, Object activeItem, boolean inBackground) {
        this.mNavigationStack.addFirst(item);
        // When inBackground is true, the new item stays first; otherwise activeItem is moved to
        // the front, ahead of the new item when the two differ.
        if (!inBackground) {
            this.setActive(activeItem);
        }
    }

    public void setActive(Object item) {
        this.mNavigationStack.contains(item);
        // remove drops only the first occurrence before the item is put at the front, so an item
        // already in the list is moved rather than duplicated.
        this.mNavigationStack.remove(item);
        this.mNavigationStack.addFirst(item);
    }
}
