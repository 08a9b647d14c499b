/*
 * Describes how one of eight settings entries is presented. The integer type chosen at
 * construction picks the resource key, the accessibility description and the title, each through
 * its own switch over the same numbering. Titles and descriptions are looked up in the supplied
 * Resources on every call rather than cached. Selection state comes from the selectable delegate,
 * except for types 0 and 2, which always report unselected, and observer registration is handed to
 * the delegate for all types.
 */
package com.yandex.browser.preferences.behavior.info;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.behavior.SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate;
import com.yandex.yazeka.R;

public final class InfoAboutPreferenceAppearance implements PreferenceAppearance {
    // Selects which preference this instance describes.
    public final int mType;
    /**
     * Read on every getTitle and getContentDescription call, so returned text always reflects
     * these Resources at call time.
     */
    public final Resources mResources;
    /**
     * Supplies the selected flag for every type except 0 and 2, and receives every observer
     * registration and removal.
     */
    public final SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate mSelectableAppearanceDelegate;

    public InfoAboutPreferenceAppearance(Resources resources, SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate selectableAppearanceDelegate,
            int type) {
        this.mType = type;
        this.mResources = resources;
        this.mSelectableAppearanceDelegate = selectableAppearanceDelegate;
    }

    @Override
    public int getKeyRes() {
        // Types 0 through 6 map to explicit keys, and any other value, including negatives or 7
        // and above, falls through to the search key. For example, type 3 yields the extensions
        // category key, and getTitle on the same instance gives the extensions beta title.
        switch (mType) {
            case 0:
                return R.string.app_preference_key_info_about;
            case 1:
                return R.string.app_category_key_blocking;
            case 2:
                return R.string.app_preference_key_font_size_and_scale;
            case 3:
                return R.string.app_category_key_extensions;
            case 4:
                return R.string.app_category_key_other;
            case 5:
                return R.string.app_category_key_passman;
            case 6:
                return R.string.app_category_key_privacy;
            default:
                return R.string.app_category_key_search;
        }
    }

    @Override
    public String getContentDescription() {
        // Uses the same numbering as getKeyRes, so the description for a type matches its key.
        // Unknown types again fall back to search.
        switch (mType) {
            case 0:
                return mResources.getString(R.string.descr_title_main_category_info_about);
            case 1:
                return mResources.getString(R.string.descr_title_content_filter);
            case 2:
                return mResources.getString(R.string.descr_title_font_size_and_scale);
            case 3:
                return mResources.getString(R.string.descr_title_extensions);
            case 4:
                return mResources.getString(R.string.descr_title_other);
            case 5:
                return mResources.getString(R.string.descr_title_passman);
            case 6:
                return mResources.getString(R.string.descr_title_privacy);
            default:
                return mResources.getString(R.string.descr_title_search);
        }
    }


    @Override
    public String getTitle() {
        switch (mType) {
            case 0:
                return mResources.getString(R.string.bro_settings_main_category_info_about);
            case 1:
                return mResources.getString(R.string.bro_settings_main_category_content_filter);
            case 2:
                return mResources.getString(R.string.bro_settings_main_font_size_and_scale);
            case 3:
                return mResources.getString(R.string.bro_settings_main_category_extensions_beta_version);
            case 4:
                return mResources.getString(R.string.bro_settings_main_category_other);
            case 5:
                return mResources.getString(R.string.bro_settings_main_category_passman);
            case 6:
                return mResources.getString(R.string.bro_settings_main_category_confidentiality);
            default:
                return mResources.getString(R.string.bro_settings_main_category_search);
        }
    }

    @Override
    public boolean isSelected() {
        // Types 0 and 2 return false whatever the delegate holds. Every other type reads the
        // delegate's mSelected field directly, so the answer tracks the delegate's state at the
        // moment of the call.
        switch (mType) {
            case 0:
            case 2:
                Config.isBrowser();
                return false;
            default:
                return mSelectableAppearanceDelegate.mSelected;
        }
    }

    @Override
    public void addObserver(Runnable listener) {
        // Forwarded to the delegate unchanged for every type, including 0 and 2, whose isSelected
        // stays false regardless.
        mSelectableAppearanceDelegate.addObserver(listener);
    }

    @Override
    public void removeObserver(Runnable listener) {
        // Removal also goes through the delegate, so pass the same Runnable that was given to
        // addObserver.
        mSelectableAppearanceDelegate.removeObserver(listener);
    }


}
