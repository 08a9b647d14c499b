/*
 * Handles a click on the auth snackbar of a MordaAuthSnackbarController. It removes the type-7
 * entry from the controller's snackbar queue, shows whichever entry is then on top, and starts a
 * portal login only for variant 0. The controller's typed fields are read directly, so only the
 * queue's entries holder and the resolved login controller need casts.
 */
package com.yandex.searchapp.flexntp.snackbar;

import android.view.View;

import ru.yandex.searchplugin.morda.MordaSnackbarController;

import com.google.android.material.snackbar.Snackbar;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.searchplugin.morda.MordaSnackbarController$Entry;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public final class MordaAuthSnackbarClickListener implements android.view.View.OnClickListener {

    public final MordaAuthSnackbarController controller;
    /**
     * 0 means dismiss, show the next entry, then log in. Any other value only dismisses and shows
     * the next entry.
     */
    public final int variant;
    
    public MordaAuthSnackbarClickListener(MordaAuthSnackbarController controller, int variant) {
        super();
        this.variant = variant;
        this.controller = controller;
    }
    
    @Override
    public final void onClick(View v) {
        MordaAuthSnackbarController mordaAuthSnackbarController;
        PortalLoginFlowController.LoginParams loginParams;
        PortalLoginFlowController loginFlowController;

        switch (variant) {
            case 0: {
                mordaAuthSnackbarController = this.controller;
                // Dismiss the auth snackbar and show the next queued one, if any.
                SdkComponentHolder2 impl = (SdkComponentHolder2)mordaAuthSnackbarController.mordaSnackbarController.entries;
                // Removing type 7 before calling getTop keeps the dismissed entry from being
                // reshown. A null top means the queue is empty and nothing more is displayed.
                impl.remove(7);
                MordaSnackbarController$Entry entry = impl.getTop();
                if (entry != null) {
                    // The queue's primary holder leads, through missingCardReporter, to the
                    // MordaSnackbarController that displays the next entry with its own type and
                    // Snackbar.
                    AccountUserInfo snackbarHost = (AccountUserInfo)impl.primary;
                    Snackbar snackbar = entry.mSnackbar;
                    int type = entry.mType;
                    ((MordaSnackbarController)snackbarHost.missingCardReporter).showSnackbar(type, snackbar);
                }
                // The provider is asked for the login flow controller only when the user clicks.
                // The result must be a PortalLoginFlowControllerImpl for the startLogin cast
                // below.
                loginFlowController = (PortalLoginFlowController)mordaAuthSnackbarController.loginFlowController.get();
                loginParams = new PortalLoginFlowController.LoginParams("searchapp");
                ((PortalLoginFlowControllerImpl)loginFlowController).startLogin(loginParams);
                break;
            }
            // Same dismiss-and-show-next steps as variant 0, without starting a login.
            default: {
                mordaAuthSnackbarController = this.controller;
                SdkComponentHolder2 impl = (SdkComponentHolder2)mordaAuthSnackbarController.mordaSnackbarController.entries;
                impl.remove(7);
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
