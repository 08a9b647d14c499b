/*
 * Fixed SearchLibController: auto-showing notifications is always allowed, auto-showing on dismiss
 * never is, and init does nothing.
 */
package ru.yandex.searchplugin;

/**
 * Stub realization of {@link SearchLibController}
 */
public final class SearchLibControllerStub implements SearchLibController {

    @Override
    public final boolean allowNotificationAutoShowing() {
        return true;
    }

    @Override
    public final boolean allowNotificationAutoShowingOnDismiss() {
        return false;
    }

    @Override
    public final void init() {}

}
