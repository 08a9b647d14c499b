/*
 * Registers the search settings category and its entries, and ties refreshes of the voice
 * assistant entry to the hosting lifecycle. The constructor subscribes the category to the given
 * Lifecycle. onResume then attaches a stored observer to the voice entry's appearance and onPause
 * detaches it, so voice updates flow only while resumed. init registers the category, three fixed
 * entries and up to four Optional ones. It also hooks engine and region so they are re-initialized
 * whenever their appearance changes. preferences rebuilds the entry list on each call.
 */
package com.yandex.app.lib.preferences.init;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.SearchCategoryAppearance;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only onPause and onResume are overridden; the other lifecycle callbacks keep the interface's
 * empty default bodies.
 */
public final class SearchPreferencesCategory implements PreferencesCategory, DefaultLifecycleObserver {
    public final PreferenceFragmentInitializer mInitializer;
    public final SearchCategoryAppearance mCategoryAppearance;
    public final MultilinePreferenceBehavior mRegionBehavior;
    public final Optional mContentFilterBehavior;
    public final MultilinePreferenceBehavior mEngineBehavior;
    public final PreferenceBehavior mVoiceBehavior;
    public final Optional mHistoryOfSearchesInSuggestBehavior;
    public final Optional mAliceHistoryInSuggestBehavior;
    public final Optional mAliceInBroSuggestOmniboxAutoPriorityBehavior;
    /**
     * The observer is kept in a field so that onPause removes the same instance onResume added. A
     * new lambda created in each method would be a different object on removal.
     */
    public final Runnable mVoiceAssistantObserver;

    public SearchPreferencesCategory(PreferenceFragmentInitializer mInitializer, SearchCategoryAppearance mCategoryAppearance, MultilinePreferenceBehavior mRegionBehavior, Optional mContentFilterBehavior, MultilinePreferenceBehavior mEngineBehavior, PreferenceBehavior mVoiceBehavior, Optional mHistoryOfSearchesInSuggestBehavior, Optional mAliceHistoryInSuggestBehavior, Optional mAliceInBroSuggestOmniboxAutoPriorityBehavior, Lifecycle lifecycle) {
        this.mInitializer = mInitializer;
        this.mCategoryAppearance = mCategoryAppearance;
        this.mRegionBehavior = mRegionBehavior;
        this.mContentFilterBehavior = mContentFilterBehavior;
        this.mEngineBehavior = mEngineBehavior;
        this.mVoiceBehavior = mVoiceBehavior;
        this.mHistoryOfSearchesInSuggestBehavior = mHistoryOfSearchesInSuggestBehavior;
        this.mAliceHistoryInSuggestBehavior = mAliceHistoryInSuggestBehavior;
        this.mAliceInBroSuggestOmniboxAutoPriorityBehavior = mAliceInBroSuggestOmniboxAutoPriorityBehavior;
        // Subscribes this category so that onResume and onPause run as the lifecycle moves.
        lifecycle.addObserver(this);
        // Refreshes the voice assistant preference under its current key.
        this.mVoiceAssistantObserver = () ->
                this.mInitializer.updatePreference(this.mVoiceBehavior.appearance.getKeyRes(), this.mVoiceBehavior);
    }

    @Override
    public CategoryAppearance appearance() {
        return this.mCategoryAppearance;
    }

    @Override
    public void init() {
        PreferenceFragmentInitializer divContent = this.mInitializer;
        divContent.initCategory(R.string.app_category_key_search, this.mCategoryAppearance);
        divContent.initPreference(R.string.app_preference_key_search_engine, this.mEngineBehavior);
        divContent.initPreference(R.string.app_preference_key_search_region, this.mRegionBehavior);
        // At init the voice entry is registered under a fixed key through initPreference. The
        // voice observer instead calls updatePreference with whatever key the appearance reports
        // when it fires.
        divContent.initPreference(R.string.app_preference_key_search_voice_assistant, this.mVoiceBehavior);
        // Each Optional entry is skipped when its value is null. With all four present, init
        // registers seven entries after the category; with none present, it registers three.
        Object preferenceBehavior = this.mContentFilterBehavior.value;
        if (preferenceBehavior != null) {
            divContent.initPreference(R.string.app_preference_key_search_content_filter, (PreferenceBehavior) preferenceBehavior);
        }
        Object preferenceBehavior1 = this.mHistoryOfSearchesInSuggestBehavior.value;
        if (preferenceBehavior1 != null) {
            divContent.initPreference(R.string.app_preference_key_history_of_searches_in_suggest, (PreferenceBehavior) preferenceBehavior1);
        }
        Object preferenceBehavior2 = this.mAliceHistoryInSuggestBehavior.value;
        if (preferenceBehavior2 != null) {
            divContent.initPreference(R.string.app_preference_key_alice_history_in_suggest, (PreferenceBehavior) preferenceBehavior2);
        }
        Object preferenceBehavior3 = this.mAliceInBroSuggestOmniboxAutoPriorityBehavior.value;
        if (preferenceBehavior3 != null) {
            divContent.initPreference(R.string.app_preference_key_alice_in_bro_suggest_omnibox_auto_priority, (PreferenceBehavior) preferenceBehavior3);
        }
        // Re-initialize engine and region preferences whenever their appearance changes.
        this.mEngineBehavior.appearance.addObserver(() ->
                this.mInitializer.initPreference(R.string.app_preference_key_search_engine, this.mEngineBehavior));
        // Unlike the voice observer, these observers are never removed in this class, so they stay
        // attached across pause and resume. Each init call adds another pair.
        this.mRegionBehavior.appearance.addObserver(() ->
                this.mInitializer.initPreference(R.string.app_preference_key_search_region, this.mRegionBehavior));
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // This pairs with onResume so that each resume adds the observer once and each pause
        // removes that same instance.
        this.mVoiceBehavior.appearance.removeObserver(this.mVoiceAssistantObserver);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        this.mVoiceBehavior.appearance.addObserver(this.mVoiceAssistantObserver);
    }

    @Override
    public List preferences() {
        // Arrays.asList alone returns a fixed-size list on which add throws. Copying it into an
        // ArrayList lets the following adds succeed.
        ArrayList arrayList = new ArrayList(Arrays.asList(new PreferenceBehavior[]{this.mEngineBehavior, this.mRegionBehavior}));
        Object preferenceBehavior = this.mContentFilterBehavior.value;
        if (preferenceBehavior != null) {
            arrayList.add((PreferenceBehavior) preferenceBehavior);
        }
        // Voice follows the content filter here but precedes it in init. With all Optionals empty
        // the list has 3 entries; with all present it has 7.
        arrayList.add(this.mVoiceBehavior);
        Object preferenceBehavior2 = this.mHistoryOfSearchesInSuggestBehavior.value;
        if (preferenceBehavior2 != null) {
            arrayList.add((PreferenceBehavior) preferenceBehavior2);
        }
        Object preferenceBehavior3 = this.mAliceHistoryInSuggestBehavior.value;
        if (preferenceBehavior3 != null) {
            arrayList.add((PreferenceBehavior) preferenceBehavior3);
        }
        Object preferenceBehavior4 = this.mAliceInBroSuggestOmniboxAutoPriorityBehavior.value;
        if (preferenceBehavior4 != null) {
            arrayList.add((PreferenceBehavior) preferenceBehavior4);
        }
        return arrayList;
    }
}
