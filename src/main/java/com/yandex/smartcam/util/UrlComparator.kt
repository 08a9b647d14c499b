package com.yandex.smartcam.util

import android.net.Uri
import java.util.Locale

internal object UrlComparator {

    val allowedParamsChange = setOf(
        "lr", // region id
    )

    /**
     * Checks if two URLs point to the same page: hosts are compared without the top-level domain
     * and a "www." prefix, paths must be equal, and every query parameter of [source] must have
     * the same value in [target] unless its name is in [allowedParamsChange]. Query parameters
     * present only in [target] are ignored. A https [source] with a http [target] is not the same.
     *
     * @return true if urls are the same except the possibility to change query parameters in
     * [allowedParamsChange] set, returns false if urls are different pages.
     */
    fun isSameUrl(source: String?, target: String?): Boolean {
        // Identical strings, including both null, are the same.
        if (source == target) return true
        if (source == null || target == null) return false

        // The whole URL is lowercased, so paths and parameter values also compare
        // case-insensitively.
        val sourceUri = Uri.parse(source.lowercase(Locale.ENGLISH))
        val targetUri = Uri.parse(target.lowercase(Locale.ENGLISH))

        if (!sourceUri.isHierarchical
            || !targetUri.isHierarchical
            || sourceUri.scheme == null
            || targetUri.scheme == null
        ) {
            return false
        }

        // http source with https target still passes.
        if (sourceUri.scheme == "https" && targetUri.scheme == "http") return false
        val commonBase = sourceUri.host?.substringBeforeLast('.')?.removePrefix("www.") ==
                targetUri.host?.substringBeforeLast('.')?.removePrefix("www.")
        if (!commonBase || sourceUri.path != targetUri.path) return false

        sourceUri.queryParameterNames.forEach { name ->
            val sourceParamValue = sourceUri.getQueryParameter(name)
            val targetParamValue = targetUri.getQueryParameter(name)
            val paramsAreEqual = sourceParamValue == targetParamValue ||
                    name in allowedParamsChange
            // An allowed parameter may change value but not disappear: source "lr=2" against
            // target "lr=3" passes, against no "lr" fails.
            if (!paramsAreEqual || sourceParamValue != null && targetParamValue == null) return false
        }
        return true
    }
}
