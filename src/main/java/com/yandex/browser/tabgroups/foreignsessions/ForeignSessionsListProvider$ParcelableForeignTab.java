/*
 * Carries a reference to one foreign tab across a Parcel as its session tag plus tab id, enough to
 * find the tab again without sending the tab object itself.
 */
package com.yandex.browser.tabgroups.foreignsessions;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.startup.StartupInfoCreator;

import org.chromium.chrome.browser.recent_tabs.ForeignSessionHelper;
import org.chromium.chrome.browser.recent_tabs.ForeignSessionHelper$ForeignSessionTab;

public class ForeignSessionsListProvider$ParcelableForeignTab implements Parcelable {
    public static final Parcelable.Creator<ForeignSessionsListProvider$ParcelableForeignTab> CREATOR = (Parcelable.Creator) new StartupInfoCreator(18);
    public final String mSessionTag;
    public final int mSessionTabId;

    public ForeignSessionsListProvider$ParcelableForeignTab(ForeignSessionHelper.ForeignSession session,
            ForeignSessionHelper$ForeignSessionTab tab) {
        mSessionTag = session.tag;
        mSessionTabId = tab.id;
    }

    /**
     * Reads fields in the order writeToParcel writes them, string then int. Changing one order
     * without the other corrupts the read.
     */
    public ForeignSessionsListProvider$ParcelableForeignTab(Parcel source) {
        mSessionTag = source.readString();
        mSessionTabId = source.readInt();
    }

    /**
     * Returns 0, marking no special objects such as file descriptors in the parcel.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSessionTag);
        dest.writeInt(mSessionTabId);
    }
}
