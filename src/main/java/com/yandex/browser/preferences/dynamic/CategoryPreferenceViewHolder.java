/*
 * Binds a category header row so that only the title shows. The summary and data views are hidden,
 * and there is no content description.
 */
package com.yandex.browser.preferences.dynamic;

import android.view.View;

public final class CategoryPreferenceViewHolder extends PreferenceViewHolder {
    public CategoryPreferenceViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onBind(PreferenceItem preferenceItem) {
        CategoryPreferenceItem categoryPreferenceItem = (CategoryPreferenceItem) preferenceItem;
        setText(mSummaryView, null);
        setText(mDataView, null);
        setTitle(categoryPreferenceItem.mTitle);
        setOnViewClickListener(mOnClickListener);
    }

    /**
     * Left empty so headers keep their own background and padding instead of the row styling the
     * base class applies.
     */
    @Override
    public final void setLastInGroup(boolean lastInGroup) {
    }
}
