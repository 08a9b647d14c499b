/*
 * Parcelable back-stack state whose entries are fragment saved states and whose extra payload is a
 * tab-manager state, read with the caller's class loader forced onto the tab-state creator.
 */
package ru.yandex.searchplugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import ru.yandex.searchplugin.persistent.ExternalBackStackState;
import ru.yandex.searchplugin.persistent.SearchFragmentTabManagerState;

public class SearchMainFragmentBackStack$State extends ExternalBackStackState<Fragment.SavedState, SearchFragmentTabManagerState> {
    /**
     * A creator in role 0 rebuilds this class from a parcel.
     */
    public static final Parcelable.ClassLoaderCreator<ExternalBackStackState> CREATOR = new SearchMainFragmentBackStackStateCreator(0);

    public SearchMainFragmentBackStack$State(Parcel parcel, ClassLoader classLoader) {
        super(parcel, Fragment.SavedState.CREATOR, ExternalBackStackState.forceClassLoader(SearchFragmentTabManagerState.CREATOR, classLoader));
    }
}
