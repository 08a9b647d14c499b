/*
 * Gives the title and key for one of two settings categories chosen by a selector: 0 means search,
 * and any other value means translator.
 */
package com.yandex.app.lib.preferences.categories;

import android.app.Activity;

import com.yandex.yazeka.R;

public final class SearchCategoryAppearance implements CategoryAppearance {
    public final int classId;
    public final Activity mActivity;

    /**
     * The activity is kept and used to resolve the title on each getTitle call.
     */
    public SearchCategoryAppearance(Activity activity, int i) {
        this.classId = i;
        this.mActivity = activity;
    }

    @Override // com.yandex.app.lib.preferences.categories.CategoryAppearance
    public final String getTitle() {
        switch (this.classId) {
            case 0:
                return this.mActivity.getString(R.string.bro_settings_main_category_search);
            default:
                return this.mActivity.getString(R.string.bro_settings_main_category_translator_aitu);
        }
    }

    /**
     * Must stay in step with getTitle; e.g. classId 1 pairs app_category_key_translator with the
     * translator title.
     */
    @Override // com.yandex.app.lib.preferences.categories.CategoryAppearance
    public final int getKeyRes() {
        switch (this.classId) {
            case 0:
                return R.string.app_category_key_search;
            default:
                return R.string.app_category_key_translator;
        }
    }
}
