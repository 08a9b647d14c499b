/*
 * Observer told when a deferred popup is shown or dismissed, by identifier, or when all popups are
 * cancelled or rejected.
 */
package com.yandex.browser.popup;

public interface DeferredShowPopupListener {
    void onPopupDismissed(String str);

    void onPopupShown(String str);

    void onPopupsCancelled();

    void onPopupsRejected();
}
