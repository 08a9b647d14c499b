/*
 * Supplies SimpleWidget with a WidgetConfig for each widget id and a name used for click intents,
 * logging and the size parameter.
 */
package ru.yandex.searchplugin.widgets;

import androidx.annotation.NonNull;

import com.yandex.yatagan.Optional;


import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

public interface WidgetConfig$Retriever {
    @NonNull
    WidgetConfig retrieveConfig(
            @NonNull UserPreferencesManagerImpl userPreferencesManager,
            @NonNull WidgetOwnersController widgetOwnersController,
            int appWidgetId,
            @NonNull Optional optWidgetPromoterFacade
    );

    @NonNull
    String getWidgetName();
}
