/*
 * Builds the ordered list of category objects for the main settings screen. Categories wrapped in
 * an Optional or ExternalOptional are added only when their inner value is non-null. The common,
 * developer and other categories are always added, and the Alice category is added only when its
 * appearance reports visible. The "enable_preference_item" param of SEARCHAPP_PROFILE_LOGIN, which
 * defaults to false, is checked twice around the middle of the list. Example: with the param off,
 * the Alice category hidden and only the profile and voice optionals filled, the result is
 * [common, voice, profile, developer, other].
 */
package ru.yandex.searchplugin.modernsettings.di;

import com.yandex.app.lib.preferences.init.AccessibilityPreferencesCategory;
import com.yandex.app.lib.preferences.init.DeveloperPreferencesCategory;
import com.yandex.app.lib.preferences.init.DownloadPreferencesCategory;
import com.yandex.app.lib.preferences.init.TranslatorPreferencesCategory;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import ru.yandex.searchplugin.modernsettings.behaviors.alice.AlicePreferencesCategory;
import ru.yandex.searchplugin.modernsettings.behaviors.common.SearchCommonPreferencesCategory;
import ru.yandex.searchplugin.modernsettings.behaviors.notifications.NotificationsPreferencesCategory;
import ru.yandex.searchplugin.modernsettings.behaviors.other.SearchOtherPreferencesCategory;
import ru.yandex.searchplugin.modernsettings.behaviors.personaldata.PersonalDataPreferencesCategory;
import ru.yandex.searchplugin.modernsettings.behaviors.sites.SitesOpenLinksPreferencesCategory;
import ru.yandex.searchplugin.modernsettings.behaviors.video.VideoPreferencesCategory;
import ru.yandex.searchplugin.modernsettings.behaviors.voicesearch.VoiceSearchPreferencesCategory;
import ru.yandex.searchplugin.modernsettings.behaviors.widget.SearchWidgetPreferencesCategory;

public interface MainSettingsFragmentModule {
    /**
     * The raw ArrayList is filled in a fixed order: optional profile, common, translator, Alice,
     * voice, widget, optional profile, notifications, video, sites, download, developer,
     * accessibility, other. Its list order is the order the categories are appended.
     */
    static ArrayList preferencesCategories(SearchCommonPreferencesCategory commonCategory, AlicePreferencesCategory aliceCategory, Optional<VoiceSearchPreferencesCategory> voiceCategory, Optional<SearchWidgetPreferencesCategory> widgetCategory, ExternalOptional profileCategory, Optional<NotificationsPreferencesCategory> notificationsCategory, ExternalOptional sitesOpenLinksCategory, SearchOtherPreferencesCategory otherCategory, Optional<TranslatorPreferencesCategory> translatorCategory, Optional<VideoPreferencesCategory> videoCategory, DeveloperPreferencesCategory developerCategory, Optional<DownloadPreferencesCategory> downloadCategory, Optional<AccessibilityPreferencesCategory> optionalAccessibilityCategory) {
        ArrayList arrayList = new ArrayList();
        // The same feature and key are read again below with the test negated, so the param's
        // value decides which of the two slots the profile category takes.
        SectionsFeature profileLoginFeature = Features.SEARCHAPP_PROFILE_LOGIN;
        // The profile category goes either first or after the widget category, depending on the feature flag.
        if (ConfigCore.getParam_gJ3kvFI(profileLoginFeature, "enable_preference_item", false) && profileCategory.optional.value != null) {
            // With the param on, the profile category becomes element 0, ahead of common.
            arrayList.add((PersonalDataPreferencesCategory) profileCategory.optional.value);
        }
        // Added with no null check, so common is first unless the profile category took that
        // place.
        arrayList.add(commonCategory);
        if (translatorCategory.value != null) {
            arrayList.add((TranslatorPreferencesCategory) translatorCategory.value);
        }
        // Unlike its neighbours, Alice is always passed in, and its presence is decided by its
        // appearance state rather than by an Optional.
        if (aliceCategory.mCategoryAppearance.isVisible()) {
            arrayList.add(aliceCategory);
        }
        if (voiceCategory.value != null) {
            arrayList.add((VoiceSearchPreferencesCategory) voiceCategory.value);
        }
        if (widgetCategory.value != null) {
            arrayList.add((SearchWidgetPreferencesCategory) widgetCategory.value);
        }
        // Param off (its default), so a present profile category goes after the widget category
        // and before notifications.
        if (!ConfigCore.getParam_gJ3kvFI(profileLoginFeature, "enable_preference_item", false) && profileCategory.optional.value != null) {
            arrayList.add((PersonalDataPreferencesCategory) profileCategory.optional.value);
        }
        if (notificationsCategory.value != null) {
            arrayList.add((NotificationsPreferencesCategory) notificationsCategory.value);
        }
        if (videoCategory.value != null) {
            arrayList.add((VideoPreferencesCategory) videoCategory.value);
        }
        if (sitesOpenLinksCategory.optional.value != null) {
            arrayList.add((SitesOpenLinksPreferencesCategory) sitesOpenLinksCategory.optional.value);
        }
        if (downloadCategory.value != null) {
            arrayList.add((DownloadPreferencesCategory) downloadCategory.value);
        }
        // Always added, between download and accessibility.
        arrayList.add(developerCategory);
        if (optionalAccessibilityCategory.value != null) {
            arrayList.add((AccessibilityPreferencesCategory) optionalAccessibilityCategory.value);
        }
        // Always appended last.
        arrayList.add(otherCategory);
        return arrayList;
    }
}
