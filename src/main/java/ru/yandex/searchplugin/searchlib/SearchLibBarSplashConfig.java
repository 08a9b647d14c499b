/*
 * A config whose only behaviour is passing 0 to the ZoneRulesApp constructor.
 */
package ru.yandex.searchplugin.searchlib;

import org.threeten.bp.zone.ZoneRulesApp;
public final class SearchLibBarSplashConfig extends ZoneRulesApp {
    public SearchLibBarSplashConfig() {
        super(0);
    }
}
