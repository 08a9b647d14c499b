/*
 * Builds the ordered list of settings categories for phones. The single static method receives
 * every category from the injection graph, some wrapped in Optional. It appends the required ones
 * in a fixed order and appends each optional one only when it holds a value, so a missing feature
 * leaves no gap. The order comes entirely from the sequence of add calls below.
 */
package com.yandex.browser.preferences.di;

import com.yandex.app.lib.preferences.init.AccessibilityPreferencesCategory;
import com.yandex.app.lib.preferences.init.CommonPreferencesCategory;
import com.yandex.app.lib.preferences.init.ContentBlockingPreferencesCategory;
import com.yandex.app.lib.preferences.init.DeveloperPreferencesCategory;
import com.yandex.app.lib.preferences.init.DownloadPreferencesCategory;
import com.yandex.app.lib.preferences.init.EcomPreferencesCategory;
import com.yandex.app.lib.preferences.init.ExtensionsPreferencesCategory;
import com.yandex.app.lib.preferences.init.FeedsPreferencesCategory;
import com.yandex.app.lib.preferences.init.GesturesPreferencesCategory;
import com.yandex.app.lib.preferences.init.InfoPreferencesCategory;
import com.yandex.app.lib.preferences.init.OtherPreferencesCategory;
import com.yandex.app.lib.preferences.init.OverlayWindowPreferencesCategory;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.app.lib.preferences.init.PrivacyPreferencesCategory;
import com.yandex.app.lib.preferences.init.SearchPreferencesCategory;
import com.yandex.app.lib.preferences.init.TabGroupsPreferencesCategory;
import com.yandex.app.lib.preferences.init.TranslatorPreferencesCategory;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

public interface BroSettingsFragmentModule {

    /**
     * Two parameters share the type DeveloperPreferencesCategory but land in different places.
     * extraDeveloperPreferencesCategory goes right after preferencesCategory, and
     * developerPreferencesCategory goes after otherPreferencesCategory. Swapping them at the call
     * site moves them in the list.
     */
    static ArrayList phonePreferencesCategories(
            CommonPreferencesCategory commonPreferencesCategory,
            ExtensionsPreferencesCategory extensionsPreferencesCategory,
            InfoPreferencesCategory infoPreferencesCategory,
            PrivacyPreferencesCategory privacyPreferencesCategory,
            DeveloperPreferencesCategory developerPreferencesCategory,
            PreferencesCategory preferencesCategory,
            DeveloperPreferencesCategory extraDeveloperPreferencesCategory,
            SearchPreferencesCategory searchPreferencesCategory,
            ContentBlockingPreferencesCategory contentBlocking,
            Optional<OverlayWindowPreferencesCategory> overlayWindowPreferencesOptional,
            Optional<TranslatorPreferencesCategory> translatorPreferencesOptional,
            FeedsPreferencesCategory feedsPreferencesCategory,
            OtherPreferencesCategory otherPreferencesCategory,
            Optional<DownloadPreferencesCategory> downloadPreferencesCategoryOptional,
            Optional<EcomPreferencesCategory> ecomPreferencesCategoryOptional,
            Optional<TabGroupsPreferencesCategory> tabGroupsPreferencesCategoryOptional,
            Optional<GesturesPreferencesCategory> gesturesPreferencesCategory,
            Optional<AccessibilityPreferencesCategory> accessibilityPreferencesCategoryOptional) {

        // With every Optional present the list has 18 entries. With all seven absent it has the 11
        // required ones.
        ArrayList preferencesCategories = new ArrayList<>();

        preferencesCategories.add(commonPreferencesCategory);
        preferencesCategories.add(extensionsPreferencesCategory);
        preferencesCategories.add(searchPreferencesCategory);

        // An empty Optional has a null value. When tab groups are present, they sit right after
        // search and before privacy.
        if (tabGroupsPreferencesCategoryOptional.value != null) {
            preferencesCategories.add(tabGroupsPreferencesCategoryOptional.value);
        }

        preferencesCategories.add(privacyPreferencesCategory);
        preferencesCategories.add(preferencesCategory);
        preferencesCategories.add(extraDeveloperPreferencesCategory);
        preferencesCategories.add(contentBlocking);

        // When the ecom category is present, it goes between content blocking and feeds.
        if (ecomPreferencesCategoryOptional.value != null) {
            preferencesCategories.add(ecomPreferencesCategoryOptional.value);
        }

        preferencesCategories.add(feedsPreferencesCategory);

        // Translator, overlay window, download and gestures follow feeds in this order, and each
        // is skipped on its own when empty. For example, with only download present, feeds is
        // followed directly by download and then other.
        if (translatorPreferencesOptional.value != null) {
            preferencesCategories.add(translatorPreferencesOptional.value);
        }

        if (overlayWindowPreferencesOptional.value != null) {
            preferencesCategories.add(overlayWindowPreferencesOptional.value);
        }

        if (downloadPreferencesCategoryOptional.value != null) {
            preferencesCategories.add(downloadPreferencesCategoryOptional.value);
        }

        if (gesturesPreferencesCategory.value != null) {
            preferencesCategories.add(gesturesPreferencesCategory.value);
        }

        preferencesCategories.add(otherPreferencesCategory);
        preferencesCategories.add(developerPreferencesCategory);

        // Accessibility sits between developer and info, so info is always the last entry.
        if (accessibilityPreferencesCategoryOptional.value != null) {
            preferencesCategories.add(accessibilityPreferencesCategoryOptional.value);
        }

        preferencesCategories.add(infoPreferencesCategory);

        // Each call builds a new list, so a caller can change its copy without affecting other
        // calls.
        return preferencesCategories;
    }
}
