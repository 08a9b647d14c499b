package com.yandex.alice.quark.notes;

import com.yandex.alicekit.core.interfaces.Consumer;
import com.yandex.browser.base.observer.Event;
import com.yandex.browser.lib.alice.account.AliceOAuthTokenProviderImpl;
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent;
import com.yandex.browser.portal.auth.api.PortalAccountTokenObserver;

import ru.yandex.searchplugin.am.SearchAppPortalAccountChangeHandler;

/**
 * Token observer shared by several owners; classId picks the body. Kind 1 hands the new token to
 * the observers of an AliceOAuthTokenProviderImpl. Kind 3 updates a
 * SearchAppPortalAccountChangeHandler's token tracker, as the profile account handler does. Kind 2
 * (MordaAuthSnackbarController) is created, but its body is in no file: it is left out (blocked).
 */
public final class SyncNotesUseCase$$ExternalSyntheticLambda1 implements PortalAccountTokenObserver {
    public final Object target;
    public final int classId;

    public SyncNotesUseCase$$ExternalSyntheticLambda1(Object target, int classId) {
        this.target = target;
        this.classId = classId;
    }

    @Override
    public final void onEvent(Event event) {
        switch (classId) {
            case 1: {
                String newToken = ((PortalAccountTokenEvent) event).getNewToken();
                for (Object consumer : ((AliceOAuthTokenProviderImpl) target).observers) {
                    ((Consumer) consumer).accept(newToken);
                }
                return;
            }
            case 3:
                ((SearchAppPortalAccountChangeHandler) target).authTokenTracker.updateOnToken(((PortalAccountTokenEvent) event).getNewToken());
                return;
        }
    }
}
