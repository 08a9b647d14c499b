package ru.yandex.searchplugin.shortcuts.experiment;

import kotlin.LazyKt;
import kotlin.Lazy;

import ru.yandex.searchplugin.music.MusicDeviceTrackerProvider;
import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl;

public final class AppShortcutsFeatureConfigImpl {

    public final Lazy isXiaomiSpecialModels$delegate;

    public AppShortcutsFeatureConfigImpl(AppRuntimeInfoImpl appRuntimeInfo) {
        // The lazy value is computed at most once, on the first getValue call, and the lock of
        // Lazy guards that computation.
        this.isXiaomiSpecialModels$delegate = LazyKt.lazy(new MusicDeviceTrackerProvider(this));
    }

    public final int getFeatureMode() {
        int deviceManufacturer = AppRuntimeInfoImpl.getDeviceManufacturer();
        boolean isRegularXiaomi = false;
        // The lazy flag is read only for manufacturer code 3, so other devices never compute it.
        // Mode 2 needs code 3 with the flag false; every other case returns 3.
        if (deviceManufacturer == 3) {
            Boolean boolValue = (Boolean) this.isXiaomiSpecialModels$delegate.getValue();
            if (!boolValue.booleanValue()) {
                isRegularXiaomi = true;
            }
        }
        if (isRegularXiaomi) {
            return 2;
        }
        return 3;
    }
}
