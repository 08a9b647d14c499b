/*
 * Acts as an onboarding show restriction that is active while ShowMenuAccess reports the menu
 * shown; the constructor also observes its show LiveData, scoped to the activity's lifecycle.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.omnibarmenu.DivMenuNotificationSuspender$observer$1;
import com.yandex.onboarding.ShowRestriction;

import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class BottomMenuRestriction extends ShowRestriction {
    public final Lazy showMenuAccess;

    /**
     * Calls get() on the Lazy right away, so ShowMenuAccess is resolved when the restriction is
     * built.
     */
    public BottomMenuRestriction(YandexBrowserMainActivity yandexBrowserMainActivity, Lazy showMenuAccess) {
        super("BottomMenuRestriction");
        this.showMenuAccess = showMenuAccess;
        ((ShowMenuAccess) showMenuAccess.get()).showLiveData.observe(yandexBrowserMainActivity, new DivMenuNotificationSuspender$observer$1(this, 1));
    }

    @Override // com.yandex.onboarding.ShowRestriction
    public final boolean isActive() {
        // Reads the menu state on every call instead of caching it.
        return ((ShowMenuAccess) this.showMenuAccess.get()).isMenuShown();
    }
}
