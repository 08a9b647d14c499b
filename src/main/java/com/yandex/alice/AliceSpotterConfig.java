package com.yandex.alice;

import com.yandex.yatagan.Lazy;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

/**
 * The spotter config role that DialogId(AliceHost) held: both models are available, and the stored
 * activation phrase picks the active one.
 */
public final class AliceSpotterConfig implements SpotterConfig {

    public final AliceHost host;
    public final List availableModels;

    public AliceSpotterConfig(AliceHost host) {
        this.host = host;
        this.availableModels = CollectionsKt.listOf(new SpotterModel[]{SpotterConsts$Models.ALICE_MODEL,
            SpotterConsts$Models.YANDEX_MODEL});
    }

    @Override
    public SpotterModel getActiveSpotterModel() {
        AliceHost alice = this.host;
        Lazy userPreferencesManager = (Lazy) alice.mAliceDependencies;
        UserPreferencesManagerImpl userPreferencesManager2 = (UserPreferencesManagerImpl) userPreferencesManager.get();
        Object alicePhrase = "alice";
        // ALICE_MODEL only when the spotter is on and the stored phrase is "alice". A missing
        // preference reads as null and yields YANDEX_MODEL.
        return userPreferencesManager2.isSpotterEnabledFast() && alicePhrase.equals(userPreferencesManager2.mSharedPreferences.mSharedPreferences.getString("searchapp_spotter_activation_phrase", (String) null)) ? SpotterConsts$Models.ALICE_MODEL : SpotterConsts$Models.YANDEX_MODEL;
    }

    @Override
    public List getAvailableSpotterModels() {
        return this.availableModels;
    }
}
