/*
 * Carries a shortcut's url, title, icon and source from the info bar controller into work run on
 * an executor, where it calls the controller's ShortcutControllerModern.
 */
package com.yandex.browser.infobars.shortcuts;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;
import androidx.room.RoomDatabaseAppKt;

import com.yandex.browser.shortcuts.ShortcutControllerModern;

/**
 * Pins a shortcut (type 0) or updates an existing shortcut and pseudo PWA (any other type).
 */
public final class ShortcutPinRunnable implements Runnable {
    public final int type;
    public final BaseShortcutInfoBarController controller;
    public final String url;
    public final String title;
    public final Bitmap icon;
    /**
     * The shortcut source id, already mapped from the info bar id by onInfoBarAccepted.
     */
    public final int source;

    public ShortcutPinRunnable(BaseShortcutInfoBarController baseShortcutInfoBarController, String url, String title, Bitmap bitmap, int source, int type) {
        this.type = type;
        this.controller = baseShortcutInfoBarController;
        this.url = url;
        this.title = title;
        this.icon = bitmap;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ShortcutControllerModern shortcutController = this.controller.mShortcutController;
                // There is no null check here because onInfoBarAccepted only builds a type 0
                // runnable after getIcon returned a non-null icon.
                IconCompat iconCompat = IconCompat.createWithBitmap(this.icon);
                shortcutController.pinOrUpdateShortcut(this.url, this.title, iconCompat, this.source);
                return;
            }
            default: {
                ShortcutControllerModern shortcutController = this.controller.mShortcutController;
                String url = this.url;
                String title = this.title;
                Bitmap bitmap = this.icon;
                int source = this.source;
                try {
                    // The update branch accepts a null bitmap and passes a null icon on.
                    IconCompat iconCompat = bitmap == null ? null : IconCompat.createWithBitmap(bitmap);
                    Uri uri = Uri.parse(url);
                    String shortcutId = RoomDatabaseAppKt.getShortcutIdByUri(shortcutController.mContext, uri);
                    // A null id means no shortcut exists for this URI, so nothing is updated here
                    // and only the pseudo PWA step runs.
                    if (shortcutId != null) {
                        shortcutController.updateShortcut(uri, shortcutId, title, iconCompat, source);
                    }
                } catch (IllegalStateException e) {
                    // The shortcut could not be updated; the pseudo PWA is still tried.
                }
                try {
                    // A new IconCompat is built here because the one above exists only inside the
                    // first try; exceptions other than IllegalStateException still escape run.
                    shortcutController.updatePseudoPwa(url, title, bitmap != null ? IconCompat.createWithBitmap(bitmap) : null, source);
                } catch (IllegalStateException e) {
                    // The pseudo PWA could not be updated.
                }
                return;
            }
        }
    }
}
