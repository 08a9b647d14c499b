/*
 * Immutable value for one suggestion entry, filled through
 * AutofillKeyboardAccessoryViewBridge.addToAutofillSuggestionArray.
 */
package com.yandex.browser.autofill;

import android.graphics.Bitmap;

public final class AutofillSuggestion {
    public final Bitmap mIconBitmap;
    public final int mIconId;
    public final boolean mIsDeletable;
    public final String mLabel;
    public final String mMinorText;
    public final int mSuggestionId;
    /**
     * Stored as passed, without a copy; CardSuggestionsContainer reads it to decide which side of
     * the label to highlight.
     */
    public final int[] mServerFieldTypes;
    public final String mSublabel;
    public final int mYandexCardType;

    public AutofillSuggestion(String str, String str2, int i, Bitmap bitmap, int i2, boolean z, int[] iArr, String str3, int i3) {
        this.mLabel = str;
        this.mSublabel = str2;
        this.mIconId = i;
        this.mIconBitmap = bitmap;
        this.mSuggestionId = i2;
        this.mIsDeletable = z;
        this.mServerFieldTypes = iArr;
        this.mMinorText = str3;
        this.mYandexCardType = i3;
    }

    /**
     * True only when mSuggestionId equals 204.
     */
    public final boolean isPasswordGeneration() {
        if (this.mSuggestionId == 204) {
            return true;
        }
        return false;
    }
}
