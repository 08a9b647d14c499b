/*
 * Holds a web tab's saved session state and carries it through a versioned Parcel format. The
 * field constructor builds version-21 state in memory and folds native, neuro and context Alice
 * states into one Chromium-state Bundle. The Parcel constructor accepts older versions and reads
 * or skips each field according to the version int written first. writeToParcel always emits the
 * version-21 layout, and the getters rebuild typed native, neuro and context Alice views from the
 * shared Bundle. The field order in writeToParcel and in the Parcel constructor must stay in step.
 */
package com.yandex.browser.tabs.content;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.collection.ArrayMap;

import com.yandex.browser.autocomplete.BroSearchContext;
import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy$Visitor;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;
import com.yandex.browser.session.tabstates.api.params.ContextAliceState;
import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.session.tabstates.api.params.NeuroState;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;
import com.yandex.browser.session.tabstates.impl.bundleparams.ParcelContextAliceState;
import com.yandex.browser.session.tabstates.impl.bundleparams.ParcelNativeState;
import com.yandex.browser.session.tabstates.impl.bundleparams.ParcelNeuroState;
import com.yandex.browser.startup.StartupInfoCreator;
import com.yandex.browser.stateful.VersionedStatefulParams;
import com.yandex.browser.useragent.UserAgentOverrideInfoObsolete;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.yellowskin.VersionedYellowSkinParams;
import com.yandex.browser.yellowskin.YellowSkinParams;
import com.yandex.div.svg.SvgDecoder;

import java.util.Map;
import java.util.UUID;

import org.chromium.content_public.browser.UserAgentOverrideParams;

import yads.mx$$ExternalSyntheticLambda0;

public class VersionedWebTabState implements com.yandex.browser.session.tabstates.api.VersionedWebTabState, Parcelable {
    public static final Parcelable.Creator<VersionedWebTabState> CREATOR = (Parcelable.Creator) new StartupInfoCreator(20);

    /**
     * Format version of this state. The field constructor sets 21, the Parcel constructor keeps
     * what the parcel carried, and it decides which optional fields are read.
     */
    public final int mVersion;
    /**
     * 1 when the writer ran below SDK 36, 0 otherwise. Parcels older than version 19 have no such
     * field and read as 0.
     */
    public final int mShouldAlignBundleApi36;
    public final String mUrl;
    public final String mTitle;
    /**
     * One Bundle carries native, neuro and context Alice data together, and the getters tell them
     * apart by the keys they check.
     */
    public final Bundle mChromiumState;
    public final UUID mThumbnailId;
    public final long mEnterTime;
    public final int mChromiumTabId;
    public final UserAgentOverrideParams mUserAgentOverrideParams;
    public final Map mYellowSkinParams;
    public final BroSearchContext mSearchContext;
    public final long mSyncVersion;
    public final UUID mSyncId;

    public VersionedWebTabState(
            String url, String title, UUID thumbnailId,
            long enterTime, int chromiumTabId,
            NativeState nativeState,
            UserAgentOverrideParams userAgentOverrideParams,
            Map yellowSkinParams,
            BroSearchContext searchContext,
            long syncVersion,
            ContextAliceState contextAliceState,
            NeuroState neuroState
    ) {
        mVersion = 21;
        mShouldAlignBundleApi36 = Build.VERSION.SDK_INT >= 36 ? 0 : 1;
        mUrl = url;
        mTitle = title;
        mThumbnailId = thumbnailId;
        mEnterTime = enterTime;
        mChromiumTabId = chromiumTabId;
        // The Bundle of the first Parcel-backed state, checked in the order native, neuro, context
        // Alice, is reused as that same object, and the other two states are added into it. When
        // all three states are null the field stays null; otherwise a fresh Bundle receives all
        // three.
        Bundle chromiumState;
        if (nativeState instanceof ParcelNativeState) {
            chromiumState = ((ParcelNativeState) nativeState).bundleChromiumState;
            ChromiumStateBundles.putNeuroState(chromiumState, neuroState);
            ChromiumStateBundles.putContextAliceState(chromiumState, contextAliceState);
        } else if (neuroState instanceof ParcelNeuroState) {
            chromiumState = ((ParcelNeuroState) neuroState).bundleChromiumState;
            ChromiumStateBundles.putNativeState(chromiumState, nativeState);
            ChromiumStateBundles.putContextAliceState(chromiumState, contextAliceState);
        } else if (contextAliceState instanceof ParcelContextAliceState) {
            chromiumState = ((ParcelContextAliceState) contextAliceState).bundleChromiumState;
            ChromiumStateBundles.putNativeState(chromiumState, nativeState);
            ChromiumStateBundles.putNeuroState(chromiumState, neuroState);
        } else if (nativeState == null && neuroState == null && contextAliceState == null) {
            chromiumState = null;
        } else {
            chromiumState = new Bundle();
            ChromiumStateBundles.putNativeState(chromiumState, nativeState);
            ChromiumStateBundles.putNeuroState(chromiumState, neuroState);
            ChromiumStateBundles.putContextAliceState(chromiumState, contextAliceState);
        }
        mChromiumState = chromiumState;
        mUserAgentOverrideParams = userAgentOverrideParams;
        mYellowSkinParams = yellowSkinParams;
        mSearchContext = searchContext;
        mSyncVersion = syncVersion;
        // States built here never carry a sync id; only a version-16 parcel fills it.
        mSyncId = null;
    }

    public VersionedWebTabState(Parcel parcel, MainRoot$$ExternalSyntheticLambda2 yandexMainActivitySupplier) {
        // Worked example: a version-10 parcel has no flag. It yields the URL, title, Bundle,
        // thumbnail id, enter time and tab id, then an old string-and-int user agent that is
        // migrated, the yellow skin map, a discarded string and the search context. Sync version
        // ends as 0 and sync id as null.
        mVersion = parcel.readInt();

        // Version 19 added the alignment flag right after the version int; older parcels go
        // straight to the URL.
        if (mVersion >= 19)
            mShouldAlignBundleApi36 = parcel.readInt();
        else
            mShouldAlignBundleApi36 = 0;

        mUrl = parcel.readString();
        mTitle = parcel.readString();

        // The start position is kept so a failed read can rewind and parse the Bundle by hand.
        int startPos = parcel.dataPosition();
        Bundle bundleChromiumState;
        try {
            bundleChromiumState = parcel.readBundle();
            if (bundleChromiumState != null) {
                // size() forces the lazily read Bundle to unpack now, so a malformed payload
                // throws inside this try rather than on first use later.
                bundleChromiumState.size();
            }
        } catch (RuntimeException e) {
            // Fall back to reading the raw bundle and keeping only its byte array values
            parcel.setDataPosition(startPos);
            // The hand parse follows the Bundle layout: a length int (negative for a null Bundle,
            // 0 for an empty one), then the magic int, a key count and the key-value pairs.
            int len = parcel.readInt();
            if (len < 0) {
                bundleChromiumState = null;
            } else if (len == 0) {
                bundleChromiumState = new Bundle();
            } else {
                int magic = parcel.readInt();
                // Bundle magic number ('BNDL')
                if (magic != 1279544898) {
                    // A wrong magic aborts the read: the hex message goes to
                    // mx$$ExternalSyntheticLambda0.m$2, and throw null raises a
                    // NullPointerException if that call returns.
                    mx$$ExternalSyntheticLambda0.m$2(PendingValue$$ExternalSyntheticOutline0.m(magic, new StringBuilder("Bad magic number for Bundle: 0x")));
                    throw null;
                }

                int keysCount = parcel.readInt();
                bundleChromiumState = new Bundle(keysCount);
                // Every pair is read so the position keeps advancing, but only byte[] values are
                // kept and values of other types are dropped.
                for (int i = 0; i < keysCount; i++) {
                    String key = (String) parcel.readValue(null);
                    Object object = parcel.readValue(null);
                    if (object instanceof byte[]) {
                        bundleChromiumState.putByteArray(key, (byte[]) object);
                    }
                }
            }
        }

        // On SDK 36 and later, parcels from a writer below 36 (flag 1) or from versions up to 18
        // step the read position back one int (4 bytes) before the next field. For example,
        // version 21 written on SDK 35 and read on SDK 36 rewinds, while the same data written on
        // SDK 36 has flag 0 and does not.
        if (Build.VERSION.SDK_INT >= 36
                && (mVersion <= 18 || mShouldAlignBundleApi36 == 1)) {
            int pos = parcel.dataPosition() - 4;
            parcel.setDataPosition(pos);
        }

        // A missing Bundle becomes an empty one, so after this constructor mChromiumState is never
        // null, unlike states from the field constructor.
        if (bundleChromiumState == null) {
            bundleChromiumState = new Bundle();
        }
        mChromiumState = bundleChromiumState;
        // Two longs, most significant bits first, matching writeToParcel.
        mThumbnailId = new UUID(parcel.readLong(), parcel.readLong());
        // Versions 1 to 3 stored an extra int here, which is read and dropped.
        if (mVersion >= 1 && mVersion <= 3) {
            parcel.readInt();
        }
        // Older parcels get defaults: without an enter time it is 0, and before version 3 the tab
        // id is -1.
        if (mVersion >= 2) {
            mEnterTime = parcel.readLong();
        } else {
            mEnterTime = 0;
        }
        if (mVersion >= 3) {
            mChromiumTabId = parcel.readInt();
        } else {
            mChromiumTabId = -1;
        }
        // Versions 5 and 6 held a yellow skin parcelable here, which is read only to skip it.
        if (mVersion >= 5 && mVersion <= 6) {
            parcel.readParcelable(YellowSkinParams.class.getClassLoader());
        }
        // Version 8 and later store UserAgentOverrideParams directly. Versions 6 and 7 store a
        // user agent string and an int flag (any nonzero value means true), which
        // SvgDecoder.migrateUserAgentOverride converts. Earlier versions have no override.
        if (mVersion >= 8) {
            Parcelable object = parcel.readParcelable(UserAgentOverrideParams.class.getClassLoader());
            mUserAgentOverrideParams = (UserAgentOverrideParams) object;
        } else if (mVersion >= 6) {
            String userAgentOverride = parcel.readString();
            boolean applyOverrideContentSetting = parcel.readInt() != 0;
            yandexMainActivitySupplier.get();
            UserAgentOverrideInfoObsolete obsolete = new UserAgentOverrideInfoObsolete(userAgentOverride, applyOverrideContentSetting);
            mUserAgentOverrideParams = SvgDecoder.migrateUserAgentOverride(obsolete);
        } else {
            mUserAgentOverrideParams = null;
        }
        // Starts empty, so versions below 7, which have no map, still return a non-null map.
        mYellowSkinParams = new ArrayMap(0);
        if (mVersion >= 7) {
            parcel.readMap(mYellowSkinParams, VersionedYellowSkinParams.class.getClassLoader());
        }
        // Versions 9 and 10 carried a string here, which is read and discarded.
        if (mVersion >= 9 && mVersion < 11) {
            parcel.readString();
        }
        if (mVersion >= 10) {
            mSearchContext = (BroSearchContext) parcel.readParcelable(BroSearchContext.class.getClassLoader());
        } else {
            mSearchContext = null;
        }
        // Versions 12 to 17 hold a VersionedStatefulParams parcelable, which is skipped.
        if (mVersion >= 12 && mVersion < 18) {
            parcel.readParcelable(VersionedStatefulParams.class.getClassLoader());
        }
        // Only version 13 carries a length int plus a byte array here; both are read into a buffer
        // and dropped.
        if (mVersion == 13) {
            int neuroPromptLen = parcel.readInt();
            byte[] dummyNeuroPrompt = new byte[neuroPromptLen];
            parcel.readByteArray(dummyNeuroPrompt);
        }

        // The sync version exists from version 15 on; earlier parcels get 0.
        if (mVersion >= 15) {
            mSyncVersion = parcel.readLong();
        } else {
            mSyncVersion = 0;
        }

        // Only version 16 stored a sync id blob as a length int and the bytes. An empty blob means
        // no id; otherwise DaggerKt.blobToUuid converts it.
        if (mVersion == 16) {
            int syncIdLen = parcel.readInt();
            byte[] syncIdBytes = new byte[syncIdLen];
            parcel.readByteArray(syncIdBytes);

            if (syncIdLen == 0) {
                mSyncId = null;
            } else {
                mSyncId = DaggerKt.blobToUuid(syncIdBytes);
            }
        } else {
            mSyncId = null;
        }

        // Only version 20 stored a context Alice URL as a plain string. A non-empty URL is wrapped
        // in a ParcelContextAliceState under context_alice_url_key and merged into the
        // Chromium-state Bundle; null or empty passes null to
        // ChromiumStateBundles.putContextAliceState.
        if (mVersion == 20) {
            String url = parcel.readString();
            ParcelContextAliceState contextAliceState = null;
            if (url != null && !url.isEmpty()) {
                Bundle bundle = new Bundle();
                if (!url.isEmpty()) {
                    bundle.putString("context_alice_url_key", url);
                }
                contextAliceState = new ParcelContextAliceState(bundle);
            }
            ChromiumStateBundles.putContextAliceState(mChromiumState, contextAliceState);
        }
    }

    @Override
    public final Object accept(WebTabStateSupportsLazy$Visitor visitor) {
        // Web states always dispatch to visitWeb.
        return visitor.visitWeb(this);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final ContextAliceState getContextAliceState() {
        Bundle bundle = mChromiumState;
        ParcelContextAliceState result = null;
        if (bundle != null) {
            // The whole Chromium-state Bundle is wrapped only when it holds one of the two context
            // Alice keys; otherwise the result is null.
            if (!bundle.containsKey("context_alice_url_key") && !bundle.containsKey("context_alice_sheet_open_key")) {
                bundle = null;
            }
            if (bundle != null) {
                result = new ParcelContextAliceState(bundle);
            }
        }
        return result;
    }

    @Override
    public final long getEnterTime() {
        return mEnterTime;
    }

    @Override
    public final NativeState getNativeState() {
        return ParcelNativeState.fromBundle(mChromiumState);
    }

    @Override
    public final NeuroState getNeuroState() {
        Bundle bundle = mChromiumState;
        ParcelNeuroState result = null;
        if (bundle != null) {
            // A neuro state is likewise returned only when prompt_key or editor_type_key is
            // present, and it wraps the same shared Bundle.
            if (!bundle.containsKey("prompt_key") && !bundle.containsKey("editor_type_key")) {
                bundle = null;
            }
            if (bundle != null) {
                result = new ParcelNeuroState(bundle);
            }
        }
        return result;
    }

    @Override
    public final TabSearchContext getSearchContext() {
        return mSearchContext;
    }

    @Override
    public final UUID getSyncId() {
        return mSyncId;
    }

    @Override
    public final long getSyncVersion() {
        return mSyncVersion;
    }

    @Override
    public final int getTabId() {
        return mChromiumTabId;
    }

    @Override
    public final UUID getThumbnailId() {
        return mThumbnailId;
    }

    @Override
    public final String getTitle() {
        return mTitle;
    }

    @Override
    public final String getUrl() {
        return mUrl;
    }

    @Override
    public final UserAgentOverrideParams getUserAgentOverride() {
        return mUserAgentOverrideParams;
    }

    @Override
    public final Map getYellowSkinParams() {
        return mYellowSkinParams;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Always writes the version-21 layout, whatever mVersion was read, so an older state is
        // upgraded on its next write. The flag is recomputed from the current SDK the same way the
        // field constructor computes it.
        parcel.writeInt(21);
        parcel.writeInt(Build.VERSION.SDK_INT >= 36 ? 0 : 1);
        parcel.writeString(mUrl);
        parcel.writeString(mTitle);
        // A null Bundle from the field constructor is written as absent and comes back as an empty
        // Bundle after reading.
        parcel.writeBundle(mChromiumState);
        parcel.writeLong(mThumbnailId.getMostSignificantBits());
        parcel.writeLong(mThumbnailId.getLeastSignificantBits());
        parcel.writeLong(mEnterTime);
        parcel.writeInt(mChromiumTabId);
        parcel.writeParcelable(mUserAgentOverrideParams, i);
        parcel.writeMap(mYellowSkinParams);
        parcel.writeParcelable(mSearchContext, i);
        parcel.writeLong(mSyncVersion);
    }
}
