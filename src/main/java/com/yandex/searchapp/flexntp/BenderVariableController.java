/*
 * Supplies a single variable, "is_offline", to the base variables controller and keeps it in step
 * with the offline state. The constructor maps that name to a creator built around this
 * controller, and getVariablesCreator hands that map out. subscribeOnChanges then watches the
 * OfflineDivUpdater's isOffline LiveData for the activity's lifecycle and passes each change to an
 * updater, also built around this controller, wrapped in an observer.
 */
package com.yandex.searchapp.flexntp;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.divntp.variables.BaseVariablesController;
import com.yandex.yatagan.Lazy;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import ru.yandex.searchplugin.menu.sheet.BottomSheetContentDemonstrator1;
import ru.yandex.searchplugin.morda.standalone.div.OfflineDivUpdater;

public final class BenderVariableController extends BaseVariablesController implements FlexNtpVariableController {
    public final OfflineDivUpdater offlineDivUpdater;
    public final LifecycleOwner lifecycleOwner;
    public final Map variablesCreator;

    public BenderVariableController(Lazy providerImpl, OfflineDivUpdater offlineDivUpdater2, YandexBrowserMainActivity yandexBrowserMainActivity) {
        super(providerImpl);
        this.offlineDivUpdater = offlineDivUpdater2;
        this.lifecycleOwner = yandexBrowserMainActivity;
        // A single-entry map built once in the constructor, so every call to getVariablesCreator
        // returns the same instance.
        this.variablesCreator = MapsKt.mapOf(new Pair<>("is_offline",
                new BenderOfflineVariableCreator(this)));
    }

    @Override
    public final Map getVariablesCreator() {
        return variablesCreator;
    }

    @Override
    public final void subscribeOnChanges() {
        LiveData isOffline = offlineDivUpdater.isOffline;
        BenderOfflineVariableUpdater lambda = new BenderOfflineVariableUpdater(this);
        BottomSheetContentDemonstrator1 observer = new BottomSheetContentDemonstrator1(lambda, 6);
        // Because the observer is bound to the activity, LiveData delivers values only while it is
        // at least started and drops the observer when it is destroyed; each call adds a new
        // observer instance.
        isOffline.observe(lifecycleOwner, observer);
    }
}
