/*
 * Handles a click on one of two preferences, chosen by type. For type 0 it asks the intents
 * provider for the main activity intent, tags it with an import-google URI and a launch-source
 * extra of "preferences", and starts it from the held activity. For any other type it treats the
 * same provider field as the password storage controller. It sets that controller's creation
 * monitor flag and then requests access to password storage settings, passing a result callback
 * built from the controller.
 */
package com.yandex.browser.preferences.behavior.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.browser.AppActivityIntentsProvider;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.MasterPasswordResultCallback;

import org.chromium.base.Promise$$ExternalSyntheticLambda0;

public final class ImportGooglePreferenceController implements PreferenceController {

    // Selects which preference this instance handles: 0 is Google import, anything else is password storage.
    public final int type;
    public final Activity activity;
    /**
     * Holds an AppActivityIntentsProvider when type is 0 and a MasterPasswordStorageController
     * otherwise; a mismatched object fails with ClassCastException on click.
     */
    public final Object intentsProvider;

    public ImportGooglePreferenceController(int type, Activity activity, Object intentsProvider) {
        this.type = type;
        this.activity = activity;
        this.intentsProvider = intentsProvider;
    }

    @Override
    public void onClick() {
        switch (type) {
            case 0: {
                Intent intent = ((AppActivityIntentsProvider) intentsProvider).getMainActivityIntent();
                intent.setData(Uri.parse("import-google://"));
                intent.putExtra("import_google_launch_source", "preferences");
                activity.startActivity(intent);
                return;
            }
            default: {
                MasterPasswordStorageController storageController =
                        (MasterPasswordStorageController) intentsProvider;
                Promise$$ExternalSyntheticLambda0 callback = new Promise$$ExternalSyntheticLambda0(4);
                // The monitor flag is raised before the access request is issued, so it is already
                // set when the request starts.
                storageController.mMasterPasswordCreationMonitor.set(true);
                MasterPasswordResultCallback accessCallback =
                        new MasterPasswordResultCallback(storageController, callback, 0);
                storageController.requestAccessToPasswordStorageSettings(activity, accessCallback);
                return;
            }
        }
    }
}
