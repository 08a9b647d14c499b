/*
 * Dialog dismiss callback that implements the Android DialogInterface.OnDismissListener contract
 * for the confirmation flow.
 */
package com.yandex.browser.lib.slidepanel.details.confirm;

import android.content.DialogInterface;

public final class ConfirmationDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        throw null;
    }
}
