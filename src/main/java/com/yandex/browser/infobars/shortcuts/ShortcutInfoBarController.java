/*
 * Contract for deciding whether a shortcut infobar may be shown, for showing it, and for a
 * duplicate toast.
 */
package com.yandex.browser.infobars.shortcuts;

public interface ShortcutInfoBarController
{
    boolean canShowShortcutInfoBar();

    void showShortcutDuplicateToastIfNeeded();

    void showShortcutInfoBar();

    void showShortcutInfoBar(int shortcutId, AddToHomescreenController.Mediator addHomescreenMediator);
}
