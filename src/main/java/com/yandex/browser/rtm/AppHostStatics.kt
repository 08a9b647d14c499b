/*
 * Bundles the upload URL, network, optional thread stats tag delegate and upload error handler
 * into one value.
 */
package com.yandex.browser.rtm

import com.yandex.browser.report.realtime.internal.RTMLibRTReporterLambda0
import com.yandex.browser.rtm.android.JvmNetwork

data class AppHostStatics(@JvmField val uploadUrl: String, @JvmField val network: JvmNetwork, @JvmField val threadStatsTagDelegate: Any?, @JvmField val uploadErrorHandler: RTMLibRTReporterLambda0?)
