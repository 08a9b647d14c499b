/*
 * Groups the personal data settings. init() registers the category under its key, then initializes
 * the optional profile behavior, then the personal data behavior. preferences() lists the same two
 * in that order, but leaves personal data out whenever the settings bridge reports a choice-screen
 * country, while init() initializes it in every case.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.personaldata;

import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsBridgeImpl;

public final class PersonalDataPreferencesCategory implements PreferencesCategory {

    public final PreferenceFragmentInitializer initializer;

    public final DownloadCategoryAppearance categoryAppearance;

    public final MultilinePreferenceBehavior personalDataBehavior;

    /**
     * Raw Optional; when its value is null, there is no profile entry in either method.
     */
    public final Optional profileBehavior;

    /**
     * Consulted only in preferences() and read on each call, so the returned list can differ
     * between calls.
     */
    public final SearchAppSettingsBridgeImpl searchAppSettingsBridge;

    public PersonalDataPreferencesCategory(PreferenceFragmentInitializer initializer, DownloadCategoryAppearance categoryAppearance, MultilinePreferenceBehavior personalDataBehavior, Optional profileBehavior, SearchAppSettingsBridgeImpl searchAppSettingsBridge) {
        this.initializer = initializer;
        this.categoryAppearance = categoryAppearance;
        this.personalDataBehavior = personalDataBehavior;
        this.profileBehavior = profileBehavior;
        this.searchAppSettingsBridge = searchAppSettingsBridge;
    }

    @Override
    public final CategoryAppearance appearance() {
        return this.categoryAppearance;
    }

    @Override
    public final void init() {
        // The category is registered before either preference.
        this.initializer.initCategory(R.string.app_category_key_passman_nested, this.categoryAppearance);
        // Profile is initialized first, matching its position at the head of preferences().
        PreferenceBehavior preferenceBehavior = (PreferenceBehavior) this.profileBehavior.value;
        if (preferenceBehavior != null) {
            this.initializer.initPreference(preferenceBehavior.appearance.getKeyRes(), preferenceBehavior);
        }
        PreferenceFragmentInitializer divContent = this.initializer;
        MultilinePreferenceBehavior multilinePreferenceBehavior = this.personalDataBehavior;
        divContent.initPreference(multilinePreferenceBehavior.appearance.getKeyRes(), multilinePreferenceBehavior);
    }

    @Override
    public final List preferences() {
        // Kotlin list builder; build() turns it into the list that is returned.
        List listBuilder = CollectionsKt.createListBuilder();
        PreferenceBehavior preferenceBehavior = (PreferenceBehavior) this.profileBehavior.value;
        if (preferenceBehavior != null) {
            listBuilder.add(preferenceBehavior);
        }
        // Null stands for excluded. For example, if isChoiceScreenCountry() is true and the
        // profile is absent, the returned list is empty.
        MultilinePreferenceBehavior multilinePreferenceBehavior = null;
        if (!this.searchAppSettingsBridge.choiceScreenFlagOverrides.isChoiceScreenCountry()) {
            multilinePreferenceBehavior = this.personalDataBehavior;
        }
        if (multilinePreferenceBehavior != null) {
            listBuilder.add(multilinePreferenceBehavior);
        }
        return CollectionsKt.build(listBuilder);
    }
}
