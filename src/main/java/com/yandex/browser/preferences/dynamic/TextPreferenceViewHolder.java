/*
 * Shows a TextPreferenceItem in a row whose whole item view is its title TextView. initViewHolder
 * must run before binding so mTitleView is set, and the layout's root must be a TextView or the
 * cast fails.
 */
package com.yandex.browser.preferences.dynamic;

import android.view.View;
import android.widget.TextView;

public final class TextPreferenceViewHolder extends PreferenceViewHolder {
    public TextView mTitleView;

    public TextPreferenceViewHolder(View view) {
        super(view);
    }

    @Override
    public void onBind(PreferenceItem preferenceItem) {
        TextPreferenceItem textPreferenceItem = (TextPreferenceItem) preferenceItem;
        setTitle(textPreferenceItem.mTitle);
        // Replaces only the vertical padding with the item's values and keeps the view's current
        // left and right padding.
        this.itemView.setPadding(this.itemView.getPaddingLeft(), textPreferenceItem.mPaddingTop, this.itemView.getPaddingRight(), textPreferenceItem.mPaddingBottom);
        setOnViewClickListener(this.mOnClickListener);
    }

    @Override
    public void setTitle(String str) {
        PreferenceViewHolder.setText(this.mTitleView, str);
    }

    @Override
    public void initViewHolder() {
        super.initViewHolder();
        this.mTitleView = (TextView) this.itemView;
    }

    /**
     * Has no group-edge styling to change, so the call is ignored.
     */
    @Override
    public void setLastInGroup(boolean z) {
    }
}
