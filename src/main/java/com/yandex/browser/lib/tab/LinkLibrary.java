/*
 * Describes the link library. Listeners hear when it activates and deactivates; deactivation
 * defaults to a no-op. Result wraps one LoadUriParams and carries it across a Parcel.
 */
package com.yandex.browser.lib.tab;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.startup.StartupInfoCreator;

public interface LinkLibrary {

    public interface StateListener {
        void onLinkLibraryActivate();

        default void onLinkLibraryDeactivate() {
        }
    }

    public static class Result implements Parcelable {
        public static final Parcelable.Creator<Result> CREATOR;
        public final LoadUriParams mLoadUriParams;

        static {
            CREATOR = (Parcelable.Creator) new StartupInfoCreator(9);
        }

        public Result(LoadUriParams loadUriParams) {
            this.mLoadUriParams = loadUriParams;
        }

        /**
         * Reads fields in the same order writeToParcel writes them: marker int, target string,
         * transition int, source string. The marker's value is ignored. LoadUriParams takes the
         * transition before the URI, which differs from the parcel order.
         */
        public Result(Parcel parcel) {
            // Leading version marker written by writeToParcel.
            parcel.readInt();
            Uri uri = Uri.parse(parcel.readString());
            int tabTransitions = parcel.readInt();
            String source = parcel.readString();
            // A null source, such as one written from a LoadUriParams whose mSource was null,
            // comes back as "other" rather than null.
            if (source == null) {
                source = "other";
            }
            this.mLoadUriParams = new LoadUriParams(tabTransitions, uri, source);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // Writes 1 as the marker that the Parcel constructor skips; both sides must keep this
            // field order in step.
            parcel.writeInt(1);
            parcel.writeString(this.mLoadUriParams.mTarget.toString());
            parcel.writeInt(this.mLoadUriParams.mTransitionType);
            parcel.writeString(this.mLoadUriParams.mSource);
        }
    }
}
