/*
 * Wires the permission promo logic into the activity lifecycle. The constructor builds one
 * PermissionPromoProvider from a builder that holds the application component and the activity,
 * and wraps that same provider in a ServicePermissionPromoController. On create, and only when
 * that controller's refreshing flag is set, it registers URL-change and tab listeners and adds
 * itself to the activity callback dispatcher. On resume it logs the status of three permission
 * types and tries to show at most one promo. On pause it marks the component as not resumed, drops
 * pending handler work and dismisses any open snackbar.
 */
package ru.yandex.searchplugin.permissionpromo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import coil.ImageLoader$Builder;

import com.yandex.alice.model.DivContent;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.PhoneFeature;
import com.yandex.browser.preferences.geo.TabUrlChangeListener;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.ytp.YtpTabsChangedListener;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.permissionpromo.PermissionPromoCallback;
import com.yandex.permissionpromo.PermissionPromoSource;
import com.yandex.permissionpromo.PermissionPromoType;
import com.yandex.permissionpromo.ServicePermissionPromoController;

import okio.Path$Companion;

import ru.yandex.searchplugin.PermissionPromoProvider;
import ru.yandex.searchplugin.snackbar.YandexSnackbar;
import ru.yandex.searchplugin.utils.MordaHandlers;

import yads.AliceTabComponent;

public final class SearchAppPermissionPromoControllerDispatcher implements ActivityCreate, ActivityPauseResume {
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final TabManager tabManager;
    public final PermissionPromoProvider permissionPromoController;
    public final ServicePermissionPromoController servicePermissionPromoController;

    /**
     * divContent.mDivData must hold a Yatagan$YazekaAppMainApplicationComponent, or the cast
     * throws ClassCastException; the provider and the service controller share one
     * PermissionPromoProvider instance.
     */
    public SearchAppPermissionPromoControllerDispatcher(YandexBrowserMainActivity yandexBrowserMainActivity, ActivityCallbackDispatcher activityCallbackDispatcher, TabManager tabManager, DivContent divContent) {
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.tabManager = tabManager;
        Object instance = ImageLoader$Builder.sInstance;
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = (Yatagan$YazekaAppMainApplicationComponent) divContent.mDivData;
        ImageLoader$Builder builder = new ImageLoader$Builder();
        builder.options = applicationComponent;
        builder.componentRegistry = yandexBrowserMainActivity;
        PermissionPromoProvider permissionPromoProvider = new PermissionPromoProvider(builder, 14);
        this.permissionPromoController = permissionPromoProvider;
        // Reuse the Path$Companion already stored in the builder, creating and storing one if
        // absent, so the builder given to the provider holds one.
        Path$Companion path$Companion = (Path$Companion) builder.defaults;
        if (path$Companion == null) {
            path$Companion = new Path$Companion(6);
            builder.defaults = path$Companion;
        }
        this.servicePermissionPromoController = new ServicePermissionPromoController(permissionPromoProvider);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // When refreshing is false, nothing is registered and this object is never added to the
        // callback dispatcher, so this registration never delivers pause or resume calls to it.
        if (!this.servicePermissionPromoController.refreshing) {
            return;
        }
        this.tabManager.mUrlChangeListeners.add(new TabUrlChangeListener(this, 1));
        this.tabManager.addTabManagerListener(new YtpTabsChangedListener(this, 6));
        this.activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityPause() {
        // Resumed is cleared first, then removeCallbacksAndMessages(null) drops every pending
        // runnable and message on that handler, so nothing posted before the pause runs
        // afterwards.
        AliceTabComponent aliceTabComponent = (AliceTabComponent) this.permissionPromoController.get();
        aliceTabComponent.resumed = false;
        ((Handler) aliceTabComponent.handler).removeCallbacksAndMessages(null);
        MordaHandlers mordaHandlers = (MordaHandlers) aliceTabComponent.snackbarHolder;
        YandexSnackbar yandexSnackbar = (YandexSnackbar) mordaHandlers.taskExecutor;
        // The reference is cleared after dismissing, so a later pause with no new snackbar finds
        // null and skips the dismiss.
        if (yandexSnackbar != null) {
            yandexSnackbar.dismiss();
            mordaHandlers.taskExecutor = null;
        }
    }

    @Override
    public final void onActivityResume() {
        AliceTabComponent aliceTabComponent = (AliceTabComponent) this.permissionPromoController.get();
        // The status of all three types is logged on every resume, before any promo decision, each
        // with its own callback variant 0, 1 or 2.
        aliceTabComponent.logPermissionStatus(PermissionPromoType.NOTIFICATIONS, new PermissionPromoCallback(aliceTabComponent, 0));
        aliceTabComponent.logPermissionStatus(PermissionPromoType.GEOLOCATION, new PermissionPromoCallback(aliceTabComponent, 1));
        aliceTabComponent.logPermissionStatus(PermissionPromoType.BACKGROUND_GEOLOCATION, new PermissionPromoCallback(aliceTabComponent, 2));
        aliceTabComponent.resumed = true;
        PhoneFeature phoneFeature = Features.PERMISSION_PROMO;
        phoneFeature.getClass();
        // A missing notificationsPromoOn param counts as false; the checks then run in order,
        // param, minIntervalDaysPassed, shouldShowNotificationsPromo, and each later one runs only
        // if the earlier ones passed.
        boolean param_gJ3kvFI = ConfigCore.getParam_gJ3kvFI(phoneFeature, "notificationsPromoOn", false);
        PermissionPromoSource permissionPromoSource = PermissionPromoSource.GENERAL;
        boolean z = false;
        if (!param_gJ3kvFI ? false : aliceTabComponent.minIntervalDaysPassed() ? aliceTabComponent.shouldShowNotificationsPromo(permissionPromoSource) : false) {
            aliceTabComponent.tryShowPromo(new PermissionPromoCallback(aliceTabComponent, 3));
            // Returning here shows at most one promo per resume, and notifications take priority
            // over geolocation.
            return;
        }
        // Geolocation also requires minIntervalDaysPassed; for example, with both params on but
        // the interval not yet passed, z stays false and neither promo is tried.
        if (ConfigCore.getParam_gJ3kvFI(phoneFeature, "geolocationPromoOn", false) && aliceTabComponent.minIntervalDaysPassed()) {
            z = aliceTabComponent.shouldShowGeolocationPromo(permissionPromoSource);
        }
        if (!z) {
            return;
        }
        aliceTabComponent.tryShowPromo(new PermissionPromoCallback(aliceTabComponent, 4));
    }
}
