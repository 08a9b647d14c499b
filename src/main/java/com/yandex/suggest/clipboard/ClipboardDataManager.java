/*
 * Holds the clipboard show limit and TTL together with a storage backed by preferences, and counts
 * clipboard shows in that storage. The Builder takes the clipboard service and default preferences
 * from a Context, and build() converts the TTL from seconds to milliseconds.
 * incrementClipboardShownCount synchronizes on the storage's lock, the same lock the storage uses
 * when it resets the count to zero. This keeps an increment and a reset from interleaving.
 * PrimaryClip pairs clipboard text with a timestamp and compares clips by both.
 */
package com.yandex.suggest.clipboard;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public class ClipboardDataManager {

    public final int mClipboardShowMaxTimes;
    public final long mClipboardTtlMs;

    @NonNull
    public final ClipboardDataStorage mClipboardDataStorage;
    @Nullable
    public final ClipboardManager mClipboardManager;
    @NonNull
    public PrimaryClip mLastPrimaryClip = PrimaryClip.EMPTY;

    public ClipboardDataManager(@Nullable ClipboardManager clipboardManager,
                         @NonNull ClipboardDataStorage clipboardDataStorage,
                         int clipboardShowMaxTimes, long clipboardTtlMs) {
        mClipboardManager = clipboardManager;
        mClipboardDataStorage = clipboardDataStorage;
        mClipboardTtlMs = clipboardTtlMs;
        mClipboardShowMaxTimes = clipboardShowMaxTimes;
    }

    public final void incrementClipboardShownCount() {
        // A limit of 0 turns counting off, so the stored count is never read or written.
        if (mClipboardShowMaxTimes == 0) {
            return;
        }
        final ClipboardDataStorage clipboardDataStorage = mClipboardDataStorage;
        synchronized (clipboardDataStorage.mPrefsLock) {
            final SharedPreferences sharedPreferences = clipboardDataStorage.mSharedPreferences;
            // Without preferences the count starts at 0 and nothing is written, so the call has no
            // lasting effect.
            int shownCount = 0;
            if (sharedPreferences != null) {
                shownCount = sharedPreferences.getInt("com.yandex.suggest_sdk.paste_shown_count", 0);
            }
            shownCount++;
            if (sharedPreferences != null) {
                // The read and the edit both happen inside the lock, so a stored 2 becomes exactly
                // 3. apply() updates the in-memory preferences at once and saves to disk in the
                // background.
                sharedPreferences.edit().putInt("com.yandex.suggest_sdk.paste_shown_count", shownCount).apply();
            }
        }
    }

    public static class Builder {

        @Nullable
        public ClipboardDataStorage mClipboardDataStorage;

        @Nullable
        public ClipboardManager mClipboardManager;
        //ClipboardManager может инициализироваться в setContext

        public int mClipboardShowMaxTimes = 0;

        public long mClipboardTtlSec = 0;

        @NonNull
        public final ClipboardDataManager build() {
            if (mClipboardDataStorage == null) {
                // With no Context set, the storage gets null preferences and the manager keeps no
                // counts.
                mClipboardDataStorage = new ClipboardDataStorage(null);
            }
            return new ClipboardDataManager(mClipboardManager, mClipboardDataStorage,
                    mClipboardShowMaxTimes, TimeUnit.SECONDS.toMillis(mClipboardTtlSec));
        }

        public final void setContext(@NonNull Context context) {
            // The application context is used both for the clipboard service and for the default
            // preferences, replacing any storage set earlier.
            mClipboardManager = (ClipboardManager) context.getApplicationContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);

            final SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            mClipboardDataStorage = new ClipboardDataStorage(sharedPreferences);
        }
    }

    public static class PrimaryClip {

        /**
         * An empty clip with timestamp 0; it is also the initial value of mLastPrimaryClip.
         */
        public static final PrimaryClip EMPTY = new PrimaryClip("", 0L);

        @NonNull
        public final String mData;
        public final long mTimestamp;

        public PrimaryClip(@NonNull String data, long timestamp) {
            mData = data;
            mTimestamp = timestamp;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            PrimaryClip that = (PrimaryClip) o;
            // Two clips are equal only when both their timestamps and their texts match.
            return mTimestamp == that.mTimestamp
                    && mData.equals(that.mData);
        }

        @Override
        public final int hashCode() {
            int result = mData.hashCode();
            // The 64-bit timestamp is folded into 32 bits the way Long.hashCode does it. For
            // example, EMPTY hashes to 31 * "".hashCode() + 0 = 0.
            result = 31 * result + (int) (mTimestamp ^ (mTimestamp >>> 32));
            return result;
        }
    }
}
