package com.yandex.browser.turboapps.geolocation;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import ru.yandex.searchplugin.utils.ShowableDialog;
import com.yandex.browser.tabs.ChromiumTabClickListener;
import com.yandex.browser.tabs.TabIconHelperLambda;
import com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate;
import com.yandex.browser.utils.DataCleaner$$ExternalSyntheticLambda0;
import com.yandex.clid.MetricaClidProvider$$ExternalSyntheticLambda1;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda10;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda11;
import com.yandex.suggest.OmniboxErrorAlert$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import org.chromium.content_public.browser.WebContents;

import ru.rustore.sdk.appupdate.SearchLibBridge;
import ru.yandex.searchplugin.utils.DialogUtils$$ExternalSyntheticLambda0;

import yads.x90$$ExternalSyntheticLambda0;

/**
 * Handles the system location setting rather than the app's location permission.
 */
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

    /**
     * Connection events need no handling here; there is no per-connection state.
     */
    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void onConnectionClose() {
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void onConnectionError() {
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void query(MetricaClidProvider$$ExternalSyntheticLambda1 permissionResultCallback) {
        SearchLibBridge.getInstance();
        boolean isSystemLocationSettingEnabled = SearchLibBridge.isSystemLocationSettingEnabled();
        // The callback gets 1 when the system location setting is off and 0 when it is on.
        Boolean valueOf = Boolean.valueOf(!isSystemLocationSettingEnabled);
        permissionResultCallback.accept(valueOf.booleanValue() ? 1 : 0);
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void request(WebContents webContents, String str, MetricaClidProvider$$ExternalSyntheticLambda1 permissionResultCallback) {
        // Set on every path, including the ones below that answer at once.
        this.requesting = true;
        TabIconHelperLambda resultCallback = new TabIconHelperLambda(28, permissionResultCallback, this);
        GeolocationSettingsHelper geolocationSettingsHelper = this.settingsHelper;
        // The callback goes on the helper before any branch, because the failure listener and the
        // OK button reach the result through the helper.
        geolocationSettingsHelper.onResult = resultCallback;
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        Activity activity = geolocationSettingsHelper.activity;
        // With Play services available, the location settings check goes through the settings client
        if (googleApiAvailability.isGooglePlayServicesAvailable(activity) == 0) {
            Task checkLocationSettings = geolocationSettingsHelper.locationSettingsClient.checkLocationSettings(geolocationSettingsHelper.locationSettingsRequest);
            DataCleaner$$ExternalSyntheticLambda0 dataCleaner$$ExternalSyntheticLambda0 = new DataCleaner$$ExternalSyntheticLambda0(resultCallback, 11);
            SlothSlab$$ExternalSyntheticLambda10 slothSlab$$ExternalSyntheticLambda10 = new SlothSlab$$ExternalSyntheticLambda10(dataCleaner$$ExternalSyntheticLambda0, 14);
            checkLocationSettings.addOnSuccessListener(slothSlab$$ExternalSyntheticLambda10).addOnFailureListener(new SlothSlab$$ExternalSyntheticLambda11(5, geolocationSettingsHelper, resultCallback));
            return;
        }
        // Without Play services, an already enabled setting answers TRUE with no dialog.
        SearchLibBridge.getInstance();
        if (SearchLibBridge.isSystemLocationSettingEnabled()) {
            resultCallback.invoke(Boolean.TRUE);
            return;
        }
        // Otherwise the user is prompted; the cancel button and any cancel of the dialog both
        // report through resultCallback.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.turboapp_geolocation_prompt_text);
        builder.setNegativeButton(R.string.turboapp_geolocation_prompt_cancel_button_text, new x90$$ExternalSyntheticLambda0(resultCallback, 9));
        builder.setPositiveButton(R.string.turboapp_geolocation_prompt_ok_button_text, new OmniboxErrorAlert$$ExternalSyntheticLambda0(5));
        AlertDialog create = builder.create();
        ShowableDialog prefsProvider = new ShowableDialog(create);
        // Touching outside cancels the dialog, and the cancel listener below still delivers a
        // result.
        create.setCanceledOnTouchOutside(true);
        create.setOnCancelListener(new DialogUtils$$ExternalSyntheticLambda0(resultCallback, 6));
        prefsProvider.show();
        // Dialog buttons exist only once the dialog is shown, so the positive button is looked up
        // after show() and may be null.
        View button = create.getButton(-1);
        if (button != null) {
            button.setOnClickListener(new ChromiumTabClickListener(geolocationSettingsHelper, 19));
        }
        // Stored after show() so the helper holds the dialog instance that was displayed.
        geolocationSettingsHelper.dialog = prefsProvider;
    }
}
