/*
 * Only stores the PassmanBaseActivity it receives, widened to Activity and exposed as a public
 * field; it has no methods.
 */
package com.yandex.browser.passman.password.detail;

import android.app.Activity;

import com.yandex.browser.preferences.activities.PassmanBaseActivity;

public final class DeleteButtonViewControllerFactory {
    public final Activity activity;

    public DeleteButtonViewControllerFactory(PassmanBaseActivity activity) {
        this.activity = activity;
    }
}
