/*
 * Listener registered with ConflictsViewModel that only carries its controller, which
 * ConflictsObserver reads back to refresh that controller's rows.
 */
package com.yandex.browser.passman.conflicts;

public final class ConflictsViewController$ConflictsListener implements ConflictsViewModel$Listener {
    public final ConflictsViewController controller;
    public ConflictsViewController$ConflictsListener(ConflictsViewController controller) {
        this.controller = controller;
    }
}
