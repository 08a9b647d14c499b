/*
 * Turns authorization changes into JS events on the translate view. An event is sent only when the
 * result differs from the stored state and a controller is set: authFinished for true,
 * logoutFinished for false.
 */
package ru.yandex.searchplugin.translate;

import androidx.annotation.Nullable;

import ru.yandex.searchplugin.translate.controllers.TranslateControllerImpl;

public final class AuthListenerWrapperImpl {
    public boolean mAuthorized;
    @Nullable
    public TranslateControllerImpl mTranslateAuthListener;

    public void handleAuthResult(final boolean authorized) {
        final TranslateControllerImpl listener = mTranslateAuthListener;
        // mAuthorized changes only while a listener exists, so a change seen with no listener is
        // reported again once one is set; because the flag starts false, a first false result
        // sends nothing.
        if (authorized != mAuthorized && listener != null) {
            mAuthorized = authorized;
            final TranslateViewImpl translateView = (TranslateViewImpl) listener.eventDispatcher.missingCardReporter;
            if (authorized) {
                translateView.dispatchJsEvent("authFinished");
            } else {
                translateView.dispatchJsEvent("logoutFinished");
            }
        }
    }
}
