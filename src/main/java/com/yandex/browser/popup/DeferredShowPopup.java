/*
 * Contract for a popup shown later: it reports an identifier and status, takes a sticky status
 * callback, and can be shown, hidden with a reason, or watched for dismissal.
 */
package com.yandex.browser.popup;

public interface DeferredShowPopup {
    void addOnDismissListener(Runnable runnable);

    int getCurrentStatus();

    String getIdentifier();

    void hide(String str);

    boolean isShowing();

    void removeStatusCallback();

    void setStickyStatusCallback(DeferredShowPopup$StatusCallback statusCallback);

    void show();
}
