/*
 * Holds a TLD pattern, a fallback TLD and a country-to-TLD map as a value, with equality, hashing
 * and text all built from those three fields.
 */
package com.yandex.browser.base.utils

class YandexTldConfig(@JvmField val tldPattern: String, @JvmField val fallbackTld: String, @JvmField val countryTlds: Map<String, String>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YandexTldConfig) return false
        return tldPattern == other.tldPattern && countryTlds == other.countryTlds && fallbackTld == other.fallbackTld
    }

    override fun hashCode(): Int {
        // Folds the same three fields that equals compares, multiplying by 31 at each step, so
        // equal configs always hash alike.
        var result = tldPattern.hashCode()
        result = result * 31 + countryTlds.hashCode()
        result = result * 31 + fallbackTld.hashCode()
        return result
    }

    override fun toString(): String =
        "YandexTldConfig(tldPattern=$tldPattern, countryTlds=$countryTlds, fallbackTld=$fallbackTld)"
}
