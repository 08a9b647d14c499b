/*
 * Holds one suggested feature's deeplink, icon resource id, title, styled subtitle and dark-mode
 * inversion flag; equality and hashing use only featureId.
 */
package ru.yandex.featuresuggest.dto

import android.text.SpannableString
import ru.yandex.featuresuggest.FeatureSuggestData

class FeatureInfo(
    val featureId: String,
    val deeplink: String,
    val icon: Int,
    val title: String,
    val subtitle: SpannableString,
    val needInvertInDarkMode: Boolean
) : FeatureSuggestData {
    /**
     * Two instances with the same featureId compare equal even when their title, deeplink or icon
     * differ, so sets and maps keep one entry per feature id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        if (featureId != (other as FeatureInfo).featureId) {
            return false
        }
        return true
    }

    /**
     * Uses only featureId, matching equals, so equal instances always share a hash code.
     */
    override fun hashCode(): Int {
        return featureId.hashCode()
    }

    override fun toString(): String {
        return "FeatureInfo(" +
            "featureId=$featureId, " +
            "deeplink=$deeplink, " +
            "icon=$icon, " +
            "title=$title, " +
            "subtitle=$subtitle, " +
            "needInvertInDarkMode=$needInvertInDarkMode)"
    }
}
