@file:JvmName("ASN1Util")
@file:JvmMultifileClass

package ru.talnetro.bouncycastle.asn1

import android.content.ComponentName
import android.content.Context
import kotlin.getApplicationStartComponent

// Moved unchanged out of ASN1Util.kt (same ASN1Util facade): the job services' helpers.
fun getComponentName(context: Context, activity: Class<*>): ComponentName {
    return ComponentName(context.packageName, activity.name)
}

fun trackLaunch(launchStatus: String) {
    getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus(launchStatus)
}
