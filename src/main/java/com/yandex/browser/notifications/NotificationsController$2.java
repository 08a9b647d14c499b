/*
 * Holds an owner object and an integer selector. Each of its three private callbacks switches on
 * that selector, but has only a default branch, so it returns without doing anything.
 * NotificationsController creates one with selector 0 and registers it as an environment-change
 * observer.
 */
package com.yandex.browser.notifications;

public final class NotificationsController$2 {
    /**
     * Selector that the callbacks switch on. The only case they handle is the default branch.
     */
    public final int classId;
    public final Object owner;

    public NotificationsController$2(Object object, int i) {
        classId = i;
        owner = object;
    }

    private final void onPaused$com$yandex$browser$powersavingmode$PowerSavingModeInfoBarController$1(YandexEnvironmentOptions yandexEnvironmentOptions) {
        switch (classId) {
            default:
                return;
        }
    }

    private final void onResumed$com$yandex$browser$offline$snackinfobar$OfflineSnackInfoBarControllerBase$NotificationsEnvironmentChangeListener() {
        switch (classId) {
            default:
                return;
        }
    }

    private final void onResumed$com$yandex$browser$passman$infobars$SavePasswordSnackInfoBarController$3() {
        switch (classId) {
            default:
                return;
        }
    }
}
