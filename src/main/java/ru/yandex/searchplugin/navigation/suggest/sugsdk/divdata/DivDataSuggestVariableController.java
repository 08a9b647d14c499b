/*
 * Holds the provider of the Div2Context whose variable controller DivDataSuggestSourceReducer
 * writes the has_history variable into.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata;

import androidx.annotation.NonNull;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class DivDataSuggestVariableController {
    @NonNull
    public final Yatagan$PilotServiceComponent$ProviderImpl div2Context;

    public DivDataSuggestVariableController(@NonNull Yatagan$PilotServiceComponent$ProviderImpl div2Context) {
        this.div2Context = div2Context;
    }
}
