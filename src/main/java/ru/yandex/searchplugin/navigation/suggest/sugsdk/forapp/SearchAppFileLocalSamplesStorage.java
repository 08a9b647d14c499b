/*
 * File-backed local samples storage whose sample source is a DivServices object built from the
 * preferences and history managers. The same preferences manager is also kept in a public field.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.forapp;

import com.yandex.suggest.localsamples.FileLocalSamplesStorage;

import java.io.File;

import ru.yandex.searchplugin.history.SearchHistoryManager;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class SearchAppFileLocalSamplesStorage extends FileLocalSamplesStorage {

    public final AppPreferencesManagerImpl appPreferencesManager;

    public SearchAppFileLocalSamplesStorage(SearchHistoryManager historyManager,
                                            File file,
                                            AppPreferencesManagerImpl appPreferencesManager) {
        super(new DivServices(5, appPreferencesManager, historyManager), file);
        this.appPreferencesManager = appPreferencesManager;
    }

}
