/*
 * Filters a list of card strings and asks the SettingsController from accountProvider to show or
 * hide those cards, depending on a flag.
 */
package com.yandex.browser.flexntp;

import com.yandex.yatagan.Lazy;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import ru.yandex.searchplugin.datasync.SettingsController;
import ru.yandex.searchplugin.morda.SearchAppMordaSettingsUpdater$$ExternalSyntheticLambda0;

public final class AppStateValuesProviderImpl {
    public final Lazy accountProvider;
    public final Lazy profileLoginAccountProvider;

    public AppStateValuesProviderImpl(Lazy accountProvider,
            Lazy profileLoginAccountProvider) {
        this.accountProvider = accountProvider;
        this.profileLoginAccountProvider = profileLoginAccountProvider;
    }

    /**
     * An empty list returns before accountProvider is resolved, but a list whose entries are all
     * blank still reaches the controller as an empty list. Each element is cast to String, so an
     * element of any other type throws ClassCastException.
     */
    public void updateCardsVisibility(List list, boolean value, boolean runImmediately) {
        if (list.isEmpty()) {
            return;
        }

        ArrayList filteredList = new ArrayList<>();
        for (Object next : list) {
            if (!StringsKt.isBlank((String) next)) {
                filteredList.add(next);
            }
        }

        Object settingsController = accountProvider.get();
        // True shows the cards. False hides them, passing Long.MAX_VALUE, null and false as the
        // extra arguments. Both callbacks get runImmediately and this, and differ only in the last
        // argument, 0 or 1.
        if (value) {
            ((SettingsController) settingsController).showCards(filteredList, filteredList, new SearchAppMordaSettingsUpdater$$ExternalSyntheticLambda0(runImmediately, this, 0));
        } else {
            ((SettingsController) settingsController).hideCards(filteredList, filteredList, Long.MAX_VALUE, null, false, new SearchAppMordaSettingsUpdater$$ExternalSyntheticLambda0(runImmediately, this, 1));
        }
    }
}
