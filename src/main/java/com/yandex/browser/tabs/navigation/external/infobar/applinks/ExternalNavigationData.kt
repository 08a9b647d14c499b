/*
 * Bundles a resolved external navigation with the URL it targets, the originating tab id, the
 * referrer and the source URL. It has value semantics, so two records with the same fields compare
 * and hash as equal.
 */
package com.yandex.browser.tabs.navigation.external.infobar.applinks

import com.yandex.browser.tabs.navigation.external.ExternalNavigationResolveInfo
import java.util.UUID

internal class ExternalNavigationData(
    val navigationInfo: ExternalNavigationResolveInfo,
    val url: String,
    val fromTabId: UUID?,
    val referrer: String?,
    val sourceUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalNavigationData) return false

        // navigationInfo is compared through ExternalNavigationResolveInfo's own value equality,
        // so the status, the package and the resolve list contents all count.
        return navigationInfo == other.navigationInfo
                && url == other.url
                && fromTabId == other.fromTabId
                && referrer == other.referrer
                && sourceUrl == other.sourceUrl
    }

    /**
     * Each nullable field adds 0 when it is null, which matches equals treating two nulls as
     * equal.
     */
    override fun hashCode(): Int {
        var result = navigationInfo.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (fromTabId?.hashCode() ?: 0)
        result = 31 * result + (referrer?.hashCode() ?: 0)
        result = 31 * result + (sourceUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExternalNavigationData(" +
                "navigationInfo=$navigationInfo, " +
                "url=$url, " +
                "fromTabId=$fromTabId, " +
                "referrer=$referrer, " +
                "sourceUrl=$sourceUrl" +
                ")"
    }
}
