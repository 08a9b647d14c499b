/*
 * Parcelable saved state for the app tab fragment back stack. It pairs Fragment.SavedState entries
 * with ContentFragmentTabManagerState. The constructor wraps the tab manager creator with
 * forceClassLoader, so that state is unparcelled with the supplied loader.
 */
package ru.yandex.searchplugin.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState$2;
import androidx.fragment.app.Fragment;

import ru.yandex.searchplugin.persistent.ContentFragmentTabManagerState;
import ru.yandex.searchplugin.persistent.ExternalBackStackState;

public class AppTabFragmentBackStack$State extends ExternalBackStackState<Fragment.SavedState, ContentFragmentTabManagerState> {
    public static final Parcelable.ClassLoaderCreator<ExternalBackStackState> CREATOR = new AbsSavedState$2(1);

    public AppTabFragmentBackStack$State(Parcel source, ClassLoader loader) {
        super(source, Fragment.SavedState.CREATOR, ExternalBackStackState.forceClassLoader(ContentFragmentTabManagerState.CREATOR, loader));
    }
}
