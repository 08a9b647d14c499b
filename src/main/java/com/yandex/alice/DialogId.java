/*
 * Plays two roles: a plain pair of values, with DEFAULT holding two nulls, and a spotter
 * configuration built from an AliceHost. In the second role, type holds the host and id holds the
 * list of available spotter models. getActiveSpotterModel picks one of them by reading user
 * preferences through the host's dependencies.
 */
package com.yandex.alice;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

public final class DialogId implements SpotterConfig {

    public static final DialogId DEFAULT =
        new DialogId(null, null);

    public final Object type;
    public final Object id;

    public DialogId(Object type, Object id) {
        this.type = type;
        this.id = id;
    }

    /**
     * This overload assigns its first argument to id and its second to type, the reverse order of
     * the Object constructor.
     */
    public DialogId(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /**
     * The available models are fixed at construction, in the order ALICE_MODEL then YANDEX_MODEL.
     */
    public DialogId(AliceHost type) {
        this.type = type;
        this.id = CollectionsKt.listOf(new SpotterModel[]{SpotterConsts$Models.ALICE_MODEL,
            SpotterConsts$Models.YANDEX_MODEL});
    }

    @Override
    public SpotterModel getActiveSpotterModel() {
        // Valid only for instances built from an AliceHost. Any other type value fails the cast,
        // and a null one, as in DEFAULT, throws NullPointerException on the field read.
        AliceHost alice = (AliceHost) this.type;
        Yatagan$YazekaAppMainApplicationComponent$ProviderImpl userPreferencesManager = (Yatagan$YazekaAppMainApplicationComponent$ProviderImpl) alice.mAliceDependencies;
        UserPreferencesManagerImpl userPreferencesManager2 = (UserPreferencesManagerImpl) userPreferencesManager.get();
        Object alicePhrase = "alice";
        // ALICE_MODEL is chosen only when the spotter is enabled and the stored phrase equals
        // "alice". Calling equals on the constant makes a missing preference (null) safe, and it
        // yields YANDEX_MODEL like any other phrase.
        return userPreferencesManager2.isSpotterEnabledFast() && alicePhrase.equals(userPreferencesManager2.mSharedPreferences.mSharedPreferences.getString("searchapp_spotter_activation_phrase", (String) null)) ? SpotterConsts$Models.ALICE_MODEL : SpotterConsts$Models.YANDEX_MODEL;
    }

    @Override
    public List getAvailableSpotterModels() {
        return (List) this.id;
    }

}
