/*
 * Reads and writes a Bundle of search tab state through a Parcel, using
 * SafeParcelableWrapper.BundleWrapper. On write, the bundle is copied and any QueryArgs under
 * "query_args" is replaced by a QueryArgsWrapper. On read, that wrapper is unwrapped again, so
 * mState holds plain QueryArgs. Both sides must agree on the leading int: writeToParcel writes 1
 * and the constructor reads it and discards it.
 */
package ru.yandex.searchplugin.persistent;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.android.common.logger.Log;
import com.yandex.android.websearch.QueryArgs;

import java.util.Objects;

public class SearchFragmentTabManagerState implements Parcelable {
    /**
     * Both createFromParcel paths use the same constructor; when no loader is given, it falls back
     * to the class loader of this creator.
     */
    public static final Parcelable.ClassLoaderCreator<SearchFragmentTabManagerState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new SearchFragmentTabManagerState(parcel, classLoader);
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SearchFragmentTabManagerState(parcel, getClass().getClassLoader());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SearchFragmentTabManagerState[size];
        }
    };
    public final Bundle mState;

    public SearchFragmentTabManagerState(Parcel parcel, ClassLoader classLoader) {
        // Skips the marker int that writeToParcel writes first; without this read the bundle would
        // be read from the wrong position.
        parcel.readInt();
        SafeParcelableWrapper.BundleWrapper bundleWrapper = new SafeParcelableWrapper.BundleWrapper(parcel);
        // Set before getValue so the bundle is unparcelled with the caller's class loader.
        bundleWrapper.mClassLoader = classLoader;
        this.mState = (Bundle) bundleWrapper.getValue();
        Bundle bundle = this.mState;
        if (bundle != null) {
            // Query args are parcelled wrapped; unwrap them back into the state.
            Parcelable parcelable = this.mState.getParcelable("query_args");
            QueryArgsWrapper queryArgsWrapper = parcelable instanceof QueryArgsWrapper ? (QueryArgsWrapper) parcelable : null;
            if (queryArgsWrapper != null) {
                bundle.putParcelable("query_args", queryArgsWrapper.mQueryArgs);
            }
        }
        if (Log.isEnabled()) {
            Objects.toString(this.mState);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Works on a copy so that swapping in the wrapper never changes the live mState; a null
        // state reaches the wrapper as null.
        Bundle bundle = this.mState != null ? new Bundle(this.mState) : null;
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("query_args");
            QueryArgs queryArgs = parcelable instanceof QueryArgs ? (QueryArgs) parcelable : null;
            if (queryArgs != null) {
                bundle.putParcelable("query_args", new QueryArgsWrapper(queryArgs));
            }
        }
        SafeParcelableWrapper<Bundle> wrapper = new SafeParcelableWrapper.BundleWrapper(bundle);
        parcel.writeInt(1);
        wrapper.writeToParcel(parcel, flags);
    }
}
