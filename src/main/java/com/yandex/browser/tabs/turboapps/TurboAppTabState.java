/*
 * Holds the saved state of one turbo-app tab and carries it through an Android Parcel. The field
 * constructor builds it from live tab data and turns the native state into a Bundle. The Parcel
 * constructor reads a leading version int and then reads each later field only if that version is
 * new enough, giving defaults to the rest. writeToParcel writes version 12 and then the fields in
 * the order the reader expects. The target Uri is built lazily from the URL string and is handed
 * out by getTarget.
 */
package com.yandex.browser.tabs.turboapps;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.math.LongMath;
import com.yandex.alicekit.core.lazy.LazyComponentHolder;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.cpuusage.TargetUriSupplier;
import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy$Visitor;
import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.session.tabstates.impl.bundleparams.ParcelNativeState;
import com.yandex.browser.startup.StartupInfoCreator;
import com.yandex.browser.utils.DaggerKt;

import java.util.UUID;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import com.yandex.browser.tabs.content.ChromiumStateBundles;

public class TurboAppTabState implements com.yandex.browser.session.tabstates.api.TurboAppTabState, Parcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TurboAppTabState> CREATOR = (Parcelable.Creator) new StartupInfoCreator(22);
    public final Bundle mChromiumTabState;
    public final int mChromiumTabId;
    public final long mEnterTime;
    public final String mOriginalTargetUrl;
    public final long mSyncVersion;
    public final UUID mSyncId;
    public final String mTargetUrl;
    /**
     * Holds the Uri form of mTargetUrl, so the string is not parsed while the state is being
     * built.
     */
    public final LazyComponentHolder mTargetUri;
    public final String mTitle;
    public final UUID mThumbnailId;
    public final String mTurboAppBaseUrl;
    public final String mTurboAppId;
    public final UserAgentOverrideParams mUserAgentOverrideParams;

    public TurboAppTabState(int chromiumTabId, long enterTime, long syncVersion, NativeState state, String url, String title, String appId, String baseUrl, String startUrl, UUID thumbnailId, UserAgentOverrideParams userAgentOverrideParams) {
        this.mTargetUrl = url;
        this.mTargetUri = LongMath.lazy(new TargetUriSupplier(url, 2));
        this.mTitle = title;
        this.mThumbnailId = thumbnailId;
        this.mEnterTime = enterTime;
        this.mChromiumTabId = chromiumTabId;
        this.mTurboAppId = appId;
        this.mChromiumTabState = ChromiumStateBundles.getFromNativeState(state);
        this.mTurboAppBaseUrl = baseUrl;
        this.mOriginalTargetUrl = startUrl;
        this.mUserAgentOverrideParams = userAgentOverrideParams;
        this.mSyncVersion = syncVersion;
        // States built from live data have no sync id; only a version-11 parcel supplies one.
        this.mSyncId = null;
    }

    /**
     * The reads must follow the exact order of writeToParcel, because Parcel fields are positional
     * and one skipped or extra read shifts every later value.
     */
    public TurboAppTabState(Parcel in) {
        UUID blobToUuid;
        int parcelVersion = in.readInt();
        this.mTargetUrl = in.readString();
        this.mTargetUri = LongMath.lazy(new TargetUriSupplier(this.mTargetUrl, 1));
        this.mTitle = in.readString();
        // The thumbnail id arrives as two longs, most significant first, the same order
        // writeToParcel uses.
        this.mThumbnailId = new UUID(in.readLong(), in.readLong());
        // Each later check adds the fields that version introduced. For example, a version-3
        // parcel reads the enter time, the tab id and the app id, and leaves the Bundle, base URL,
        // start URL and user-agent override null.
        if (parcelVersion > 1) {
            this.mEnterTime = in.readLong();
            this.mChromiumTabId = in.readInt();
        } else {
            this.mEnterTime = 0;
            this.mChromiumTabId = -1;
        }
        if (parcelVersion > 2) {
            // The app id is normalized only on this read path; the field constructor stores appId
            // unchanged.
            this.mTurboAppId = UrlUtils.normalizeTurboAppBaseUrl(in.readString());
        } else {
            this.mTurboAppId = null;
        }
        if (parcelVersion > 3) {
            this.mChromiumTabState = in.readBundle();
        } else {
            this.mChromiumTabState = null;
        }
        if (parcelVersion > 4) {
            this.mTurboAppBaseUrl = UrlUtils.normalizeTurboAppBaseUrl(in.readString());
        } else {
            this.mTurboAppBaseUrl = null;
        }
        if (parcelVersion > 5) {
            this.mOriginalTargetUrl = in.readString();
        } else {
            this.mOriginalTargetUrl = null;
        }
        if (parcelVersion > 6) {
            this.mUserAgentOverrideParams = (UserAgentOverrideParams) in.readParcelable(UserAgentOverrideParams.class.getClassLoader());
        } else {
            this.mUserAgentOverrideParams = null;
        }
        // Version 8 stored an extra byte array that is read and discarded.
        if (parcelVersion == 8) {
            // The length prefix sizes the buffer that readByteArray fills, so the reads after it
            // start past the discarded bytes.
            int chromiumTabStateSize = in.readInt();
            byte[] chromiumTabStateArray = new byte[chromiumTabStateSize];
            in.readByteArray(chromiumTabStateArray);
        }
        // Versions 9 and below have no sync version and fall back to 0.
        if (parcelVersion >= 10) {
            this.mSyncVersion = in.readLong();
        } else {
            this.mSyncVersion = 0;
        }
        // Only version 11 holds a sync-id blob. A zero-length blob means there is no id, and
        // version 12 skips this block.
        if (parcelVersion == 11) {
            int size = in.readInt();
            byte[] bytes = new byte[size];
            in.readByteArray(bytes);
            if (size == 0) {
                blobToUuid = null;
            } else {
                blobToUuid = DaggerKt.blobToUuid(bytes);
            }
        } else {
            blobToUuid = null;
        }
        this.mSyncId = blobToUuid;
    }

    @Override
    public final Object accept(WebTabStateSupportsLazy$Visitor visitor) {
        // Double dispatch: it sends the visitor to its turbo-app branch and returns whatever that
        // branch returns.
        return visitor.visitTurboApp(this);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final long getEnterTime() {
        return this.mEnterTime;
    }

    @Override
    public final NativeState getNativeState() {
        // Rebuilds the native state from the stored Bundle, which is null for parcels older than
        // version 4.
        return ParcelNativeState.fromBundle(this.mChromiumTabState);
    }

    @Override
    public final String getOriginalTargetUrl() {
        return this.mOriginalTargetUrl;
    }

    @Override
    public final int getTabId() {
        return this.mChromiumTabId;
    }

    @Override
    public final UUID getSyncId() {
        return this.mSyncId;
    }

    @Override
    public final long getSyncVersion() {
        return this.mSyncVersion;
    }

    @Override
    public final Uri getTarget() {
        return (Uri) this.mTargetUri.get();
    }

    @Override
    public final UUID getThumbnailId() {
        return this.mThumbnailId;
    }

    @Override
    public final String getTitle() {
        return this.mTitle;
    }

    @Override
    public final String getTurboAppBaseUrl() {
        return this.mTurboAppBaseUrl;
    }

    @Override
    public final String getTurboAppId() {
        return this.mTurboAppId;
    }

    @Override
    public final String getUrl() {
        return this.mTargetUrl;
    }

    @Override
    public final UserAgentOverrideParams getUserAgentOverride() {
        return this.mUserAgentOverrideParams;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // With 12 as the version, the reader takes every branch for versions above 1 through 6,
        // reads the sync version, and skips the version-8 and version-11 blocks. A new field needs
        // a higher number here and a matching branch in the Parcel constructor.
        parcel.writeInt(12);
        parcel.writeString(this.mTargetUrl);
        parcel.writeString(this.mTitle);
        parcel.writeLong(this.mThumbnailId.getMostSignificantBits());
        parcel.writeLong(this.mThumbnailId.getLeastSignificantBits());
        parcel.writeLong(this.mEnterTime);
        parcel.writeInt(this.mChromiumTabId);
        parcel.writeString(this.mTurboAppId);
        parcel.writeBundle(this.mChromiumTabState);
        parcel.writeString(this.mTurboAppBaseUrl);
        parcel.writeString(this.mOriginalTargetUrl);
        parcel.writeParcelable(this.mUserAgentOverrideParams, 0);
        parcel.writeLong(this.mSyncVersion);
    }
}
