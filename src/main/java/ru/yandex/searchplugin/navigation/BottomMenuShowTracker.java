/*
 * Hooks the bottom menu into the activity once the browser's deferred start runs. Until then the
 * lazy menu access is not resolved; at deferred start it is fetched and its show LiveData is
 * observed, with a callback built around this tracker, so show events reach that callback only
 * while the activity's lifecycle allows delivery.
 */
package ru.yandex.searchplugin.navigation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.popup.PopupWindowsTracker;

import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.menu.sheet.BottomSheetContentDemonstrator1;

public final class BottomMenuShowTracker implements DeferredActivityStart {
    /**
     * Plain Object used purely as an identity token; equality is by reference.
     */
    public static final Object TOKEN_BOTTOM_MENU = new Object();
    public final AppCompatActivity activity;
    public final PopupWindowsTracker popupWindowsTracker;
    /**
     * Resolved only inside onDeferredBrowserStart, keeping menu access out of the activity's early
     * startup.
     */
    public final Lazy showMenuAccess;

    public BottomMenuShowTracker(YandexBrowserMainActivity activity, PopupWindowsTracker popupWindowsTracker, Lazy showMenuAccess) {
        this.activity = activity;
        this.popupWindowsTracker = popupWindowsTracker;
        this.showMenuAccess = showMenuAccess;
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        LiveData liveData = ((ShowMenuAccess) this.showMenuAccess.get()).showLiveData;
        BottomMenuShowCallback showCallback = new BottomMenuShowCallback(this);
        // Observing with the activity as owner ties the subscription to its lifecycle, so it is
        // dropped automatically when the activity is destroyed.
        liveData.observe(this.activity, new BottomSheetContentDemonstrator1(showCallback, 15));
    }
}
