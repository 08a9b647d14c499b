/*
 * Holds the force-update resolver, the lazy data controller, the cleanup manager holder and the
 * app preferences manager as final fields, each set once in the constructor.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.lib.morda.common.forceupdate.MordaForceUpdateResolver;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class MordaForceUpdateOnStartup {
    public final MordaForceUpdateResolver forceUpdateResolver;
    public final Lazy mordaDataController;
    public final Yatagan$FeedSdkComponent$DoubleCheck mordaCleanupManager;
    public final AppPreferencesManagerImpl appPreferencesManager;

    /**
     * The resolver is the last argument, although it is the first field declared.
     */
    public MordaForceUpdateOnStartup(
            Lazy mordaDataController,
            Yatagan$FeedSdkComponent$DoubleCheck mordaCleanupManager,
            AppPreferencesManagerImpl appPreferencesManager,
            MordaForceUpdateResolver forceUpdateResolver
    ) {
        this.mordaDataController = mordaDataController;
        this.mordaCleanupManager = mordaCleanupManager;
        this.appPreferencesManager = appPreferencesManager;
        this.forceUpdateResolver = forceUpdateResolver;
    }

}
