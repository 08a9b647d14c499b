/*
 * Pauses or resumes the bottom-sheet notification environment as the menu's show state changes. It
 * does this by subscribing an id-0 shared observer to the ShowMenuAccess state LiveData. The
 * subscription happens only when tab dependencies are created, not in the constructor. It is bound
 * to the main activity's lifecycle, so states are delivered only while that activity is active.
 */
package com.yandex.omnibarmenu;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.notifications.NotificationsSuspender;

import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class DivMenuNotificationSuspender implements TabDependenciesCreate {
    public final NotificationsSuspender notificationSuspender;
    public final LifecycleOwner lifecycleOwner;
    public final DivMenuNotificationSuspender$observer$1 observer;
    public final ShowMenuAccess showMenuAccess;

    public DivMenuNotificationSuspender(NotificationsSuspender notificationsSuspender, ShowMenuAccess showMenuAccess, YandexBrowserMainActivity mainActivity) {
        this.notificationSuspender = notificationsSuspender;
        this.showMenuAccess = showMenuAccess;
        this.lifecycleOwner = mainActivity;
        // Id 0 routes each emitted ShowMenuState to the branch that reads notificationSuspender
        // from this object.
        this.observer = new DivMenuNotificationSuspender$observer$1(this, 0);
    }

    @Override
    public void onTabDependenciesCreate() {
        // LiveData delivers the latest held state to this observer once the owner is active, so a
        // menu already shown is handled too.
        this.showMenuAccess.stateLiveData.observe(this.lifecycleOwner, this.observer);
    }
}
