/*
 * Gathers, in one immutable holder set once by its constructor, the services and plain values the
 * push tags job reads. Every field is public and final, so readers take them directly and nothing
 * here changes after construction.
 */
package ru.yandex.searchplugin.service.push;

import android.content.Context;

import com.yandex.android.websearch.net.GpautoManagerImpl;
import com.yandex.browser.experiments.ExperimentIdsProviderImpl;

import ru.yandex.searchplugin.settings.RegionSynchronizer;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

/**
 * What the push tags job reads: the services it asks and the job's extras. In the foreground
 * the location comes on the default update plan; otherwise a cached one up to a day old does.
 */
public final class TagsContext {
    /**
     * Typed as a plain Context, so readers get only what Context offers.
     */
    public final Context applicationComponent;
    public final StartupManagerImpl startupManager;
    public final GpautoManagerImpl gpautoManager;
    public final UserPreferencesManagerImpl userPreferencesManager;
    public final PushPreferencesImpl pushPreferences;
    public final boolean useDefaultUpdatePlan;
    /**
     * Kept as a String, as contentLang is below; the constructor checks neither for null or empty.
     */
    public final String defaultRegionId;
    public final RegionSynchronizer regionSynchronizer;
    public final String contentLang;
    public final ExperimentIdsProviderImpl experimentIdsProvider;

    /**
     * Takes the arguments in field order and stores each reference unchanged, with no checks.
     */
    public TagsContext(Context applicationComponent, StartupManagerImpl startupManager,
            GpautoManagerImpl gpautoManager, UserPreferencesManagerImpl userPreferencesManager,
            PushPreferencesImpl pushPreferences, boolean useDefaultUpdatePlan, String defaultRegionId,
            RegionSynchronizer regionSynchronizer, String contentLang,
            ExperimentIdsProviderImpl experimentIdsProvider) {
        this.applicationComponent = applicationComponent;
        this.startupManager = startupManager;
        this.gpautoManager = gpautoManager;
        this.userPreferencesManager = userPreferencesManager;
        this.pushPreferences = pushPreferences;
        this.useDefaultUpdatePlan = useDefaultUpdatePlan;
        this.defaultRegionId = defaultRegionId;
        this.regionSynchronizer = regionSynchronizer;
        this.contentLang = contentLang;
        this.experimentIdsProvider = experimentIdsProvider;
    }
}
