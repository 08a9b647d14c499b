/*
 * Shows the delete button only in detail-view state 1 and sets it GONE in every other state. The
 * TextView is read from the reporter's contextName field.
 */
package com.yandex.browser.passman.password.detail;

import android.widget.TextView;

import com.yandex.browser.div.DivErrorsReporterImpl;

public final class DeleteButtonViewController implements PasswordDetailViewState$Observer {
    public final DivErrorsReporterImpl button;

    public DeleteButtonViewController(DivErrorsReporterImpl button) {
        this.button = button;
    }

    @Override // com.yandex.browser.passman.password.detail.PasswordDetailViewState$Observer
    public final void onChanged(int newState) {
        boolean visible = false;
        if (newState == 1) {
            visible = true;
        }
        ((TextView) this.button.contextName).setVisibility(visible ? 0 : 8);
    }
}
