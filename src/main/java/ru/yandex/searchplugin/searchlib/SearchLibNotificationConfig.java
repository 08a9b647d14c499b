package ru.yandex.searchplugin.searchlib;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;

import ru.rustore.sdk.appupdate.c0;

public final class SearchLibNotificationConfig extends c0 {
    @Override // ru.rustore.sdk.appupdate.c0
    public final boolean latestSearchAppBarEnabledWhenEarliestBarIsHidden() {
        return Features.SEARCHLIB_BAR_ON_LATE_APPS.isEnabled();
    }

    @Override // ru.rustore.sdk.appupdate.c0
    public final String getBarStyle() {
        Config.isSearchApp();
        return "grey_solid";
    }

    public SearchLibNotificationConfig(int value) {
        super(value);
    }
}
