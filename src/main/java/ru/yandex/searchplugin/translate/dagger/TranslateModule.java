/*
 * Static providers for the translate feature's storage and configuration.
 */
package ru.yandex.searchplugin.translate.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.browser.config.FeatureOverrideStorage;

import java.io.File;

import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.translate.config.TranslateConfigManagerImpl;
import ru.yandex.mt.translate.config.TranslateConfigParser;
import ru.yandex.mt.translate.config.TranslateDefaultConfigProvider;

public interface TranslateModule {

    //region Persistence
    static SharedPreferences provideSharedPreferences(Context context) {
        // Gives a private preferences file whose name is the package name plus
        // ".translate_settings", so it is separate from the app's other preference files.
        return context.getSharedPreferences(context.getPackageName() + ".translate_settings", Context.MODE_PRIVATE);
    }
    //endregion

    //region Network
    static TranslateConfigManagerImpl provideTranslateConfigManager(
        Context context,
        FeatureOverrideStorage storage,
        NetworkRequestFactory factory
    ) {
        // The config manager persists to translate_config.json in the app's internal files
        // directory, using a new parser and a default-config provider built from the context.
        return new TranslateConfigManagerImpl(new File(context.getFilesDir(), "translate_config.json"),
                new TranslateConfigParser(0), storage, new TranslateDefaultConfigProvider(context, 0));
    }
    //endregion
}
