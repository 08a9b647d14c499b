/*
 * Keeps dashboard data per site host (logos, titles, colors, favicons) and per URL (favicon,
 * colors, target URL) in two hash maps. Each entry also carries two bit masks: one for the fields
 * that were assigned and one for the fields that hold non-null values. Setters create an entry on
 * demand through getExistingOrCreate, store the value and pass that field's bit to processFlags.
 * appendAll merges another bundle into this one, and markHasAllData marks a request's fields as
 * assigned. The has* methods then test a request's hosts and URLs against either mask, chosen by a
 * check mode.
 */
package com.yandex.browser.dashboard.dashboardservice.common;

import android.graphics.Bitmap;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class DashboardInfoBundleImpl {
    /**
     * Read only by throwIfImmutable. No method here sets it, so the bundle is only frozen from
     * outside this class.
     */
    public boolean isImmutable;
    /**
     * Entries are created lazily by getExistingOrCreate(UnifiedHost). Having an entry therefore
     * says nothing about which fields are filled; only the two flag masks on the entry record
     * that.
     */
    public final HashMap<UnifiedHost, DashboardInfoBundleImpl$HostData> unifiedHostData = new HashMap<>();
    /**
     * URL entries are created the same lazy way. An entry's _targetUrl points at another URL, and
     * the unifiedHost of that URL is what hasResolvedHostsData and markHasAllData look up in
     * unifiedHostData.
     */
    public final HashMap<UnifiedUrl, DashboardInfoBundleImpl$UrlData> unifiedUrlData = new HashMap<>();

    /**
     * This is a lookup-or-insert, so repeated calls return the same stored instance and callers
     * mutate it in place. It does not call throwIfImmutable, so it still inserts into a frozen
     * bundle.
     */
    public final DashboardInfoBundleImpl$UrlData getExistingOrCreate(UnifiedUrl unifiedUrl) {
        HashMap hashMap = this.unifiedUrlData;
        Object obj = hashMap.get(unifiedUrl);
        if (obj == null) {
            obj = new DashboardInfoBundleImpl$UrlData();
            hashMap.put(unifiedUrl, obj);
        }
        return (DashboardInfoBundleImpl$UrlData) obj;
    }

    /**
     * Merges the other bundle into this one. Flag masks are unioned, but a value is copied only
     * where this bundle's field is null, so values already held here always win over incoming
     * ones.
     */
    public final void appendAll(DashboardInfoBundleImpl dashboardInfoBundleImpl) {
        throwIfImmutable();
        if (dashboardInfoBundleImpl instanceof DashboardInfoBundleImpl) {
            for (Map.Entry entry : dashboardInfoBundleImpl.unifiedHostData.entrySet()) {
                UnifiedHost unifiedHost = (UnifiedHost) entry.getKey();
                DashboardInfoBundleImpl$HostData dashboardInfoBundleImpl$HostData = (DashboardInfoBundleImpl$HostData) entry.getValue();
                DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
                // ORing keeps every bit set on either side. For example, 4 here and 256 from the
                // other bundle give 260, so both fields count as assigned afterwards.
                existingOrCreate.fieldAssignFieldFlags = dashboardInfoBundleImpl$HostData.fieldAssignFieldFlags | existingOrCreate.fieldAssignFieldFlags;
                existingOrCreate.nonNullFieldFlags |= dashboardInfoBundleImpl$HostData.nonNullFieldFlags;
                // The same null check is repeated for each host field. A field filled earlier,
                // even by a setter, is never overwritten by a merge.
                if (existingOrCreate._squareLogo == null) {
                    existingOrCreate._squareLogo = dashboardInfoBundleImpl$HostData._squareLogo;
                }
                if (existingOrCreate._cleanLogo == null) {
                    existingOrCreate._cleanLogo = dashboardInfoBundleImpl$HostData._cleanLogo;
                }
                if (existingOrCreate._title == null) {
                    existingOrCreate._title = dashboardInfoBundleImpl$HostData._title;
                }
                if (existingOrCreate._titleMobile == null) {
                    existingOrCreate._titleMobile = dashboardInfoBundleImpl$HostData._titleMobile;
                }
                if (existingOrCreate._titleForFavicon == null) {
                    existingOrCreate._titleForFavicon = dashboardInfoBundleImpl$HostData._titleForFavicon;
                }
                if (existingOrCreate._mainLogo == null) {
                    existingOrCreate._mainLogo = dashboardInfoBundleImpl$HostData._mainLogo;
                }
                if (existingOrCreate._subLogo == null) {
                    existingOrCreate._subLogo = dashboardInfoBundleImpl$HostData._subLogo;
                }
                if (existingOrCreate._bgColor == null) {
                    existingOrCreate._bgColor = dashboardInfoBundleImpl$HostData._bgColor;
                }
                if (existingOrCreate._favIcon == null) {
                    existingOrCreate._favIcon = dashboardInfoBundleImpl$HostData._favIcon;
                }
                if (existingOrCreate._favIconColor == null) {
                    existingOrCreate._favIconColor = dashboardInfoBundleImpl$HostData._favIconColor;
                }
                if (existingOrCreate._appleTouchIcon == null) {
                    existingOrCreate._appleTouchIcon = dashboardInfoBundleImpl$HostData._appleTouchIcon;
                }
                if (existingOrCreate._id == null) {
                    existingOrCreate._id = dashboardInfoBundleImpl$HostData._id;
                }
                if (existingOrCreate._dataValidTime == null) {
                    existingOrCreate._dataValidTime = dashboardInfoBundleImpl$HostData._dataValidTime;
                }
                if (existingOrCreate._faviconLogo == null) {
                    existingOrCreate._faviconLogo = dashboardInfoBundleImpl$HostData._faviconLogo;
                }
                if (existingOrCreate._charBgColor == null) {
                    existingOrCreate._charBgColor = dashboardInfoBundleImpl$HostData._charBgColor;
                }
                if (existingOrCreate._faviconBgColor == null) {
                    existingOrCreate._faviconBgColor = dashboardInfoBundleImpl$HostData._faviconBgColor;
                }
            }
            // URL entries merge by the same rule as hosts: flags are ORed, and favicon, favicon
            // color, target URL and favicon background color are filled only where they are null
            // here.
            for (Map.Entry entry2 : dashboardInfoBundleImpl.unifiedUrlData.entrySet()) {
                UnifiedUrl unifiedUrl = (UnifiedUrl) entry2.getKey();
                DashboardInfoBundleImpl$UrlData urlData = (DashboardInfoBundleImpl$UrlData) entry2.getValue();
                DashboardInfoBundleImpl$UrlData existingOrCreate2 = getExistingOrCreate(unifiedUrl);
                existingOrCreate2.fieldAssignFieldFlags = urlData.fieldAssignFieldFlags | existingOrCreate2.fieldAssignFieldFlags;
                existingOrCreate2.nonNullFieldFlags |= urlData.nonNullFieldFlags;
                if (existingOrCreate2._favIcon == null) {
                    existingOrCreate2._favIcon = urlData._favIcon;
                }
                if (existingOrCreate2._favIconColor == null) {
                    existingOrCreate2._favIconColor = urlData._favIconColor;
                }
                if (existingOrCreate2._targetUrl == null) {
                    existingOrCreate2._targetUrl = urlData._targetUrl;
                }
                if (existingOrCreate2._faviconBgColor == null) {
                    existingOrCreate2._faviconBgColor = urlData._faviconBgColor;
                }
            }
        } else {
            dashboardInfoBundleImpl.toString();
        }
    }

    /**
     * Returns null both when the host has no entry and when the entry has no background color;
     * callers cannot tell these two cases apart.
     */
    public final Integer getBgColor(UnifiedHost unifiedHost) {
        DashboardInfoBundleImpl$HostData dashboardInfoBundleImpl$HostData = (DashboardInfoBundleImpl$HostData) this.unifiedHostData.get(unifiedHost);
        if (dashboardInfoBundleImpl$HostData == null) {
            return null;
        }
        return dashboardInfoBundleImpl$HostData._bgColor;
    }

    public final DashboardInfoBundleImpl$HostData getExistingOrCreate(UnifiedHost unifiedHost) {
        HashMap hashMap = this.unifiedHostData;
        Object obj = hashMap.get(unifiedHost);
        if (obj == null) {
            obj = new DashboardInfoBundleImpl$HostData();
            hashMap.put(unifiedHost, obj);
        }
        return (DashboardInfoBundleImpl$HostData) obj;
    }

    /**
     * Resolves in two steps, from the URL entry to its _targetUrl and then to that URL's
     * unifiedHost. It returns null if either step finds nothing.
     */
    public final UnifiedHost getTargetHostForUrl(UnifiedUrl unifiedUrl) {
        UnifiedUrl unifiedUrl2 = null;
        DashboardInfoBundleImpl$UrlData dashboardInfoBundleImpl$UrlData = (DashboardInfoBundleImpl$UrlData) this.unifiedUrlData.get(unifiedUrl);
        if (dashboardInfoBundleImpl$UrlData != null) {
            unifiedUrl2 = dashboardInfoBundleImpl$UrlData._targetUrl;
        }
        if (unifiedUrl2 == null) {
            return null;
        }
        return unifiedUrl2.unifiedHost;
    }

    /**
     * Returns the stored target URL for the given URL, or null when the URL has no entry or no
     * target.
     */
    public final UnifiedUrl getTargetUrl(UnifiedUrl unifiedUrl) {
        DashboardInfoBundleImpl$UrlData dashboardInfoBundleImpl$UrlData = (DashboardInfoBundleImpl$UrlData) this.unifiedUrlData.get(unifiedUrl);
        if (dashboardInfoBundleImpl$UrlData == null) {
            return null;
        }
        return dashboardInfoBundleImpl$UrlData._targetUrl;
    }

    /**
     * Returns true only if every requested host and URL field group is covered under checkMode.
     * Host fields are checked first on the hosts themselves and then on each URL's resolved target
     * host; URL fields are checked last. It stops at the first gap.
     */
    public final boolean hasAllRequestedData(DashboardInfoRequestImpl dashboardInfoRequestImpl, int checkMode) {
        // A zero host mask skips both host stages entirely, so a request asking only for URL
        // fields never consults unifiedHostData.
        if (dashboardInfoRequestImpl.hostFields != 0) {
            Collection unifiedHosts = (Collection) dashboardInfoRequestImpl.getUnifiedHosts();
            DBUtilApp.assertsAreIgnored();
            int hostFields = dashboardInfoRequestImpl.hostFields;
            boolean allHostsHaveData = true;
            // An empty host collection leaves allHostsHaveData true, so that stage passes.
            if (!(unifiedHosts instanceof Collection) || !unifiedHosts.isEmpty()) {
                Iterator it = unifiedHosts.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (!hasHostData((UnifiedHost) it.next(), hostFields, checkMode)) {
                        allHostsHaveData = false;
                        break;
                    }
                }
            }
            // This second stage applies the same host mask to the host each requested URL resolves
            // to. A URL with no stored target passes, because hasResolvedHostsData returns true in
            // that case.
            if (allHostsHaveData) {
                Collection unifiedUrls = (Collection) dashboardInfoRequestImpl.getUnifiedUrls();
                int resolvedHostFields = dashboardInfoRequestImpl.hostFields;
                boolean allResolvedHostsHaveData = true;
                if (!(unifiedUrls instanceof Collection) || !unifiedUrls.isEmpty()) {
                    Iterator it2 = unifiedUrls.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if (!hasResolvedHostsData((UnifiedUrl) it2.next(), resolvedHostFields, checkMode)) {
                            allResolvedHostsHaveData = false;
                            break;
                        }
                    }
                }
                if (!allResolvedHostsHaveData) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Each requested URL must have an entry whose mask covers every requested URL bit. A
        // missing entry fails, unlike the resolved-host stage.
        if (dashboardInfoRequestImpl.urlFields != 0) {
            Collection unifiedUrls2 = (Collection) dashboardInfoRequestImpl.getUnifiedUrls();
            DBUtilApp.assertsAreIgnored();
            int urlFields = dashboardInfoRequestImpl.urlFields;
            boolean allUrlsHaveData = true;
            if (!(unifiedUrls2 instanceof Collection) || !unifiedUrls2.isEmpty()) {
                Iterator it3 = unifiedUrls2.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    } else if (!hasUrlData((UnifiedUrl) it3.next(), urlFields, checkMode)) {
                        allUrlsHaveData = false;
                        break;
                    }
                }
            }
            if (!allUrlsHaveData) {
                return false;
            }
        }
        // Also reached when both masks are zero; the maps are then never read and the result is
        // true.
        return true;
    }

    /**
     * Returns true if at least one URL entry or one host entry has any bit set in the mask that
     * checkMode selects. Two empty maps give false.
     */
    public final boolean hasAnyData(int checkMode) {
        HashMap hashMap = this.unifiedUrlData;
        Collection<DashboardInfoBundleImpl$UrlData> values = hashMap.values();
        boolean result = true;
        boolean anyUrlData = false;
        if (!(values instanceof Collection) || !values.isEmpty()) {
            for (DashboardInfoBundleImpl$UrlData urlData : values) {
                urlData.getClass();
                // 0 checks assigned fields, 1 checks non-null fields
                int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(checkMode);
                // A check mode whose ordinal is neither 0 nor 1 returns false at once, without
                // looking at the host map.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return false;
                    } else if (urlData.nonNullFieldFlags != 0) {
                        anyUrlData = true;
                        break;
                    }
                } else if (urlData.fieldAssignFieldFlags != 0) {
                    anyUrlData = true;
                    break;
                }
            }
        }
        // The host scan runs even when a URL entry has already matched. The result is simply the
        // OR of the two scans.
        HashMap hashMap2 = this.unifiedHostData;
        Collection<DashboardInfoBundleImpl$HostData> values2 = hashMap2.values();
        boolean anyHostData = false;
        if (!(values2 instanceof Collection) || !values2.isEmpty()) {
            for (DashboardInfoBundleImpl$HostData hostData : values2) {
                hostData.getClass();
                int ordinal2 = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(checkMode);
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return false;
                    } else if (hostData.nonNullFieldFlags != 0) {
                        anyHostData = true;
                        break;
                    }
                } else if (hostData.fieldAssignFieldFlags != 0) {
                    anyHostData = true;
                    break;
                }
            }
        }
        if (!anyUrlData && !anyHostData) {
            result = false;
        }
        return result;
    }

    /**
     * Returns false for an unknown host. Otherwise it returns true only if every requested host
     * bit is set in the mask that checkMode selects.
     */
    public final boolean hasHostData(UnifiedHost unifiedHost, int fields, int checkMode) {
        DBUtilApp.assertsAreIgnored();
        DashboardInfoBundleImpl$HostData hostData = (DashboardInfoBundleImpl$HostData) this.unifiedHostData.get(unifiedHost);
        boolean hasData = false;
        if (hostData == null) {
            return false;
        }
        // Bits outside FIELD_GROUP_HOST_ALL are dropped, so URL-only bits in a combined mask
        // cannot make a host fail. If nothing is left, (x & 0) == 0 holds, and any existing entry
        // passes.
        int requestedFields = DashboardInfoFields.FIELD_GROUP_HOST_ALL & fields;
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(checkMode);
        if (ordinal != 0) {
            if (ordinal != 1) {
                bl0$$ExternalSyntheticLambda0.m();
                return false;
            } else if ((hostData.nonNullFieldFlags & requestedFields) == requestedFields) {
                hasData = true;
            }
        } else if ((hostData.fieldAssignFieldFlags & requestedFields) == requestedFields) {
            hasData = true;
        }
        return hasData;
    }

    /**
     * A URL with no entry or no target has nothing to resolve, so the result is true. Only an
     * actual target host is checked, through hasHostData.
     */
    public final boolean hasResolvedHostsData(UnifiedUrl unifiedUrl, int fields, int checkMode) {
        UnifiedHost targetHostForUrl = getTargetHostForUrl(unifiedUrl);
        boolean hasData = true;
        if (targetHostForUrl != null) {
            hasData = hasHostData(targetHostForUrl, fields, checkMode);
        }
        return hasData;
    }

    /**
     * This mirrors hasHostData for URL entries: an unknown URL fails, and otherwise all requested
     * URL bits must be set in the selected mask.
     */
    public final boolean hasUrlData(UnifiedUrl unifiedUrl, int fields, int checkMode) {
        DBUtilApp.assertsAreIgnored();
        DashboardInfoBundleImpl$UrlData urlData = (DashboardInfoBundleImpl$UrlData) this.unifiedUrlData.get(unifiedUrl);
        boolean hasData = false;
        if (urlData == null) {
            return false;
        }
        // Only the low four bits survive. For example, fields = 0x13 becomes 0x03, so higher bits
        // never make a URL check fail.
        int requestedFields = fields & 15;
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(checkMode);
        if (ordinal != 0) {
            if (ordinal != 1) {
                bl0$$ExternalSyntheticLambda0.m();
                return false;
            } else if ((urlData.nonNullFieldFlags & requestedFields) == requestedFields) {
                hasData = true;
            }
        } else if ((urlData.fieldAssignFieldFlags & requestedFields) == requestedFields) {
            hasData = true;
        }
        return hasData;
    }

    /**
     * Marks the request's fields as assigned in four passes: the requested URLs, the requested
     * hosts, the target URL of every stored URL entry, and the host of each such target.
     * Afterwards a check by assigned fields passes even where values are null.
     */
    public final void markHasAllData(DashboardInfoRequestImpl dashboardInfoRequestImpl) {
        Collection unifiedUrls = (Collection) dashboardInfoRequestImpl.getUnifiedUrls();
        int urlFields = dashboardInfoRequestImpl.urlFields;
        throwIfImmutable();
        Iterator it = unifiedUrls.iterator();
        while (it.hasNext()) {
            DashboardInfoBundleImpl$UrlData existingOrCreate = getExistingOrCreate((UnifiedUrl) it.next());
            // Only the assigned mask is widened. nonNullFieldFlags stays unchanged, so checks by
            // non-null values still depend on what was actually stored.
            existingOrCreate.fieldAssignFieldFlags = urlFields | existingOrCreate.fieldAssignFieldFlags;
        }
        Collection unifiedHosts = (Collection) dashboardInfoRequestImpl.getUnifiedHosts();
        int hostFields = dashboardInfoRequestImpl.hostFields;
        throwIfImmutable();
        Iterator it2 = unifiedHosts.iterator();
        while (it2.hasNext()) {
            DashboardInfoBundleImpl$HostData existingOrCreate1 = getExistingOrCreate((UnifiedHost) it2.next());
            existingOrCreate1.fieldAssignFieldFlags = hostFields | existingOrCreate1.fieldAssignFieldFlags;
        }
        // Targets are gathered from every stored URL entry, not just the requested URLs, so
        // entries added earlier by other requests are marked too.
        Collection values = this.unifiedUrlData.values();
        ArrayList arrayList = new ArrayList();
        Iterator it3 = values.iterator();
        while (it3.hasNext()) {
            UnifiedUrl unifiedUrl = ((DashboardInfoBundleImpl$UrlData) it3.next())._targetUrl;
            if (unifiedUrl != null) {
                arrayList.add(unifiedUrl);
            }
        }
        // The targets are copied into a set first because getExistingOrCreate in the next loop can
        // insert into unifiedUrlData. Iterating values() directly while inserting would throw
        // ConcurrentModificationException; the set also removes duplicate targets.
        Set set = CollectionsKt.toSet(arrayList);
        int targetUrlFields = dashboardInfoRequestImpl.urlFields;
        throwIfImmutable();
        Iterator it4 = set.iterator();
        while (it4.hasNext()) {
            DashboardInfoBundleImpl$UrlData existingOrCreate2 = getExistingOrCreate((UnifiedUrl) it4.next());
            existingOrCreate2.fieldAssignFieldFlags = targetUrlFields | existingOrCreate2.fieldAssignFieldFlags;
        }
        // URL entries created in the previous loop have a null _targetUrl, so they add no hosts
        // here.
        HashSet hashSet = new HashSet();
        for (DashboardInfoBundleImpl$UrlData urlData : this.unifiedUrlData.values()) {
            UnifiedUrl unifiedUrl2 = urlData._targetUrl;
            if (unifiedUrl2 != null) {
                hashSet.add(unifiedUrl2.unifiedHost);
            }
        }
        int targetHostFields = dashboardInfoRequestImpl.hostFields;
        throwIfImmutable();
        Iterator it5 = hashSet.iterator();
        while (it5.hasNext()) {
            DashboardInfoBundleImpl$HostData existingOrCreate3 = getExistingOrCreate((UnifiedHost) it5.next());
            existingOrCreate3.fieldAssignFieldFlags = targetHostFields | existingOrCreate3.fieldAssignFieldFlags;
        }
    }

    /**
     * Uses bit 4 in the host masks. The color goes through fixColor first, and processFlags gets
     * the stored value; a null color stays null.
     */
    public final void setBgColor(UnifiedHost unifiedHost, Integer num) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._bgColor = fixColor(num);
        existingOrCreate.processFlags(4, existingOrCreate._bgColor);
    }

    /**
     * Uses bit 128. Like every setter here, it overwrites unconditionally, even with null, unlike
     * appendAll, which only fills nulls.
     */
    public final void setCleanLogo(UnifiedHost unifiedHost, Bitmap bitmap) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._cleanLogo = bitmap;
        existingOrCreate.processFlags(128, bitmap);
    }

    /**
     * Uses bit 4096 in the host masks.
     */
    public final void setFaviconLogo(UnifiedHost unifiedHost, Bitmap bitmap) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._faviconLogo = bitmap;
        existingOrCreate.processFlags(4096, bitmap);
    }

    /**
     * Uses bit 16 in the host masks; this is the host's favicon, separate from the per-URL favicon
     * that appendAll merges.
     */
    public final void setHostFavIcon(UnifiedHost unifiedHost, Bitmap bitmap) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._favIcon = bitmap;
        existingOrCreate.processFlags(16, bitmap);
    }

    /**
     * Uses bit 32, with the color normalized by fixColor before it is stored and flagged.
     */
    public final void setHostFavIconColor(UnifiedHost unifiedHost, Integer num) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._favIconColor = fixColor(num);
        existingOrCreate.processFlags(32, existingOrCreate._favIconColor);
    }

    /**
     * Uses bit 32768. The value is stored as given, without the fixColor step that the background
     * and favicon color setters apply.
     */
    public final void setHostFaviconBgColor(UnifiedHost unifiedHost, Integer num) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._faviconBgColor = num;
        existingOrCreate.processFlags(32768, num);
    }

    /**
     * Uses bit 1 in the host masks.
     */
    public final void setMainLogo(UnifiedHost unifiedHost, Bitmap bitmap) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._mainLogo = bitmap;
        existingOrCreate.processFlags(1, bitmap);
    }

    /**
     * Uses bit 512 in the host masks.
     */
    public final void setSquareLogo(UnifiedHost unifiedHost, Bitmap bitmap) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._squareLogo = bitmap;
        existingOrCreate.processFlags(512, bitmap);
    }

    /**
     * Uses bit 2 in the host masks.
     */
    public final void setSubLogo(UnifiedHost unifiedHost, Bitmap bitmap) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._subLogo = bitmap;
        existingOrCreate.processFlags(2, bitmap);
    }

    /**
     * Uses bit 256 in the host masks.
     */
    public final void setTitle(UnifiedHost unifiedHost, String str) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._title = str;
        existingOrCreate.processFlags(256, str);
    }

    /**
     * Uses bit 8192 in the host masks.
     */
    public final void setTitleForFavicon(UnifiedHost unifiedHost, String str) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._titleForFavicon = str;
        existingOrCreate.processFlags(8192, str);
    }

    /**
     * Uses bit 1024 in the host masks.
     */
    public final void setTitleMobile(UnifiedHost unifiedHost, String str) {
        throwIfImmutable();
        DashboardInfoBundleImpl$HostData existingOrCreate = getExistingOrCreate(unifiedHost);
        existingOrCreate._titleMobile = str;
        existingOrCreate.processFlags(1024, str);
    }

    /**
     * The only reader of isImmutable. The setters, appendAll and markHasAllData call it before
     * writing, while getExistingOrCreate does not.
     */
    public final void throwIfImmutable() {
        if (this.isImmutable) {
            mx$$ExternalSyntheticLambda0.m$2("This bundle is immutable.");
        }
    }

    /**
     * The stored form of a favicon or background color. Its body is in no file: it is read as
     * forcing the alpha byte opaque, so a color given without one still paints; a missing color
     * stays null.
     */
    public static Integer fixColor(Integer color) {
        // For example, 0x00123456 becomes 0xFF123456, and a color with alpha 0x80 has its alpha
        // raised to 0xFF as well; the RGB bits are never changed.
        return color == null ? null : color | 0xFF000000;
    }
}
