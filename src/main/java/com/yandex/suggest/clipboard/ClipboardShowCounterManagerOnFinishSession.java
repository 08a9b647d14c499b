/*
 * Counts a clipboard show at most once per session. startContainerShow records that a qualifying
 * container was shown, along with the clipboard update timestamp read from preferences.
 * sessionFinished then increments the stored show count only if that timestamp has not changed in
 * the meantime. Both methods read the timestamp under the storage lock, and sessionFinished clears
 * the recorded state so the next session starts fresh.
 */
package com.yandex.suggest.clipboard;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.ShowCounterManager;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.helpers.SuggestsContainerHelper;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.statistics.SessionStatisticsPredicate;

public class ClipboardShowCounterManagerOnFinishSession implements ShowCounterManager {

    @NonNull
    public final ClipboardDataManager mClipboardDataManager;
    /**
     * Timestamp seen at the latest qualifying show. It stays 0 when nothing was shown or there are
     * no preferences.
     */
    public long mClipboardUpdateTimestamp;
    public boolean mWasShown;

    public ClipboardShowCounterManagerOnFinishSession(@NonNull SuggestProviderInternal.Parameters parameters) {
        mClipboardDataManager = parameters.mClipboardDataManager;
    }

    @Override
    public final void startContainerShow(@NonNull SuggestsContainer container) {
        // A container with no suggest matching SessionStatisticsPredicate(2) leaves the recorded
        // state as it was.
        if (!SuggestsContainerHelper.hasAnySuggest(container, new SessionStatisticsPredicate(2))) {
            return;
        }

        final ClipboardDataStorage clipboardDataStorage = mClipboardDataManager.mClipboardDataStorage;
        long updateTimestamp;
        synchronized (clipboardDataStorage.mPrefsLock) {
            final SharedPreferences sharedPreferences = clipboardDataStorage.mSharedPreferences;
            updateTimestamp = 0L;
            if (sharedPreferences != null) {
                updateTimestamp = sharedPreferences.getLong("com.yandex.suggest_sdk.paste_data_update_timestamp", 0L);
            }
        }
        // Each qualifying show overwrites the timestamp, so the check at session end uses the last
        // one.
        mClipboardUpdateTimestamp = updateTimestamp;

        if (!mWasShown) {
            mWasShown = true;
        }
    }

    @Override
    public final void sessionFinished(@Nullable BaseSuggest chosenSuggest) {
        final ClipboardDataManager dataManager = mClipboardDataManager;
        if (mWasShown) {
            final ClipboardDataStorage clipboardDataStorage = dataManager.mClipboardDataStorage;
            final long currentUpdateTimestamp;
            synchronized (clipboardDataStorage.mPrefsLock) {
                final SharedPreferences sharedPreferences = clipboardDataStorage.mSharedPreferences;
                currentUpdateTimestamp = sharedPreferences != null
                        ? sharedPreferences.getLong("com.yandex.suggest_sdk.paste_data_update_timestamp", 0L) : 0L;
            }
            // count the show only if the clipboard data did not change since it was shown
            if (currentUpdateTimestamp == mClipboardUpdateTimestamp) {
                // For example, a show at timestamp 100 followed by a finish that still reads 100
                // adds one; if the finish reads 150, nothing is added.
                dataManager.incrementClipboardShownCount();
            }
        }

        // The reset runs even when nothing was shown, so no state carries over into the next
        // session.
        mWasShown = false;
        mClipboardUpdateTimestamp = 0;
    }
}
