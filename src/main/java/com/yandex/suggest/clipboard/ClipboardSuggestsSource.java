/*
 * Builds at most one suggestion from the text of the system clipboard's primary clip. getSuggests
 * reads the current clip and stores it as the last clip in the shared ClipboardDataManager when
 * its text changed or its timestamp advanced. It then decides whether to show that last clip,
 * using a persisted deleted flag, a shown-count limit and a time-to-live. If the UrlConverter
 * yields a Uri, the trimmed text becomes a URL suggestion, otherwise a text suggestion, placed in
 * a single-group container. deleteSuggest sets the deleted flag that getSuggests reads, and every
 * preferences access here runs under the storage's mPrefsLock.
 */
package com.yandex.suggest.clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.DeadSystemException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.UrlConverter;
import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.omniurl.OmniUrl;

public class ClipboardSuggestsSource extends AbstractSuggestsSource {
    public final long mSessionStartTime;
    public final ClipboardSuggestsContainerFactory mContainerFactory;
    public final ClipboardDataManager mClipboardDataManager;
    public final SuggestState mSuggestState;
    public final boolean mIsDeletable;

    public ClipboardSuggestsSource(@NonNull ClipboardDataManager clipboardDataManager,
                                   @NonNull ClipboardSuggestsContainerFactory containerFactory,
                                   SuggestState suggestState) {
        mContainerFactory = containerFactory;
        mClipboardDataManager = clipboardDataManager;
        // suggests can be deleted only when there is storage to remember the deletion
        mIsDeletable = mClipboardDataManager.mClipboardDataStorage.mSharedPreferences != null;
        // The TTL check measures from this construction time, not from the time of each
        // getSuggests call.
        mSessionStartTime = System.currentTimeMillis();
        mSuggestState = suggestState;
    }

    @NonNull
    @Override
    public final SuggestsSourceResult getSuggests(final int count, @Nullable String language)
            throws SuggestsSourceException {
        // Warm-up sessions get an empty result without reading the clipboard or touching
        // preferences.
        if (mSuggestState.mIsWarmUpSession) {
            return makeEmptyResult(null);
        }

        final ClipboardManager clipboardManager = mClipboardDataManager.mClipboardManager;
        if (clipboardManager == null) {
            throw new SuggestsSourceException("CLIPBOARD", "GET",
                    new IllegalStateException("ClipboardDataManager is not ready"));
        }

        // Starting from EMPTY means a SecurityException or a dead system process leaves the clip
        // empty, and the remember step below is skipped.
        ClipboardDataManager.PrimaryClip currentPrimaryClip = ClipboardDataManager.PrimaryClip.EMPTY;
        try {
            final ClipDescription clipDescription = clipboardManager.getPrimaryClipDescription();
            // A missing description gives timestamp 0, which the remember step treats as unknown
            // rather than as older or newer.
            final long timestamp = clipDescription != null ? clipDescription.getTimestamp() : 0L;
            final ClipData clipData = clipboardManager.getPrimaryClip();
            // Only the first item's text is used, and any missing piece (no clip, no items, null
            // item or null text) yields an empty string.
            final String data = clipData != null && clipData.getItemCount() > 0 && clipData.getItemAt(0) != null
                    && clipData.getItemAt(0).getText() != null
                    ? clipData.getItemAt(0).getText().toString()
                    : "";
            currentPrimaryClip = new ClipboardDataManager.PrimaryClip(data, timestamp);
        } catch (SecurityException e) {
            // no access to the clipboard, the clip stays empty
        } catch (RuntimeException e) {
            // Only a RuntimeException caused by DeadSystemException is swallowed; any other one
            // propagates to the caller.
            if (!(e.getCause() instanceof DeadSystemException)) {
                throw e;
            }
        }

        // remember the clip if its data changed or it is newer than the last one
        if (!ClipboardDataManager.PrimaryClip.EMPTY.equals(currentPrimaryClip)) {
            final ClipboardDataManager.PrimaryClip lastPrimaryClip = mClipboardDataManager.mLastPrimaryClip;
            final long timestamp = currentPrimaryClip.mTimestamp;
            // Example: if the last clip is "abc" at 100, a current "abc" at 150 replaces it
            // because it is newer, while a current "abc" at 0 does not, since 0 is ignored.
            if (!lastPrimaryClip.mData.equals(currentPrimaryClip.mData)
                    || (timestamp != 0L && timestamp > lastPrimaryClip.mTimestamp)) {
                mClipboardDataManager.mLastPrimaryClip = currentPrimaryClip;
                final ClipboardDataStorage storage = mClipboardDataManager.mClipboardDataStorage;
                if (storage.mSharedPreferences != null) {
                    // Only the hash of the clip text goes to storage, together with the clip
                    // timestamp.
                    final int dataHash = currentPrimaryClip.mData.hashCode();
                    synchronized (storage.mPrefsLock) {
                        storage.updateDataByTimestamp(dataHash, timestamp);
                        final long updateTime = System.currentTimeMillis();
                        final SharedPreferences prefs = storage.mSharedPreferences;
                        if (prefs != null) {
                            // apply() writes asynchronously, so this update time is not guaranteed
                            // to be on disk when getSuggests returns.
                            prefs.edit()
                                    .putLong("com.yandex.suggest_sdk.paste_data_update_timestamp", updateTime)
                                    .apply();
                        }
                    }
                }
            }
        }

        final ClipboardDataStorage dataStorage = mClipboardDataManager.mClipboardDataStorage;
        final boolean isDeleted;
        synchronized (dataStorage.mPrefsLock) {
            final SharedPreferences prefs = dataStorage.mSharedPreferences;
            // Without preferences the suggestion counts as not deleted.
            isDeleted = prefs != null && prefs.getBoolean("com.yandex.suggest_sdk.paste_is_deleted", false);
        }

        ClipboardDataManager.PrimaryClip primaryClip = ClipboardDataManager.PrimaryClip.EMPTY;
        if (!isDeleted) {
            final int showMaxTimes = mClipboardDataManager.mClipboardShowMaxTimes;
            int shownCount = 0;
            // A limit of 0 means unlimited, and the stored count is then not read at all.
            if (showMaxTimes != 0) {
                final ClipboardDataStorage countStorage = mClipboardDataManager.mClipboardDataStorage;
                synchronized (countStorage.mPrefsLock) {
                    final SharedPreferences prefs = countStorage.mSharedPreferences;
                    if (prefs != null) {
                        shownCount = prefs.getInt("com.yandex.suggest_sdk.paste_shown_count", 0);
                    }
                }
            }
            if (showMaxTimes == 0 || shownCount < showMaxTimes) {
                final long ttlMs = mClipboardDataManager.mClipboardTtlMs;
                // A TTL of 0 disables the age check. Otherwise, with a TTL of 60000 and a session
                // start of 1000000, a clip stamped 950000 is 50000 old and is shown. The age comes
                // from the current clip's timestamp, but the text shown is the remembered last
                // clip.
                if (ttlMs == 0L || mSessionStartTime - currentPrimaryClip.mTimestamp <= ttlMs) {
                    primaryClip = mClipboardDataManager.mLastPrimaryClip;
                }
            }
        }

        // The text is trimmed, so whitespace-only clip text produces an empty container.
        final String suggestText = primaryClip.mData.trim();
        final UrlConverter urlConverter = mContainerFactory.mUrlConverter;
        final SuggestsContainer suggestsContainer;
        if (!TextUtils.isEmpty(suggestText)) {
            final Uri uri = urlConverter.convertToUri(suggestText);
            final SuggestState factoryState = mContainerFactory.mSuggestState;
            final OmniUrl omniUrl = factoryState != null ? factoryState.mOmniUrl : null;
            final Uri omniUri = omniUrl != null ? urlConverter.convertToUri(omniUrl.mUrl) : null;
            // a url equal to the one already in the omnibox is not suggested
            if (uri == null || !uri.equals(omniUri)) {
                // Both kinds get relevance 1.0 and mIsDeletable as their removable flag. The URL
                // variant uses the text as text and display text, an empty shown URL, and true for
                // isOmni.
                final FullSuggest suggest = uri != null
                        ? new ClipboardUrlSuggest(suggestText, "", 1.0, suggestText, uri, null, null,
                                "CLIPBOARD", "Clipboardurl", ClipboardUrlSuggest.DATA_FOR_LOG, null, 0,
                                BaseSuggest.STR_UNIQUE_ID_UNKNOWN, mIsDeletable, true)
                        : new ClipboardTextSuggest(suggestText, 1.0, "CLIPBOARD", "Clipboardtext",
                                ClipboardTextSuggest.DATA_FOR_LOG, mIsDeletable);
                final SuggestsContainer.Group.GroupBuilder groupBuilder =
                        new SuggestsContainer.Builder("CLIPBOARD").startGroup();
                groupBuilder.addSuggest(suggest);
                suggestsContainer = groupBuilder.endGroup().build();
            } else {
                suggestsContainer = SuggestsContainer.createEmptyContainer("CLIPBOARD");
            }
        } else {
            suggestsContainer = SuggestsContainer.createEmptyContainer("CLIPBOARD");
        }
        // The error part of the result is null; failures surface only as the exceptions thrown
        // above.
        return new SuggestsSourceResult(suggestsContainer, null);
    }

    @NonNull
    @Override
    public final String getType() {
        return "CLIPBOARD";
    }

    @Override
    public final void unsubscribe() {

    }

    @Override
    public final void addSuggest(IntentSuggest suggest) {
        //nop
    }

    @Override
    public final void deleteAllSuggests() {
        //nop
    }

    @Override
    public final boolean canDeleteSuggest(IntentSuggest suggest) {
        // Whether a suggestion can be deleted depends only on its source type string, not on
        // mIsDeletable.
        return "CLIPBOARD".equals(suggest.mSourceType);
    }

    @Override
    public final void deleteSuggest(IntentSuggest suggest) {
        final ClipboardDataStorage dataStorage = mClipboardDataManager.mClipboardDataStorage;
        // Preferences are checked again under the lock before writing, and nothing is written when
        // none exist.
        if (dataStorage.mSharedPreferences != null) {
            synchronized (dataStorage.mPrefsLock) {
                final SharedPreferences prefs = dataStorage.mSharedPreferences;
                if (prefs != null) {
                    // The flag is a single boolean, not tied to a particular clip, and getSuggests
                    // returns empty containers while it reads true.
                    prefs.edit().putBoolean("com.yandex.suggest_sdk.paste_is_deleted", true).apply();
                }
            }
        }
    }
}
