/*
 * Callbacks for the apply, cancel, delete and edit actions.
 */
package com.yandex.browser.passman.password.detail;

public interface PasswordDetailActionProxy$Observer {
    void onApplyClicked();

    void onCancelClicked();

    void onDeleteClicked();

    void onEditClicked();
}
