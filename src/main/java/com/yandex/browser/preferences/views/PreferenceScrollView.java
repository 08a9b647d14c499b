/*
 * Keeps a settings ScrollView's vertical position across instance-state save and restore. Restore
 * only records the saved offset, and the first layout afterwards applies it if the view is still
 * at the top. The saved offset travels in the nested SavedState parcel.
 */
package com.yandex.browser.preferences.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PreferenceScrollView extends ScrollView {
    /**
     * The pending offset: set by restore and by setScrollY, then applied by the first layout.
     */
    public int scrollY;
    /**
     * False until the first onLayout; after that the live scroll position counts as the real one.
     */
    public boolean scrollRestored;

    public PreferenceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceScrollView(Context context) {
        super(context);
    }

    public PreferenceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Applies the pending offset once. For example, a restored value of 240 on a view still at
        // 0 scrolls to 240; if the view has already moved, the pending value is dropped.
        if (getScrollY() == 0 && !scrollRestored) {
            super.setScrollY(scrollY);
        }
        scrollRestored = true;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        SavedState myState = (SavedState) state;
        scrollY = myState.scrollY;
        super.onRestoreInstanceState(myState.getSuperState());
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState myState = new SavedState(superState);

        // A save made before the first layout returns the pending value, so a restore is not lost
        // when state is saved again before layout.
        int scrollY = this.scrollRestored ? this.getScrollY() : this.scrollY;
        myState.scrollY = scrollY;
        return myState;
    }

    @Override
    public void setScrollY(int scrollY) {
        super.setScrollY(scrollY);
        this.scrollY = scrollY;
    }

    public static class SavedState extends View.BaseSavedState {

        /**
         * Reads the super state first and then the int, the same order writeToParcel writes them;
         * changing one order without the other corrupts the state.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public PreferenceScrollView.SavedState createFromParcel(Parcel in) {
                PreferenceScrollView.SavedState state = new PreferenceScrollView.SavedState(in);
                state.scrollY = in.readInt();
                return state;
            }

            public PreferenceScrollView.SavedState[] newArray(int size) {
                return new PreferenceScrollView.SavedState[size];
            }
        };

        public int scrollY;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(scrollY);
        }
    }
}
