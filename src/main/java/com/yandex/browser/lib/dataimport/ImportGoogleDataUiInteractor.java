/*
 * Connects an activity to the Google data import binder. When the activity is created with native
 * code ready, it observes the binder's state with the activity as lifecycle owner. It also offers
 * a helper that shows a snackbar, whose display time comes from the import feature's config and
 * whose host view and bottom offset come from injected suppliers.
 */
package com.yandex.browser.lib.dataimport;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.iot.view.IotFragmentUi$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder;
import com.yandex.browser.lib.dataimport.notifications.ImportGoogleDataNotifications;
import com.yandex.yatagan.Lazy;

import javax.inject.Provider;

import ru.yandex.searchplugin.snackbar.SnackbarBuilder;

public final class ImportGoogleDataUiInteractor implements ActivityCreateWithNative {
    public final AppCompatActivity activity;
    public final ImportGoogleDataBinder dataBinder;
    public final ImportGoogleDataNotifications notifications;
    public final Lazy snackbarLayout;
    public final Provider snackbarOffsetBottomProvider;

    public ImportGoogleDataUiInteractor(BaseBrowserActivity baseBrowserActivity, ImportGoogleDataBinder importGoogleDataBinder, ImportGoogleDataNotifications importGoogleDataNotifications, Lazy lazy, Provider provider, ImportGoogleDataActivity$ImportState popupState) {
        this.activity = baseBrowserActivity;
        this.dataBinder = importGoogleDataBinder;
        this.notifications = importGoogleDataNotifications;
        this.snackbarLayout = lazy;
        this.snackbarOffsetBottomProvider = provider;
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        // Passing the activity as owner ties delivery of state updates to its lifecycle, so this
        // registration is not removed by hand.
        this.dataBinder.getState().observe(this.activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(new IotFragmentUi$$ExternalSyntheticLambda0(this, 13), 23));
    }

    public final void showSnackbar$2(int i, int i2) {
        ForceSpotterOff forceSpotterOff = Features.IMPORT_GOOGLE;
        // Calling getClass fails fast with a NullPointerException if the feature constant is null,
        // before it is used as a config key.
        forceSpotterOff.getClass();
        SnackbarBuilder snackbarBuilder = new SnackbarBuilder(i, ConfigCore.getParam_kN8jCws(forceSpotterOff, "snackbar_show_time_ms", 0));
        // The offset is read from the provider on every call rather than cached, and is unboxed
        // through Number.
        snackbarBuilder.bottomMargin = ((Number) this.snackbarOffsetBottomProvider.get()).intValue();
        snackbarBuilder.setIcon(i2);
        // The host view is obtained from the Lazy only here, when a snackbar is actually shown.
        snackbarBuilder.build((View) this.snackbarLayout.get()).show();
    }
}
