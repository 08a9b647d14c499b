package com.yandex.alice.quark.notes;

import com.yandex.alicekit.core.interfaces.Consumer;
import com.yandex.browser.base.observer.Event;
import com.yandex.browser.lib.alice.account.AliceOAuthTokenProviderImpl;
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent;
import com.yandex.browser.portal.auth.api.PortalAccountTokenObserver;

/**
 * Token observer shared by several owners; classId picks the body. Kind 1 hands the new token to
 * the observers of an AliceOAuthTokenProviderImpl. Kinds 2 (MordaAuthSnackbarController) and 3
 * (SearchAppPortalAccountChangeHandler) are created, but their bodies are in no file.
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
            default:
                throw new IllegalStateException("kind " + classId + ": body in no file");
        }
    }
}
