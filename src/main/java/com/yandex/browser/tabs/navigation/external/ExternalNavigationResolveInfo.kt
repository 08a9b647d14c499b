/*
 * Holds the result of resolving an external navigation: a status code, an optional preferred
 * package and the matching ResolveInfo entries. Instances compare and hash by value.
 */
package com.yandex.browser.tabs.navigation.external

import android.content.pm.ResolveInfo

class ExternalNavigationResolveInfo(
    val status: Int = STATUS_BLOCKED,
    val preferredPackage: String? = null,
    val resolveInfos: List<ResolveInfo> = emptyList()
) {
    /**
     * BLOCKED and ALWAYS are shared instances with no package and an empty list. Because equality
     * is by value, any instance built with the same status and defaults equals them.
     */
    companion object {
        val BLOCKED = ExternalNavigationResolveInfo(STATUS_BLOCKED)
        val ALWAYS = ExternalNavigationResolveInfo(STATUS_ALWAYS)

        const val STATUS_BLOCKED = 0
        const val STATUS_ALWAYS = 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalNavigationResolveInfo) return false

        return status == other.status
                && preferredPackage == other.preferredPackage
                && resolveInfos == other.resolveInfos
    }

    /**
     * Combines the fields in the same order that equals compares them, with a null package counted
     * as 0, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = status
        result = 31 * result + (preferredPackage?.hashCode() ?: 0)
        result = 31 * result + (resolveInfos.hashCode())
        return result
    }

    override fun toString(): String {
        return "ExternalNavigationResolveInfo(" +
                "status=$status, " +
                "preferredPackage=$preferredPackage, " +
                "resolveInfos=$resolveInfos" +
                ")"
    }
}
