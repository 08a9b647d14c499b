package ru.yandex.searchplugin.searchlib;

import org.threeten.bp.zone.ZoneRules;

public final class SearchLibBarSplashConfig extends ZoneRules {
    public SearchLibBarSplashConfig() {
        // Adds nothing beyond building the base class with 0.
        super(0);
    }
}
