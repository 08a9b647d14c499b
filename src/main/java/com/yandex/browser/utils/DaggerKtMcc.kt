@file:JvmName("DaggerKt")
@file:JvmMultifileClass

// The country-code part of DaggerKt, kept apart so the location and cookie country readers do not
// wait on the rest of the file.
package com.yandex.browser.utils

import android.Manifest
import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.evraro.cookies.checkPermission
import java.util.Collections

/**
 * Any Throwable from the subscription path, NoClassDefFoundError included, falls back to the SIM
 * operator. That fallback yields at most one entry.
 */
fun getMccList(context: Context): List<String> {
    try {
        val mccList = tryGetMccList(context)
        if (mccList.isNotEmpty()) {
            return mccList
        }
    } catch (exception: Throwable) { // catch java.lang.NoClassDefFoundError and all other
    }
    val simMcc = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
        ?.takeIf { it.simState == TelephonyManager.SIM_STATE_READY }?.simOperator
        ?.let {
            // The operator string is MCC followed by MNC, so "25001" gives "250"; anything shorter
            // than 5 characters is ignored.
            if (it.length < 5) null else it.substring(0..2)
        }
    return if (!simMcc.isNullOrEmpty()) Collections.singletonList(simMcc) else emptyList()
}

/**
 * With READ_PHONE_STATE this returns the MCC of each active subscription. Without it, it reads
 * subscription ids slot by slot and returns each one's networkCountryIso, which is a country code,
 * not an MCC. Slots with no ids, or whose first id is INVALID_SUBSCRIPTION_ID, are skipped.
 */
fun tryGetMccList(context: Context): List<String> =
    (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager)?.run {
        if (context.checkPermission(Manifest.permission.READ_PHONE_STATE)) {
            activeSubscriptionInfoList?.run {
                mapNotNull { it: SubscriptionInfo ->
                    it.mccString
                }
            } ?: emptyList()
        } else {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.run {
                (0 until phoneCount).asSequence().mapNotNull { slotIndex ->
                    val subId = getSubscriptionIds(slotIndex)
                    if (subId?.firstOrNull() == SubscriptionManager.INVALID_SUBSCRIPTION_ID) null else subId
                }.flatMap { subId ->
                    subId.asSequence()
                }.mapNotNull { subId ->
                    createForSubscriptionId(subId).networkCountryIso
                }.toList()
            } ?: emptyList()
        }
    } ?: emptyList()
