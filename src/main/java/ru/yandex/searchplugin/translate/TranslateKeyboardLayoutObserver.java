/*
 * Listens to layout passes of a root view and sends keyboardOpened or keyboardClosed to the
 * translate view, but only when keyboard visibility changes. It reaches the view through the
 * controller of the TranslateKeyboardObserver that owns it.
 */
package ru.yandex.searchplugin.translate;

import android.view.View;

import androidx.annotation.NonNull;

import ru.yandex.searchplugin.translate.controllers.TranslateControllerImpl;
import ru.yandex.searchplugin.utils.Display;
import ru.yandex.searchplugin.utils.Display$ScreenVisibleAreasKeyboardLayoutObserver;

import ru.yandex.searchplugin.utils.ScreenVisibleAreas;

public final class TranslateKeyboardLayoutObserver extends Display$ScreenVisibleAreasKeyboardLayoutObserver {
    @NonNull
    private final TranslateKeyboardObserver keyboardObserver;
    /**
     * Last reported state; it starts false, so a first layout with the keyboard hidden sends
     * nothing.
     */
    public boolean visible;

    public TranslateKeyboardLayoutObserver(@NonNull final View layoutRoot,
                                           @NonNull final TranslateKeyboardObserver keyboardObserver) {
        super(layoutRoot);
        this.keyboardObserver = keyboardObserver;
    }

    @Override
    public void onGlobalLayout(ScreenVisibleAreas ignore) {
        final boolean keyboardVisible = Display.keyboardWillBeVisible(ignore);
        if (keyboardVisible == visible) {
            return;
        }
        visible = keyboardVisible;
        // The cast only works for an owner built with the view-and-controller constructor, where
        // translateController holds a TranslateControllerImpl.
        final TranslateControllerImpl translateController = (TranslateControllerImpl) keyboardObserver.translateController;
        if (visible) {
            ((TranslateViewImpl) translateController.eventDispatcher.missingCardReporter)
                    .dispatchJsEvent("keyboardOpened");
        } else {
            ((TranslateViewImpl) translateController.eventDispatcher.missingCardReporter)
                    .dispatchJsEvent("keyboardClosed");
        }
    }
}
