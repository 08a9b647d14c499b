/*
 * Describes a website-rating query by URL, theme, size and showInOmniFlag, and also carries a
 * finish callback and website stats that take no part in equality, hashing or toString.
 */
package com.yandex.browser.inside.net

class InsideQueryWebsiteRating(
    val url: String?,
    val theme: String,
    val size: Int,
    val showInOmniFlag: String?
) {
    @JvmField
    var mFinishCallback: InsideQueryFinishCallback? = null

    @JvmField
    var websiteStats: WebsiteStats = WebsiteStats.emptyStats

    /**
     * Two queries are equal when all four constructor values match, even if their callbacks or
     * stats differ.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is InsideQueryWebsiteRating && url == other.url && theme.equals(other.theme) && size == other.size && showInOmniFlag == other.showInOmniFlag)
    }

    override fun hashCode(): Int {
        // Besides the four compared values, fixed constant terms are mixed in; they are the same
        // for every instance, so the hash stays consistent with equals.
        val hashCode = 137772192 + (if (url == null) 0 else url.hashCode())
        return ((((((hashCode * 31) + "icon".hashCode()) * 31 + theme.hashCode()) * 31 + size.hashCode()) * 31 + (if (showInOmniFlag == null) 0 else showInOmniFlag.hashCode())) * 31) + false.hashCode()
    }

    override fun toString(): String {
        return "InsideQueryWebsiteRating(insideRequestType='rating', url='" + url + "', type=icon, theme=" + theme + ", size=" + size + ")"
    }
}
