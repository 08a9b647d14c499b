/*
 * Saved view state that carries a viewMode int alongside the base view state. writeToParcel
 * appends it after the superclass data, and toString shows it together with the identity hash.
 */
package com.yandex.browser.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.yandex.browser.startup.StartupInfoCreator;

public class TabletTabGroupSplitView$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<TabletTabGroupSplitView$SavedState> CREATOR = (Parcelable.Creator) new StartupInfoCreator(23);
    public int viewMode;

    public String toString() {
        return "TabGroupSplitView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " mViewMode=" + this.viewMode + "}";
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass state, so it must be read back in the same order.
        dest.writeInt(this.viewMode);
    }

    public TabletTabGroupSplitView$SavedState(Parcel in) {
        super(in);
    }
}
