/*
 * Identifies a logging session by a random UUID and travels through a Parcel as that UUID's string
 * form. Equality, hashing and toString all delegate to the UUID, so two instances rebuilt from the
 * same parcel data compare equal.
 */
package com.yandex.android.websearch.stats;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class LogRef$SessionId implements Parcelable {
        public static final Parcelable.Creator<LogRef$SessionId> CREATOR = new Parcelable.Creator<LogRef$SessionId>() {
            @Override
            public LogRef$SessionId createFromParcel(Parcel parcel) {
                return new LogRef$SessionId(parcel);
            }

            @Override
            public LogRef$SessionId[] newArray(int size) {
                return new LogRef$SessionId[size];
            }
        };

        public final UUID mUUID;

        public LogRef$SessionId() {
            // Each new session gets a fresh random (version 4) UUID.
            mUUID = UUID.randomUUID();
        }

        public LogRef$SessionId(final Parcel in) {
            // Expects the string written by writeToParcel; a missing or malformed string makes
            // UUID.fromString throw.
            mUUID = UUID.fromString(in.readString());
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

            final LogRef$SessionId sessionId = (LogRef$SessionId) o;

            return mUUID.equals(sessionId.mUUID);

        }

        @Override
        public final int hashCode() {
            return mUUID.hashCode();
        }

        @Override
        public final String toString() {
            return mUUID.toString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(final Parcel dest, final int flags) {
            // Writes the canonical 36-character UUID text, which the Parcel constructor parses
            // back.
            dest.writeString(mUUID.toString());
        }

    }
