/*
 * Carries a single public, mutable pilot-service component provider field and no behavior.
 */
package ru.yandex.searchplugin.popup.div;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class SearchAppDivPopupActivatorCondition {

    public Yatagan$PilotServiceComponent$ProviderImpl mordaViewControllerProvider;
}
