/*
 * Builds a dashboard data request from sets of unified urls and hosts plus two bitmasks of wanted
 * url and host fields. Callers fill it with addHost, addUrlField and addHostField, or by writing
 * _unifiedUrls directly, then test bits with hasUrlField or hasHostField. exclude makes a copy
 * trimmed against a DashboardInfoBundleImpl. The copy drops the urls and hosts the bundle already
 * covers and clears each field bit that every remaining entry already has.
 */
package com.yandex.browser.dashboard.dashboardservice.common

import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl
import java.util.Collections

class DashboardInfoRequestImpl {

    val originalUrls: MutableMap<Any, Any> = HashMap()

    val _unifiedUrls: MutableMap<UnifiedUrl, Any> = HashMap()
    /**
     * Keyed by host, so adding the same host twice keeps one entry with the later UrlSourceType.
     */
    private val _unifiedHosts: MutableMap<UnifiedHost, UrlSourceType> = HashMap()

    /**
     * Bitmasks of requested fields; the add*Field calls only OR bits in, and only exclude clears
     * bits, on its copy.
     */
    @JvmField var hostFields = 0
    @JvmField var urlFields = 0
    var forced: Boolean = false

    constructor()

    /**
     * Both masks start at 0, so the ORs copy the other request's masks; entries go into this
     * request's own maps, so later adds to either request leave the other unchanged.
     */
    constructor(other: DashboardInfoRequestImpl) {
        hostFields = hostFields or other.hostFields
        urlFields = urlFields or other.urlFields
        _unifiedUrls.putAll(other._unifiedUrls)
        _unifiedHosts.putAll(other._unifiedHosts)
        originalUrls.putAll(other.originalUrls)
    }

    fun isResourceOfType(field: Int, expectedFamily: String?, expectedVersion: String?): Boolean {
        return hasHostField(field) && expectedFamily == expectedVersion
    }

    fun addUrlField(field: Int) {
        urlFields = urlFields or field
    }


    fun addHost(host: UnifiedHost, type: UrlSourceType) {
        _unifiedHosts[host] = type
    }

    fun addHostField(field: Int) {
        hostFields = hostFields or field
    }


    fun getUnifiedUrls(): Set<UnifiedUrl> =
        Collections.unmodifiableSet(_unifiedUrls.keys)


    fun getUnifiedHosts(): Set<UnifiedHost> =
        Collections.unmodifiableSet(_unifiedHosts.keys)

    fun hasUrlField(field: Int): Boolean {
        return (field and urlFields) != 0
    }

    fun hasHostField(field: Int): Boolean {
        return (field and hostFields) != 0
    }

    /**
     * Empty when neither side has work, e.g. hosts present but hostFields 0 and no urls gives
     * true.
     */
    fun isEmpty(): Boolean {
        return (_unifiedHosts.isEmpty() || hostFields == 0) && (_unifiedUrls.isEmpty() || urlFields == 0)
    }

    // Returns a copy without the urls, hosts and fields for which the bundle already has data.
    fun exclude(bundle: DashboardInfoBundleImpl?, kind: Int): DashboardInfoRequestImpl {
        val result = DashboardInfoRequestImpl(this)

        if (bundle == null) {
            return result
        }

        // Both kinds are passed as ordinal + 1.
        val urlSourceType = when (kind - 1) {
            // kind 1 maps to 1 and kind 2 to 2; any other kind throws NoWhenBranchMatchedException
            // before anything is trimmed.
            0 -> 1
            1 -> 2
            else -> throw NoWhenBranchMatchedException()
        }

        // Only the low four url bits are examined; higher bits of urlFields stay set in the
        // result.
        var remainingUrlFields = result.urlFields and 0xF
        if (remainingUrlFields != 0) {
            // Drops each url for which the bundle reports data for the whole remaining mask.
            result._unifiedUrls.entries.removeIf { entry ->
                bundle.hasUrlData(entry.key, remainingUrlFields, urlSourceType)
            }

            val bundleUrlFieldsMap = bundle.unifiedUrlData.keys
            // Bits are cleared only when the bundle knows every remaining url; if all urls were
            // removed, containsAll and each all() are true, so every set low bit is cleared.
            if (bundleUrlFieldsMap.containsAll(result._unifiedUrls.keys)) {
                var field = 1
                // Walks bits upward: for mask 0b0101, field 1 is tested, 2 skipped, 4 tested, then
                // the mask shifts to 0 and the loop stops.
                while (remainingUrlFields != 0) {
                    if (remainingUrlFields and 1 == 1 &&
                        result._unifiedUrls.keys.all { url -> bundle.hasUrlData(url, field, urlSourceType) }
                    ) {
                        result.urlFields = result.urlFields and field.inv()
                    }
                    remainingUrlFields = remainingUrlFields ushr 1
                    field = field shl 1
                }
            }
        }

        // Hosts go through the same steps, limited to FIELD_GROUP_HOST_ALL.
        var remainingHostFields = result.hostFields and DashboardInfoFields.FIELD_GROUP_HOST_ALL
        if (remainingHostFields != 0) {
            result._unifiedHosts.entries.removeIf { entry ->
                bundle.hasHostData(entry.key, remainingHostFields, urlSourceType)
            }

            val bundleHostFieldsMap = bundle.unifiedHostData.keys
            if (bundleHostFieldsMap.containsAll(result._unifiedHosts.keys)) {
                var field = 1
                while (remainingHostFields != 0) {
                    if (remainingHostFields and 1 == 1 &&
                        result._unifiedHosts.keys.all { host -> bundle.hasHostData(host, field, urlSourceType) }
                    ) {
                        result.hostFields = result.hostFields and field.inv()
                    }
                    remainingHostFields = remainingHostFields ushr 1
                    field = field shl 1
                }
            }
        }

        return result
    }

    /**
     * Only the two masks feed the hash; urls, hosts and forced don't affect it.
     */
    override fun hashCode(): Int {
        return urlFields + hostFields * 31
    }

}
