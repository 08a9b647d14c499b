/*
 * Makes a two-entry category for how site links open. init() registers the category key, then
 * binds site interception and external app links under keys taken from each behavior's own
 * appearance. preferences() returns the same two behaviors in the same order.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.sites;

import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class SitesOpenLinksPreferencesCategory implements PreferencesCategory {

    public final PreferenceFragmentInitializer mInitializer;

    public final DownloadCategoryAppearance mCategoryAppearance;

    /**
     * Dereferenced in init() without a check, so the constructor must receive a non-null behavior;
     * the same holds for mExternalApplinks.
     */
    public final PreferenceBehavior mSitesIntercept;

    public final PreferenceBehavior mExternalApplinks;

    public SitesOpenLinksPreferencesCategory(final PreferenceFragmentInitializer initializer,
                                             final DownloadCategoryAppearance categoryAppearance,
                                             final PreferenceBehavior sitesIntercept,
                                             final PreferenceBehavior externalApplinks) {
        mInitializer = initializer;
        mCategoryAppearance = categoryAppearance;
        mSitesIntercept = sitesIntercept;
        mExternalApplinks = externalApplinks;
    }

    @Override
    public CategoryAppearance appearance() {
        return mCategoryAppearance;
    }

    @Override
    public void init() {
        // The category is registered before its two preferences.
        mInitializer.initCategory(R.string.settings_key_sites_intercept_group, mCategoryAppearance);
        mInitializer.initPreference(mSitesIntercept.appearance.getKeyRes(), mSitesIntercept);
        mInitializer.initPreference(mExternalApplinks.appearance.getKeyRes(), mExternalApplinks);
    }

    @Override
    public List preferences() {
        // Capacity 2 matches the exact number of entries; a new list is built on each call.
        final List<PreferenceBehavior> preferences = new ArrayList<>(2);
        preferences.add(mSitesIntercept);
        preferences.add(mExternalApplinks);
        return preferences;
    }
}
