/*
 * Holds the data gathered for one feedback report: device and app identifiers, status strings,
 * rating, locale and version, product channel, autofill data and report context. The data class
 * still generates equals from the constructor properties alone. hashCode and toString are written
 * by hand so they can add a fixed isTablet value of false.
 */
package com.yandex.feedback.content

import com.yandex.browser.autofill.AutofillStatistics
import com.yandex.feedback.network.ProductChannel

data class FeedbackInfo(
    val uuid: String,

    val deviceId: String,

    val userAgent: String,

    val versionInfo: String,

    val cacheOnSdcardStatus: String,

    val numStars: Int,

    val kidsModeStatus: String,

    val corpStatus: String,

    val accessibilityStatus: String,

    val locale: String,

    val versionName: String,

    val productName: String,

    val productChannel: ProductChannel,

    val autofillProblems: List<*>,

    val autofillStatistics: AutofillStatistics?,

    val testIds: String,

    val templateInputText: String?,

    val lastActiveUrl: String,

    val reportReason: String,

    val listPlayerVsId: String,
) {
    // isTablet is always false; it is still part of the hash and the string form.
    override fun hashCode(): Int {
        // Starts from the uuid hash, then for each field multiplies the running value by 31 and
        // adds that field's hash, wrapping on Int overflow. Field order changes the result. Equal
        // instances still hash alike because only constructor properties and one constant feed in.
        var result = uuid.hashCode()
        result = result * 31 + deviceId.hashCode()
        result = result * 31 + userAgent.hashCode()
        result = result * 31 + versionInfo.hashCode()
        result = result * 31 + cacheOnSdcardStatus.hashCode()
        result = result * 31 + numStars.hashCode()
        result = result * 31 + kidsModeStatus.hashCode()
        result = result * 31 + corpStatus.hashCode()
        result = result * 31 + accessibilityStatus.hashCode()
        result = result * 31 + locale.hashCode()
        result = result * 31 + versionName.hashCode()
        result = result * 31 + productName.hashCode()
        // The constant sits between productName and productChannel, where isTablet appears in
        // toString; moving or dropping it changes every hash from here on.
        result = result * 31 + false.hashCode()
        result = result * 31 + productChannel.hashCode()
        // List hashing depends on element contents and order, so the same problems in another
        // order hash differently.
        result = result * 31 + autofillProblems.hashCode()
        // A null value adds 0 but still moves the result through the following multiplications.
        result = result * 31 + (autofillStatistics?.hashCode() ?: 0)
        result = result * 31 + testIds.hashCode()
        result = result * 31 + (templateInputText?.hashCode() ?: 0)
        result = result * 31 + lastActiveUrl.hashCode()
        result = result * 31 + reportReason.hashCode()
        result = result * 31 + listPlayerVsId.hashCode()
        return result
    }

    /**
     * Concatenation prints the word null for an absent autofillStatistics or templateInputText;
     * autofillProblems and productChannel print through their own toString.
     */
    override fun toString(): String =
        "FeedbackInfo(uuid=" + uuid + ", deviceId=" + deviceId + ", userAgent=" + userAgent +
            ", versionInfo=" + versionInfo + ", cacheOnSdcardStatus=" + cacheOnSdcardStatus +
            ", numStars=" + numStars + ", kidsModeStatus=" + kidsModeStatus + ", corpStatus=" + corpStatus +
            ", accessibilityStatus=" + accessibilityStatus + ", locale=" + locale + ", versionName=" + versionName +
            ", productName=" + productName + ", isTablet=false, productChannel=" + productChannel +
            ", autofillProblems=" + autofillProblems + ", autofillStatistics=" + autofillStatistics +
            ", testIds=" + testIds + ", templateInputText=" + templateInputText +
            ", lastActiveUrl=" + lastActiveUrl + ", reportReason=" + reportReason +
            ", listPlayerVsId=" + listPlayerVsId + ")"
}
