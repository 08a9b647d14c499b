/*
 * Identifies one request within a logging session as a session id paired with a counter, and can
 * be sent through a Parcel. Equality and hashing combine the counter with the session's UUID.
 * writeToParcel and the Parcel constructor must keep the same field order: session first, then the
 * counter. The session-only constructor sets the counter to 0.
 */
package com.yandex.android.websearch.stats;

import android.os.Parcel;
import android.os.Parcelable;

public class LogRef$RequestId implements Parcelable {

        public static final Parcelable.Creator<LogRef$RequestId> CREATOR = new Parcelable.Creator<LogRef$RequestId>() {
            @Override
            public LogRef$RequestId createFromParcel(Parcel parcel) {
                return new LogRef$RequestId(parcel);
            }

            @Override
            public LogRef$RequestId[] newArray(int size) {
                return new LogRef$RequestId[size];
            }
        };

        public final LogRef$SessionId mSession;
        public final int               mN;

        public LogRef$RequestId(final LogRef$SessionId session) {
            mSession = session;
            mN = 0;
        }

        public LogRef$RequestId(final Parcel in) {
            // Passes this class's class loader so the nested session Parcelable can be
            // instantiated; the read order matches writeToParcel.
            mSession = in.readParcelable(getClass().getClassLoader());
            mN = in.readInt();
        }

        @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            final LogRef$RequestId requestId = (LogRef$RequestId) o;

            if (mN != requestId.mN) {
                return false;
            }
            // mSession must be non-null here; session equality compares UUIDs.
            return mSession.equals(requestId.mSession);

        }

        @Override
        public final int hashCode() {
            // Example: mN 3 and a UUID hash of 100 give 31 * 3 + 100 = 193. Hashing the UUID
            // matches LogRef$SessionId.hashCode, so equal ids get equal hashes.
            int result = 31 * mN;
            result = mSession.mUUID.hashCode() + result;
            return result;
        }

        @Override
        public final String toString() {
            // Formats as the session UUID, a slash and the counter, such as the UUID followed by
            // "/0".
            return mSession + "/" + mN;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(final Parcel dest, final int flags) {
            // The nested session is always written with flags 0, whatever flags the caller passed.
            dest.writeParcelable(mSession, 0);
            dest.writeInt(mN);
        }
    }
