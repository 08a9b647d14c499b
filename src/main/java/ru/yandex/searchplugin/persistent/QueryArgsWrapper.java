/*
 * Makes QueryArgs storable in a parcel behind a version int and decodes them with the class loader
 * the reader supplies.
 */
package ru.yandex.searchplugin.persistent;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.android.websearch.QueryArgs;

public class QueryArgsWrapper implements Parcelable {
    public static final Parcelable.ClassLoaderCreator<QueryArgsWrapper> CREATOR = new Parcelable.ClassLoaderCreator<QueryArgsWrapper>() {
        @Override
        public final QueryArgsWrapper createFromParcel(Parcel parcel) {
            return new QueryArgsWrapper(parcel, getClass().getClassLoader());
        }

        @Override
        public final QueryArgsWrapper[] newArray(int i) {
            return new QueryArgsWrapper[i];
        }

        @Override
        public final QueryArgsWrapper createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new QueryArgsWrapper(parcel, classLoader);
        }
    };
    public final QueryArgs mQueryArgs;

    /**
     * Wraps existing args for writing by keeping the given reference.
     */
    public QueryArgsWrapper(QueryArgs queryArgs) {
        this.mQueryArgs = queryArgs;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public QueryArgsWrapper(Parcel parcel, ClassLoader classLoader) {
        // Skips the version int, then QueryArgs.CREATOR reads the rest with the caller's loader.
        // Unlike the SafeParcelableWrapper classes, the args are decoded at once rather than on
        // demand.
        parcel.readInt();
        this.mQueryArgs = QueryArgs.CREATOR.createFromParcel(parcel, classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Version 1 comes before the args, and mQueryArgs must be non-null when writing.
        parcel.writeInt(1);
        this.mQueryArgs.writeToParcel(parcel, i);
    }
}
