package com.yandex.browser.rtm

import com.yandex.browser.report.realtime.internal.RTMLibRTReporterLambda0
import com.yandex.browser.root.MainRoot3
import com.yandex.browser.rtm.android.JvmNetwork

/**
 * The thread-stats delegate and the upload error handler may be null.
 */
data class AppHostStatics(val uploadUrl: String, val network: JvmNetwork, val threadStatsTagDelegate: MainRoot3?, val uploadErrorHandler: RTMLibRTReporterLambda0?)
