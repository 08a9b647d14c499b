/*
 * Holds the suggest view's style attributes in mutable public fields and exposes them through the
 * SuggestsAttrsProvider getters. The nested SuggestsAttrsProviderState is a Parcelable snapshot of
 * five of these values. Its Parcel constructor reads them in the same order that writeToParcel
 * writes them: one float, then four ints. mDensity is not part of the snapshot.
 */
package com.yandex.suggest.richview.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.suggest.adapter.SuggestsAttrsProvider;

public class SuggestsAttrsProviderImpl implements SuggestsAttrsProvider {

    public float mDensity;
    @Override
    public final int getFactTitleMaxLines() {
        return mFactTitleMaxLines;
    }

    @Override
    public final int getCustomStyle() {
        return mCustomStyle;
    }

    @Override
    public final int getFloatingViewExtraOffset() {
        return mFloatingViewExtraOffset;
    }

    @Override
    public final int getOmniboxPosition() {
        return mOmniboxPosition;
    }

    public int mFloatingViewExtraOffset;

    public int mOmniboxPosition;
    public int mCustomStyle;

    public int mWordSuggestMaxLines;

    public int mFactTitleMaxLines;

    /**
     * All fields start at zero and are filled in by the code that creates the provider.
     */
    public SuggestsAttrsProviderImpl() {
    }

    public static class SuggestsAttrsProviderState implements Parcelable {

        /**
         * Lets Android rebuild the state from a Parcel and create typed arrays of it.
         */
        public static final Parcelable.Creator<SuggestsAttrsProviderState> CREATOR = new Parcelable.Creator<SuggestsAttrsProviderState>() {
            @Override
            public SuggestsAttrsProviderState createFromParcel(final Parcel in) {
                return new SuggestsAttrsProviderState(in);
            }

            @Override
            public SuggestsAttrsProviderState[] newArray(final int size) {
                return new SuggestsAttrsProviderState[size];
            }
        };

        /**
         * Stored as a float here, while the provider's field and getter use int.
         */
        public final float mFloatingViewExtraOffset;
        public final int mOmniboxPosition;
        public final int mCustomStyle;
        public final int mWordSuggestMaxLines;
        public final int mFactTitleMaxLines;

        public SuggestsAttrsProviderState(float floatingViewExtra, int omniboxPosition, int customStyle, int wordSuggMaxLines,
                                          int factTitleMaxLines) {
            this.mFloatingViewExtraOffset = floatingViewExtra;
            this.mOmniboxPosition = omniboxPosition;
            this.mCustomStyle = customStyle;

            this.mWordSuggestMaxLines = wordSuggMaxLines;
            this.mFactTitleMaxLines = factTitleMaxLines;
        }

        /**
         * The read order must match writeToParcel exactly. Swapping two readInt calls would
         * silently put, for example, the custom style into the omnibox position.
         */
        public SuggestsAttrsProviderState(final Parcel in) {
            mFloatingViewExtraOffset = in.readFloat();
            mOmniboxPosition = in.readInt();
            mCustomStyle = in.readInt();
            mWordSuggestMaxLines = in.readInt();
            mFactTitleMaxLines = in.readInt();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(final Parcel dest, final int flags) {
            dest.writeFloat(mFloatingViewExtraOffset);
            dest.writeInt(mOmniboxPosition);
            dest.writeInt(mCustomStyle);
            dest.writeInt(mWordSuggestMaxLines);
            dest.writeInt(mFactTitleMaxLines);
        }
    }
}
