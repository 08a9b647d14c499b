/*
 * Mutable holder of the values a preference row displays and its state flags, read by the
 * preference views.
 */
package com.yandex.browser.preferences.viewmodels;

import android.view.View;

public final class PreferenceViewModel {
    public CharSequence mTitle;
    public CharSequence mTitleDescr;

    public int mTitleColor;
    public int mId;

    public String mButtonText;
    public String mData;
    public String mSummary;
    public View.OnClickListener mButtonClickListener;

    public boolean mIsVisible;
    public boolean mIsEnabled;
    public boolean mIsLocked;

    /**
     * A locked row counts as disabled even when mIsEnabled is true.
     */
    public final boolean isEnabled() {
        return mIsEnabled && !mIsLocked;
    }
}
