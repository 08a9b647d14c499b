/*
 * One creator class serves several Parcelable tab-state types. The kind fixed at construction
 * selects both the object built from a parcel and the array type, and the two switches must stay
 * in step. SearchTabState.CREATOR uses kind 0.
 */
package com.yandex.browser.tabs;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class SearchTabStateCreator implements Parcelable.Creator {
    // Selects the state class: 0 search, 1 initial content, 2 split view, otherwise web search.
    public final int kind;

    public SearchTabStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new SearchTabState(parcel);
            case 1:
                InitialContentState initialContentState = new InitialContentState();
                // The Uri is read only to move past it; the returned InitialContentState does not
                // get it.
                parcel.readParcelable(Uri.class.getClassLoader());
                return initialContentState;
            case 2:
                return new SplitViewState(parcel);
            // Any kind outside 0 to 2, negative values included, builds a WebSearchTabState.
            default:
                return new WebSearchTabState(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new SearchTabState[i];
            case 1:
                return new InitialContentState[i];
            case 2:
                return new SplitViewState[i];
            default:
                return new WebSearchTabState[i];
        }
    }
}
