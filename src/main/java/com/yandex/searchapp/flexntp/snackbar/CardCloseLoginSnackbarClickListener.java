/*
 * Handles a click on the card-close login snackbar. Every click removes entry 9 from the entries
 * held by the controller's snackbar controller, then reshows whichever entry is now on top,
 * through the host's snackbar controller. For variant 0 the click also resolves the lazy login
 * flow controller and starts a login with "searchapp" parameters. For any other variant the click
 * only dismisses and reshows. The listener reads its collaborators from the controller at click
 * time and keeps no state of its own.
 */
package com.yandex.searchapp.flexntp.snackbar;

import android.view.View;

import ru.yandex.searchplugin.morda.MordaSnackbarController;

import com.google.android.material.snackbar.Snackbar;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.searchplugin.morda.MordaSnackbarController$Entry;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public final class CardCloseLoginSnackbarClickListener implements android.view.View.OnClickListener {

    public final CardCloseLoginSnackbarController controller;
    /**
     * Only 0 adds the login step; every other value takes the default branch.
     */
    public final int variant;
    
    public CardCloseLoginSnackbarClickListener(CardCloseLoginSnackbarController controller, int variant) {
        super();
        this.variant = variant;
        this.controller = controller;
    }
    
    @Override
    public final void onClick(View v) {
        CardCloseLoginSnackbarController cardCloseLoginSnackbarController;
        PortalLoginFlowController.LoginParams loginParams;
        PortalLoginFlowController loginFlowController;

        switch (variant) {
            case 0: {
                cardCloseLoginSnackbarController = this.controller;
                // Dismiss the card-close snackbar and show the next queued one, if any.
                SdkComponentHolder2 impl = (SdkComponentHolder2)((MordaSnackbarController)cardCloseLoginSnackbarController.mordaSnackbarController).entries;
                impl.remove(9);
                MordaSnackbarController$Entry entry = impl.getTop();
                // getTop returns null when no entry is left after the removal, and then nothing is
                // shown again.
                if (entry != null) {
                    AccountUserInfo snackbarHost = (AccountUserInfo)impl.primary;
                    Snackbar snackbar = entry.mSnackbar;
                    int type = entry.mType;
                    ((MordaSnackbarController)snackbarHost.missingCardReporter).showSnackbar(type, snackbar);
                }
                // The Lazy is resolved only here, after the snackbar queue has been updated. This
                // means the login controller is created on the first click that needs it, not when
                // the listener is built.
                loginFlowController = (PortalLoginFlowController)((Lazy)cardCloseLoginSnackbarController.loginFlowController).get();
                loginParams = new PortalLoginFlowController.LoginParams("searchapp");
                ((PortalLoginFlowControllerImpl)loginFlowController).startLogin(loginParams);
                break;
            }
            // Same removal and reshow as case 0, but no login is started.
            default: {
                cardCloseLoginSnackbarController = this.controller;
                SdkComponentHolder2 impl = (SdkComponentHolder2)((MordaSnackbarController)cardCloseLoginSnackbarController.mordaSnackbarController).entries;
                impl.remove(9);
                MordaSnackbarController$Entry entry = impl.getTop();
                if (entry != null) {
                    AccountUserInfo snackbarHost = (AccountUserInfo)impl.primary;
                    Snackbar snackbar = entry.mSnackbar;
                    int type = entry.mType;
                    ((MordaSnackbarController)snackbarHost.missingCardReporter).showSnackbar(type, snackbar);
                }
                break;
            }
        }
    }
}
