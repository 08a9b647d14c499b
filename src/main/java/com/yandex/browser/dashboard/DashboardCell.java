/*
 * Parcelable dashboard cell holding a title, a url, display flags and two colours. Identity rests
 * only on a normalized url that is computed lazily and cached. equals and hashCode both use that
 * url, so two cells with the same normalized url are equal whatever their titles or flags.
 * writeToParcel writes the visible fields in a fixed order and leaves out the cached url, which a
 * parcelled copy recomputes on demand.
 */
package com.yandex.browser.dashboard;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;
import coil.size.Dimension;

import com.evraro.cookies.PropertyKt;
import com.yandex.alice.model.VinsDirective$1;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.dashboardservice.common.url.InternalScheme;

import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public class DashboardCell implements Parcelable {
    public static final Parcelable.Creator<DashboardCell> CREATOR = new VinsDirective$1(29);
    public boolean mIsBlacklisted;
    public boolean mIsCustomTitle;
    public boolean mIsFromPlusInDashboard;
    public boolean mIsFromPreset;
    public boolean mIsMordaPromotedTurboApp;
    public boolean mIsPinned;
    public boolean mIsPinnedByUser;
    public int mMainColor;
    public String mNormalizedUrl;
    public int mTextColor;
    public String mUrl;
    public String title;

    // Lazily computes the url used for equality; urls with internal schemes are kept as they are.
    private String getNormalizedUrl() {
        InternalScheme internalScheme;
        // Computed once per instance; changing mUrl afterwards leaves the cached value and the
        // hash code stale, so mUrl should not change while the cell sits in a hash-based
        // collection.
        if (this.mNormalizedUrl == null) {
            String url = this.mUrl;
            // A null or blank url caches the empty string, so every such cell equals every other.
            if (url != null && !StringsKt.isBlank(url)) {
                String scheme = Uri.parse(this.mUrl).getScheme();
                String normalizedUrl = url;
                if (scheme == null) {
                    scheme = "";
                }
                // Linear search over the InternalScheme entries; the first whose asString equals
                // the url's scheme wins.
                Iterator it = InternalScheme.getEntries().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        internalScheme = null;
                        break;
                    }
                    Object next = it.next();
                    if (((InternalScheme) next).asString.equals(scheme)) {
                        internalScheme = (InternalScheme) next;
                        break;
                    }
                }
                InternalScheme notAllowed = InternalScheme.NOT_ALLOWED;
                // An unmatched scheme is treated as NOT_ALLOWED, so those urls are cleaned and
                // normalized, while urls whose scheme matches any other entry are kept verbatim.
                if (internalScheme == null) {
                    internalScheme = notAllowed;
                }
                // The url first goes through decodeIDN and Uri.decode, then the clid,
                // from=dashboard and utm_source=tableau patterns are applied in that order,
                // innermost call first.
                if (internalScheme == notAllowed) {
                    // Strip clid, from=dashboard and utm_source=tableau parameters
                    String cleanUrl = CachePolicy$EnumUnboxingLocalUtility.m("([?&]utm_source=tableau($|/|(?=#)))|(utm_source=tableau&)",
                            CachePolicy$EnumUnboxingLocalUtility.m("([?&]from=dashboard($|/|(?=#)))|(from=dashboard&)",
                            CachePolicy$EnumUnboxingLocalUtility.m("((\\?)*(&)*(clid=)[0-9]+($|/|(?=#)))|((clid=)[0-9]+(&)*)",
                            Uri.decode(PropertyKt.decodeIDN(this.mUrl)), ""), ""), "");
                    // Only with TOP_SITES_ALTERNATIVE_SCORE enabled are urls containing "yandex"
                    // in any letter case normalized with the "ru" top-level domain before
                    // formatting.
                    if (Features.TOP_SITES_ALTERNATIVE_SCORE.isEnabled()) {
                        Pattern pattern = UrlUtils.IPV4_IPV6_PATTERN;
                        if (!TextUtils.isEmpty(cleanUrl) && cleanUrl.toLowerCase(Locale.US).contains("yandex")) {
                            cleanUrl = UrlUtils.normalizeYandexTldUri(Uri.parse(cleanUrl), "ru").toString();
                        }
                    }
                    normalizedUrl = Dimension.formatNormalizedUrl(cleanUrl, false);
                }
                // Urls with a recognised internal scheme reach here unchanged.
                this.mNormalizedUrl = normalizedUrl;
            } else {
                this.mNormalizedUrl = "";
            }
        }
        return this.mNormalizedUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DashboardCell) {
            return getNormalizedUrl().equals(((DashboardCell) obj).getNormalizedUrl());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getNormalizedUrl().hashCode();
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        // Prints alternativeCellUrl as null and booleans as 1 or 0, omits mIsBlacklisted and
        // mNormalizedUrl, and ends with a newline.
        return "{url=" + this.mUrl + ", alternativeCellUrl=" + ((Object) null) + ", title=" + this.title + ", pinned=" + (this.mIsPinned ? 1 : 0) + ", pinnedByUser=" + (this.mIsPinnedByUser ? 1 : 0) + ", fromPreset=" + (this.mIsFromPreset ? 1 : 0) + ", turboApp=" + (this.mIsMordaPromotedTurboApp ? 1 : 0) + ", customTitle=" + (this.mIsCustomTitle ? 1 : 0) + ", fromPlusInDashboard=" + (this.mIsFromPlusInDashboard ? 1 : 0) + ", mainColor=" + this.mMainColor + ", textColor=" + this.mTextColor + "}\n";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Reading code must consume the fields in this order: title, url, seven flags as 1 or 0
        // ints, then the main and text colours.
        parcel.writeString(this.title);
        parcel.writeString(this.mUrl);
        parcel.writeInt(this.mIsPinned ? 1 : 0);
        parcel.writeInt(this.mIsPinnedByUser ? 1 : 0);
        parcel.writeInt(this.mIsBlacklisted ? 1 : 0);
        parcel.writeInt(this.mIsFromPreset ? 1 : 0);
        parcel.writeInt(this.mIsMordaPromotedTurboApp ? 1 : 0);
        parcel.writeInt(this.mIsCustomTitle ? 1 : 0);
        parcel.writeInt(this.mIsFromPlusInDashboard ? 1 : 0);
        parcel.writeInt(this.mMainColor);
        parcel.writeInt(this.mTextColor);
    }
}
