/*
 * Runs one of two button actions for the overlay permission window, chosen by classId: 0 opens the
 * matching system permission settings, and any other value cancels. Both actions read their state
 * from the shared Cell. Each logs the close with the Cell's cellId and lac, then passes a reason
 * code to the Cell's mnc callback.
 */
package com.yandex.browser.overlaywindow;

import android.app.Activity;
import android.content.ActivityNotFoundException;

import androidx.room.RoomApp;
import androidx.room.RoomDatabaseAppKt;

import com.yandex.browser.report.reporter.OverlayWindowReporter;

import ru.yandex.searchlib.search.Cell;

public final class OverlayWindowPermissionUiController$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final Cell cell;

    public OverlayWindowPermissionUiController$$ExternalSyntheticLambda0(Cell cell, int i) {
        this.classId = i;
        this.cell = cell;
    }

    /**
     * Reports the close as "cancel" and dismisses with reason 0 without touching any settings
     * screen.
     */
    private void onCancelButtonPressedImpl() {
        int cellId = this.cell.cellId;
        int mode = this.cell.lac;
        OverlayWindowReporter.logOverlayWindowPermissionWindowClosed(cellId, mode, "cancel");
        ((OverlayWindowPermissionUiController$OnDismissCallback) this.cell.mnc).onDismiss(0);
    }

    private void onOpenSettingsButtonPressedImpl() {
        Activity activity = (Activity) this.cell.mcc;
        int mode = this.cell.lac;
        // lac values 0 and 2 ask for the overlay permission and 1 asks for picture-in-picture. Any
        // other value opens nothing but still logs and dismisses with reason 2.
        if (mode == 0 || mode == 2) {
            // Settings open only while the permission is still missing, so an already granted
            // permission goes straight to logging and dismissal.
            if (!RoomDatabaseAppKt.isOverlayViewPermissionGranted(activity)) {
                try {
                    RoomApp.tryOpenSettings(activity, "android.settings.action.MANAGE_OVERLAY_PERMISSION");
                } catch (ActivityNotFoundException e) {
                    // When no activity handles the standard settings action, the fallback
                    // permission activity is opened instead.
                    RoomApp.tryOpenMiuiPermissionActivity(activity);
                }
            }
        } else if (mode == 1 && !RoomDatabaseAppKt.isPipPermissionGranted(activity)) {
            try {
                RoomApp.tryOpenSettings(activity, "android.settings.PICTURE_IN_PICTURE_SETTINGS");
            } catch (ActivityNotFoundException e) {
                RoomApp.tryOpenMiuiPermissionActivity(activity);
            }
        }
        // The close is logged as "button pressed" whether or not a settings screen was actually
        // opened.
        int cellId = this.cell.cellId;
        OverlayWindowReporter.logOverlayWindowPermissionWindowClosed(cellId, mode, "button pressed");
        ((OverlayWindowPermissionUiController$OnDismissCallback) this.cell.mnc).onDismiss(2);
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                onOpenSettingsButtonPressedImpl();
                return;
            default:
                onCancelButtonPressedImpl();
                return;
        }
    }
}
