/*
 * Holds what an auth snackbar needs: the portal account facade, the snackbar nanny and controller,
 * and a lazily resolved login flow controller. The constructor also builds a token-change observer
 * bound to this instance but does not register it, so another step must attach it.
 */
package com.yandex.searchapp.flexntp.snackbar;

import ru.yandex.searchplugin.morda.MordaSnackbarController;

import com.yandex.alice.quark.notes.SyncNotesUseCase$$ExternalSyntheticLambda1;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;


public final class MordaAuthSnackbarController {

    public final PortalAccountFacadeImpl tokenProvider;
    public final MordaSnackbarNanny mordaSnackbarNanny;
    public final MordaSnackbarController mordaSnackbarController;
    public final Lazy loginFlowController;
    public final SyncNotesUseCase$$ExternalSyntheticLambda1 tokenChangeObserver;
    
    public MordaAuthSnackbarController(PortalAccountFacadeImpl tokenProvider, MordaSnackbarNanny nanny, MordaSnackbarController controller, Lazy loginFlowController) {
        super();
        this.tokenProvider = tokenProvider;
        this.mordaSnackbarNanny = nanny;
        this.mordaSnackbarController = controller;
        this.loginFlowController = loginFlowController;
        // The observer holds a reference back to this controller, so whatever registers it keeps
        // the controller alive.
        this.tokenChangeObserver = new SyncNotesUseCase$$ExternalSyntheticLambda1(this, 2);
    }
}
