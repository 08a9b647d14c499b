/*
 * Keeps the current portal account and tells registered datasync controllers when it changes.
 * setAccountInfo stores the account in the holder's secondary slot and clears primary. For each
 * observer it then marks the controller as switching accounts and, if the controller's data sync
 * manager is initialized, posts a task to that controller's executor. Observers sit in a
 * copy-on-write list, so the loop walks a snapshot even if observers are added meanwhile.
 */
package ru.yandex.searchplugin.datasync;

import com.yandex.android.common.logger.Log;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.utils.PortalAccountUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;

public final class DatasyncAccountManagerImpl {

    public final CopyOnWriteArrayList<DatasyncControllerImpl$$ExternalSyntheticLambda0> observers;
    public final Lazy accountProvider;
    public final Lazy tokenProvider;
    public final PortalAccountFacadeImpl tokenInvalidator;
    public final SdkComponentHolder2 currentAccount;

    public DatasyncAccountManagerImpl(final Lazy accountProvider,
                                      final Lazy tokenProvider,
                                      final PortalAccountFacadeImpl tokenInvalidator) {
        this.accountProvider = accountProvider;
        this.tokenProvider = tokenProvider;
        this.tokenInvalidator = tokenInvalidator;
        observers = new CopyOnWriteArrayList<>();
        currentAccount = new SdkComponentHolder2(10, false);
    }

    public final void setAccountInfo(final PortalAccountInfo account) {
        // Controllers read the new account back through this same holder's secondary field, so it
        // is set before any observer runs.
        currentAccount.secondary = account;
        currentAccount.primary = null;
        for (DatasyncControllerImpl$$ExternalSyntheticLambda0 observer : observers) {
            DatasyncControllerImpl controller = observer.controller;
            if (Log.isEnabled()) {
                PortalAccountUtils.uidString((PortalAccountInfo) controller.mAccountManager.currentAccount.secondary);
            }
            controller.mIsSwitchingAccounts = true;
            if (controller.mDataSyncManager.isInitialized()) {
                controller.mExecutor.post(new DatasyncControllerImpl$2(controller, 1));
            }
        }
    }
}
