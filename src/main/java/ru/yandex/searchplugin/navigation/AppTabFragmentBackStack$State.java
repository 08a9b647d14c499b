/*
 * Restores a tab's fragment back stack from a Parcel, pairing each saved fragment state with the
 * tab manager's own state. The creator forwards every parcel to the two-argument constructor,
 * which hands the base class the reader for each part, so the tab manager state is read with the
 * caller's class loader.
 */
package ru.yandex.searchplugin.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import ru.yandex.searchplugin.persistent.ContentFragmentTabManagerState;
import ru.yandex.searchplugin.persistent.ExternalBackStackState;

public class AppTabFragmentBackStack$State extends ExternalBackStackState<Fragment.SavedState, ContentFragmentTabManagerState> {
    // Built like SearchMainFragmentBackStack$State's creator: without a loader, this class's own.
    public static final Parcelable.ClassLoaderCreator<ExternalBackStackState> CREATOR = new Parcelable.ClassLoaderCreator<ExternalBackStackState>() {
        @Override
        public final ExternalBackStackState createFromParcel(Parcel parcel) {
            return new AppTabFragmentBackStack$State(parcel, getClass().getClassLoader());
        }

        @Override
        public final ExternalBackStackState[] newArray(int i) {
            // Only sizes the array; its elements stay null until filled by the caller.
            return new AppTabFragmentBackStack$State[i];
        }

        @Override
        public final ExternalBackStackState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            // Used when the framework supplies a loader, which is then passed straight through to
            // the tab-manager state reader.
            return new AppTabFragmentBackStack$State(parcel, classLoader);
        }
    };

    public AppTabFragmentBackStack$State(Parcel source, ClassLoader loader) {
        // Fragment states use the standard reader, while the tab-manager state reader is wrapped
        // with the given loader so its contents resolve against it.
        super(source, Fragment.SavedState.CREATOR, ExternalBackStackState.forceClassLoader(ContentFragmentTabManagerState.CREATOR, loader));
    }
}
