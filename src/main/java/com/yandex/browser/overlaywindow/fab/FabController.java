/*
 * Puts a floating tab button over other apps and handles the activity intent it fires when tapped.
 * When overlay permission is missing, attemptStartOverlayWindow builds nothing and returns false.
 * When it is granted, it builds a FabTabIconView, a swipe view and a PendingIntent, and hands them
 * to the shared OverlayViewHolder. That intent reopens YandexBrowserMainActivity with a click
 * action and, if there is one, the tab's UUID. handleFabActivityIntent later matches that action
 * and switches to the tab. stopOverlayWindow tears down the same holder.
 */
package com.yandex.browser.overlaywindow.fab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.camera.core.LoggerApp;
import androidx.room.RoomDatabaseAppKt;

import com.yandex.browser.report.reporter.OverlayWindowReporter;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.overlaywindow.OverlayViewHolder;
import com.yandex.browser.overlaywindow.OverlayWindowController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.report.reporter.OverlayWindowReporter$OverlayWindowVideoActionInfoCommon;
import com.yandex.iot.web.di.WebModule;
import com.yandex.overlayview.OverlayViewController$BoundsProvider;
import com.yandex.xplat.payment.sdk.InitializationParams;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.io.Serializable;
import java.util.UUID;

public final class FabController implements OverlayWindowController {
    public final Activity mActivity;
    /**
     * One position object built from three preference key names, passed both to
     * DivErrorsReporterImpl and to UpdatedTabFactory, so both use the same saved position keys.
     */
    public final InitializationParams mOverlayViewPositionStoreController = new InitializationParams("fab_pos_center_x", "fab_pos_center_y", "fab_pos_orientation_portrait");
    public final OverlayViewHolder mOverlayViewHolder;
    public final Optional<Lazy<FabWelcomePopup>> mFabWelcomePopup;
    public final TabManager mTabManager;

    public FabController(YandexBrowserMainActivity yandexBrowserMainActivity, OverlayViewHolder overlayViewHolder, TabManager tabManager, Optional<Lazy<FabWelcomePopup>> optional) {
        this.mActivity = yandexBrowserMainActivity;
        this.mTabManager = tabManager;
        this.mOverlayViewHolder = overlayViewHolder;
        this.mFabWelcomePopup = optional;
    }

    @Override
    public final boolean attemptStartOverlayWindow(BaseTabController baseTabController, OverlayWindowReporter$OverlayWindowVideoActionInfoCommon abstractJsHandler) {
        if (!RoomDatabaseAppKt.isOverlayViewPermissionGranted(this.mActivity)) {
            // Without the popup binding, the method only returns false and changes no preference.
            if (this.mFabWelcomePopup.isPresent()) {
                // Obtaining the popup creates it, so it can be shown later.
                this.mFabWelcomePopup.get().get();
                // The denied flag is set only while the welcome popup has not yet been shown.
                if (!CommonPreferences.getBoolean("fab_welcome_popup_shown", false)) {
                    CommonPreferences.setBoolean("fab_permission_denied", true);
                }
            }
            return false;
        }
        // A null tab controller leaves the id null, so no tab extra is added and a later click
        // opens the activity without switching tabs.
        UUID id = baseTabController != null ? baseTabController.mPersistentTabInfo.id : null;
        FabTabIconView fabTabIconView = new FabTabIconView(this.mActivity.getApplicationContext());
        OverlayViewController$BoundsProvider boundsProvider = fabTabIconView.getDesiredViewBoundsProvider();
        View swipeView = LayoutInflater.from(this.mActivity.getApplicationContext()).inflate(R.layout.bro_fab_swipe, null);
        DivErrorsReporterImpl errorsReporter = new DivErrorsReporterImpl(this.mOverlayViewPositionStoreController, boundsProvider, false);
        WebModule webModule = new WebModule(7);
        Intent intent = new Intent(this.mActivity, YandexBrowserMainActivity.class);
        // This action string must match the one checked in handleFabActivityIntent, or clicks on
        // the button are never recognised.
        intent.setAction("FabController.fab_action_click");
        if (id != null) {
            intent.putExtra("FabController.fab_tab_id", id);
        }
        intent.addFlags(268435456);
        PendingIntent pendingIntent = LoggerApp.getActivity(this.mActivity, 35227501, intent, 134217728);
        UpdatedTabFactory updatedTabFactory = new UpdatedTabFactory(this.mOverlayViewHolder, pendingIntent, this.mOverlayViewPositionStoreController);
        FabController$SwipeCloseListener closeListener = new FabController$SwipeCloseListener(this.mOverlayViewHolder);
        // The holder now owns the view, bounds and intent objects; stopOverlayWindow reaches them
        // only through the holder.
        this.mOverlayViewHolder.startOverlayView(fabTabIconView, swipeView, errorsReporter, webModule, abstractJsHandler, updatedTabFactory, closeListener, 0);
        return true;
    }

    @Override
    public final boolean canBeShownForVideo() {
        return false;
    }

    public final boolean handleFabActivityIntent(Storage storage) {
        // Any other action returns false, so the caller can still handle the intent itself.
        if (!"FabController.fab_action_click".equals(storage.getAction())) {
            return false;
        }
        Intent intent = (Intent) storage.mPreferences;
        Serializable serializable = null;
        if (intent != null) {
            try {
                // A null intent or a missing extra leaves serializable null.
                serializable = intent.getSerializableExtra("FabController.fab_tab_id");
            } catch (RuntimeException e) {
                // Unreadable extras are treated as a missing tab id.
            }
        }
        UUID uuid = (UUID) serializable;
        // With no tab id the intent still counts as handled and returns true; it just causes no
        // tab switch.
        if (uuid != null) {
            this.mTabManager.switchToTabByTabId(uuid);
        }
        return true;
    }

    @Override
    public final void stopOverlayWindow() {
        OverlayViewHolder overlayViewHolder = this.mOverlayViewHolder;
        // The abandoned action is logged only when both a live controller and report info exist;
        // the window is destroyed in every case.
        if (overlayViewHolder.mOverlayViewController != null && overlayViewHolder.mReportInfo != null) {
            OverlayWindowReporter.logOverlayWindowAction("abandoned", overlayViewHolder.mReportInfo);
        }
        overlayViewHolder.destroyOverlayWindow();
    }
}
