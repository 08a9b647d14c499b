/*
 * Checks the device's system location setting for a turbo app and tries to turn it on, reporting
 * through a PermissionResultCallback. query reads the setting directly and passes 0 when it is on
 * and 1 when it is off. request stores a TabIconHelperResultCallback on the
 * GeolocationSettingsHelper. It then asks Play services' settings client, or, without Play
 * services, answers TRUE at once or shows a prompt dialog. The connection callbacks do nothing
 * here.
 */
package com.yandex.browser.turboapps.geolocation;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import ru.yandex.searchplugin.utils.ShowableDialog;
import com.yandex.browser.tabs.ChromiumTabClickListener;
import com.yandex.browser.tabs.TabIconHelperResultCallback;
import com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate;
import com.yandex.browser.turboapps.api.systempermissions.PermissionResultCallback;
import com.yandex.passport.sloth.ui.SlothSlabOnFailureListener;
import com.yandex.yazeka.R;

import org.chromium.content_public.browser.WebContents;

import org.chromium.components.location.LocationUtils;


public final class TurboAppGeolocationDelegate implements SystemPermissionsDelegate {
    public final GeolocationSettingsHelper settingsHelper;
    public boolean requesting;

    public TurboAppGeolocationDelegate(GeolocationSettingsHelper geolocationSettingsHelper) {
        this.settingsHelper = geolocationSettingsHelper;
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final boolean getRequesting() {
        return this.requesting;
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void onConnectionClose() {
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void onConnectionError() {
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void query(PermissionResultCallback permissionResultCallback) {
        LocationUtils.getInstance();
        boolean isSystemLocationSettingEnabled = LocationUtils.isSystemLocationSettingEnabled();
        // An enabled setting makes valueOf false, so the callback gets 0; a disabled one gives 1.
        Boolean valueOf = Boolean.valueOf(!isSystemLocationSettingEnabled);
        permissionResultCallback.accept(valueOf.booleanValue() ? 1 : 0);
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void request(WebContents webContents, String str, PermissionResultCallback permissionResultCallback) {
        // Set before any branch runs, so it is true even when the answer comes back immediately.
        this.requesting = true;
        TabIconHelperResultCallback resultCallback = new TabIconHelperResultCallback(permissionResultCallback, this);
        GeolocationSettingsHelper geolocationSettingsHelper = this.settingsHelper;
        // The helper's onResult is replaced on every request, so it only ever holds the latest
        // request's callback.
        geolocationSettingsHelper.onResult = resultCallback;
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        Activity activity = geolocationSettingsHelper.activity;
        // With Play services available, the location settings check goes through the settings client
        if (googleApiAvailability.isGooglePlayServicesAvailable(activity) == 0) {
            Task checkLocationSettings = geolocationSettingsHelper.locationSettingsClient.checkLocationSettings(geolocationSettingsHelper.locationSettingsRequest);
            // Settings that pass the check mean location is already on.
            checkLocationSettings.addOnSuccessListener(response -> resultCallback.invoke(Boolean.TRUE)).addOnFailureListener(new SlothSlabOnFailureListener(5, geolocationSettingsHelper, resultCallback));
            return;
        }
        LocationUtils.getInstance();
        // Without Play services, an already enabled setting answers TRUE and no dialog is shown.
        if (LocationUtils.isSystemLocationSettingEnabled()) {
            resultCallback.invoke(Boolean.TRUE);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.turboapp_geolocation_prompt_text);
        builder.setNegativeButton(R.string.turboapp_geolocation_prompt_cancel_button_text, (dialog, which) -> resultCallback.invoke(Boolean.FALSE));
        // The positive button gets no listener here; its real handler is attached after the dialog
        // is shown.
        builder.setPositiveButton(R.string.turboapp_geolocation_prompt_ok_button_text, null);
        AlertDialog create = builder.create();
        ShowableDialog prefsProvider = new ShowableDialog(create);
        create.setCanceledOnTouchOutside(true);
        // Touching outside cancels the dialog, and this listener then reports FALSE, the same
        // result as the negative button.
        create.setOnCancelListener(dialog -> resultCallback.invoke(Boolean.FALSE));
        prefsProvider.show();
        // -1 is AlertDialog.BUTTON_POSITIVE; the dialog's buttons are set up when it is shown, so
        // this lookup has to come after show().
        View button = create.getButton(-1);
        if (button != null) {
            // A listener set directly on the button view takes over from the dialog's own handler,
            // so pressing OK does not close the dialog by itself.
            button.setOnClickListener(new ChromiumTabClickListener(geolocationSettingsHelper, 19));
        }
        // The shown dialog is kept on the helper, so the helper can still reach it after this
        // method returns.
        geolocationSettingsHelper.dialog = prefsProvider;
    }
}
