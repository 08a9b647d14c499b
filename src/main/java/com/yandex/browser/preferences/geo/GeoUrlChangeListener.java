/*
 * Handles active URL changes for one of two targets, chosen by classId. With 0 it records the URL
 * and time in a GeoUrlUpdater's journal, but only for a non-incognito active tab. With any other
 * value it walks the promo dispatcher's enabled promos and offers the first whose URL prefix
 * matches. If no promo matches, it dismisses a snackbar held by the Alice component's handlers.
 * The target's type must match classId or the casts throw.
 */
package com.yandex.browser.preferences.geo;

import com.yandex.android.geo.UrlLogJournal;
import com.yandex.browser.IUrlChangeListener;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.permissionpromo.PermissionPromoController$$ExternalSyntheticLambda0;
import com.yandex.permissionpromo.PermissionPromoSource;
import com.yandex.permissionpromo.ServicePermissionPromoController;
import com.yandex.permissionpromo.ServicePermissionPromoController$MailPromo;

import java.util.List;

import kotlin.text.StringsKt;

import org.chromium.content_public.browser.WebContents;

import ru.yandex.searchplugin.MainActivity$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.permissionpromo.SearchAppPermissionPromoControllerDispatcher;
import ru.yandex.searchplugin.snackbar.YandexSnackbar;
import ru.yandex.searchplugin.utils.MordaHandlers;

import yads.AliceTabComponent;

public final class GeoUrlChangeListener implements IUrlChangeListener {

    /**
     * Object the callback acts on; its real type is fixed by classId.
     */
    public final Object target;
    /**
     * 0 selects GeoUrlUpdater handling; every other value selects the permission promo dispatcher.
     */
    public final int classId;

    public GeoUrlChangeListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onActiveUrlChanged(String newUrl) {
        switch (classId) {
            case 0: {
                GeoUrlUpdater updater = (GeoUrlUpdater) target;
                BaseTabController activeTabController = updater.activeTab.value;
                WebContents webContents = null;

                // No active tab leaves webContents null, so nothing is logged.
                if (activeTabController != null) {
                    webContents = activeTabController.getWebContents();
                }

                if (webContents != null && !webContents.isIncognito()) {
                    UrlLogJournal journal = updater.urlLogJournal;
                    // Locking the journal keeps lastUrl and its timestamp consistent for readers
                    // that lock the same object.
                    synchronized(journal) {
                        journal.lastUrl = newUrl;
                        journal.lastUrlUpdateTimestamp = System.currentTimeMillis();
                    }
                }
                return;
            }

            // Any non-zero classId falls through to the promo handling below.
            default: break;
        }

        SearchAppPermissionPromoControllerDispatcher dispatcher = (SearchAppPermissionPromoControllerDispatcher) target;
        ServicePermissionPromoController controller = dispatcher.servicePermissionPromoController;

        // The first enabled promo whose prefix matches is handled and the method returns, so later
        // promos are not considered.
        for (ServicePermissionPromoController$MailPromo promoUpdater : controller.shared) {
            if (!promoUpdater.isEnabled()) {
                continue;
            }

            boolean shouldUpdate;
            switch (promoUpdater.kind) {
                case 0:
                    shouldUpdate = StringsKt.startsWith(newUrl, "https://mail.yandex.ru/", true);
                    break;
                default:
                    shouldUpdate = StringsKt.startsWith(newUrl, "https://yandex.ru/pogoda/", true);
                    break;
            }

            if (!shouldUpdate) {
                continue;
            }

            int updaterId = promoUpdater.kind;
            switch (updaterId) {
                case 0: {
                    // The notification promo is tried only if the Alice component is ready and
                    // allows it, but the method returns in any case, so the snackbar below is left
                    // alone.
                    AliceTabComponent alice = (AliceTabComponent) ((MainActivity$$ExternalSyntheticLambda0) promoUpdater.update.scaffold).get();
                    PermissionPromoSource source = PermissionPromoSource.MAIL;
                    if (alice.ready && alice.shouldShowNotificationsPromo(source)) {
                        alice.tryShowPromo(new PermissionPromoController$$ExternalSyntheticLambda0(alice, 6));
                    }
                    return;
                }

                default: {
                    AliceTabComponent alice = (AliceTabComponent) ((MainActivity$$ExternalSyntheticLambda0) promoUpdater.update.scaffold).get();
                    PermissionPromoSource source = PermissionPromoSource.WEATHER;
                    // Same gate as the mail case, but with the geolocation promo and the WEATHER
                    // source.
                    if (alice.ready && alice.shouldShowGeolocationPromo(source)) {
                        alice.tryShowPromo(new PermissionPromoController$$ExternalSyntheticLambda0(alice, 8));
                    }
                    return;
                }
            }
        }

        // Reached only when no enabled promo matched the URL.
        MainActivity$$ExternalSyntheticLambda0 scaffold = (MainActivity$$ExternalSyntheticLambda0) controller.scaffold;
        AliceTabComponent alice = (AliceTabComponent) scaffold.get();
        MordaHandlers handlers = (MordaHandlers) alice.mordaHandlers;

        YandexSnackbar snackbar = (YandexSnackbar) handlers.taskExecutor;
        if (snackbar != null) {
            snackbar.dismiss();
            // Clearing the reference after dismissing keeps a later URL change from dismissing the
            // same snackbar again.
            handlers.taskExecutor = null;
        }
    }
}
