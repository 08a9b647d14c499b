/*
 * Builder for the delete-account component, which takes an activity and delete-account properties.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import android.app.Activity;

public interface DeleteAccountComponent$Builder {
    DeleteAccountComponent build();

    DeleteAccountComponent$Builder setActivity(Activity activity);

    DeleteAccountComponent$Builder setDeleteAccountProperties(DeleteAccountProperties deleteAccountProperties);
}
